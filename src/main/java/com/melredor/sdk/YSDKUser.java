/*
 * Adapts the YSDK singleton to the MLUserAdapter user interface: the constructor initializes YSDK
 * with the SDK parameters from MLSDK, and each user method forwards to one YSDK call.
 */
package com.melredor.sdk;

import android.app.Activity;
import android.util.Log;

import com.melredor.sdk.utils.Arrays;

public class YSDKUser extends MLUserAdapter {
    /**
     * Checked by isSupportMethod; a method missing from this list is reported as unsupported even
     * though the class defines it.
     */
    private String[] supportedMethods = {
            "login",
            "switchLogin",
            "logout",
            "submitExtraData",
            "customExtraData"
    };

    public YSDKUser(Activity activity) {
        YSDK.getInstance().initSDK(MLSDK.getInstance().getSDKParams());
    }

    public void login() {
        Log.e("TAG YSDKUser", "YSDKUser login");
        YSDK.getInstance().login();
    }

    public void switchLogin() {
        // Account switching uses the same YSDK logout as logout and differs only by passing 0
        // instead of 1.
        YSDK.getInstance().logout(0);
    }

    public void logout() {
        YSDK.getInstance().logout(1);
    }

    public void customExtraData(String extraData) {
        Log.e("customExtraData:", extraData);
        YSDK.getInstance().customExtraData(extraData);
    }

    public void submitExtraData(MLUserExtraData extraData) {
        YSDK.getInstance().submitExtendData(extraData);
    }

    public boolean isSupportMethod(String method) {
        return Arrays.contain(this.supportedMethods, method);
    }
}
