// Stand-in for the channel library's logger: hands on to android.util.Log.
package com.ijunhai.sdk.common.util;

public class Log {
    private static final String TAG = "Chameleon";

    public static void d(String msg) {
        android.util.Log.d(TAG, msg);
    }
}
