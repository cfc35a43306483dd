// Stand-in for the JPush client SDK (not served by any registry): a custom (in-app) message.
package cn.jpush.android.api;

public class CustomMessage {
    /** The message's extras as JSON text. */
    public String extra;
}
