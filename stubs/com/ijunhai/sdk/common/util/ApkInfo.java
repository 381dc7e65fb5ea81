// Stand-in for the channel library's app information: the app's label.
package com.ijunhai.sdk.common.util;

import android.content.Context;

public class ApkInfo {
    public static String getApkName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
