// Stand-in for the JPush client SDK (not served by any registry): there is no push service to talk to.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /** Would drop the device's alias on the push service; sequence tags the asynchronous result. */
    public static void deleteAlias(Context context, int sequence) {
    }
}
