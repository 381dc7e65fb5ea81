// Stand-in for the MelreDor channel SDK's core; MelreDorSDK is the same object. init loads the SDK
// settings from the app's assets, creates the user plug-in that they name with the activity and
// reports the result to the listener.
package com.melredor.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.melredor.MelreDorSDK;
import com.melredor.sdk.verify.MelreDorToken;

import java.io.InputStream;
import java.util.Properties;
import java.util.UUID;

public class MLSDK {
    private Properties sdkParams;
    private MLUserAdapter userPlugin;
    private MelreDorListener listener;

    public static MLSDK getInstance() {
        return MelreDorSDK.getInstance();
    }

    public void init(Activity activity) {
        try (InputStream in = activity.getAssets().open("melredor.properties")) {
            sdkParams = new Properties();
            sdkParams.load(in);
            userPlugin = (MLUserAdapter) Class.forName(sdkParams.getProperty("USER_PLUGIN"))
                    .getConstructor(Activity.class).newInstance(activity);
            onResult(1, "init success");
        } catch (Exception e) {
            onResult(2, "init failed: " + e);
        }
    }

    public void setSDKListener(MelreDorListener listener) {
        this.listener = listener;
    }

    public MelreDorListener getListener() {
        return listener;
    }

    public Properties getSDKParams() {
        return sdkParams;
    }

    public MLUserAdapter getUserPlugin() {
        return userPlugin;
    }

    public void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Posted, so that a listener set after init still hears of it.
     */
    void onResult(final int what, final String msg) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onResult(what, msg);
            }
        });
    }

    /**
     * Verifies a WeChat sign-in code: an empty code gives a token that is not valid.
     */
    void verify(String code) {
        boolean valid = !TextUtils.isEmpty(code);
        String token = valid ? UUID.nameUUIDFromBytes(("wx#" + code).getBytes()).toString() : "";
        listener.onAuthResult(new MelreDorToken(valid, token));
    }
}
