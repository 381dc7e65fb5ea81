// Stand-in for the MelreDor analytics plug-in: logs the end of a session.
package com.melredor.sdk.plugin;

import android.util.Log;

public class MLAnalytics {
    private static final MLAnalytics instance = new MLAnalytics();

    public static MLAnalytics getInstance() {
        return instance;
    }

    public void logout() {
        Log.d("MelreDor", "analytics logout");
    }
}
