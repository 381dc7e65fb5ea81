// Stand-in for the CSMaster SDK's logger: hands on to android.util.Log.
package com.cs.master.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "CSMaster";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
