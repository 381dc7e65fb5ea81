// Stand-in for the MelreDor channel SDK's entry point: the one MLSDK object; lifecycle calls are
// logged.
package com.melredor;

import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.melredor.sdk.MLSDK;

public class MelreDorSDK extends MLSDK {
    private static final String TAG = "MelreDor";
    private static final MelreDorSDK instance = new MelreDorSDK();

    public static MelreDorSDK getInstance() {
        return instance;
    }

    public void onCreate() {
        Log.d(TAG, "onCreate");
    }

    public void onDestroy() {
        Log.d(TAG, "onDestroy");
    }

    public void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent");
    }

    public void onPause() {
        Log.d(TAG, "onPause");
    }

    public void onRestart() {
        Log.d(TAG, "onRestart");
    }

    public void onResume() {
        Log.d(TAG, "onResume");
    }

    public void onStart() {
        Log.d(TAG, "onStart");
    }

    public void onStop() {
        Log.d(TAG, "onStop");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        Log.d(TAG, "onConfigurationChanged");
    }
}
