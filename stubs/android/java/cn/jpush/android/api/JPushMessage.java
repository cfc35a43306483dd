// Stand-in for the JPush client SDK (not served by any registry): the result of a tag/alias/number operation.
package cn.jpush.android.api;

public class JPushMessage {
}
