// Stand-in for the YSDK sign-in service. login waits for WeChat, whose answer arrives through
// YSDKWXEntryActivity (extras "errCode", 0 when the user agreed, and "code"); MelreDor verifies
// the code. logout(0) is a switch of account, logout(1) a logout. Reports are logged.
package com.melredor.sdk;

import android.content.Intent;
import android.util.Log;

import java.util.Properties;

public class YSDK {
    private static final String TAG = "YSDK";
    private static final YSDK instance = new YSDK();

    public static YSDK getInstance() {
        return instance;
    }

    public void initSDK(Properties params) {
        Log.d(TAG, "initSDK " + params);
    }

    public void login() {
        Log.d(TAG, "login: waiting for WeChat");
    }

    public void handleIntent(Intent intent) {
        Log.d(TAG, "WeChat answered " + intent.getExtras());
        if (intent.getIntExtra("errCode", -1) != 0) {
            MLSDK.getInstance().onResult(5, "WeChat refused");
        } else {
            MLSDK.getInstance().verify(intent.getStringExtra("code"));
        }
    }

    public void logout(int type) {
        Log.d(TAG, "logout " + type);
        MelreDorListener listener = MLSDK.getInstance().getListener();
        if (type == 0) {
            listener.onSwitchAccount();
        } else {
            listener.onLogout();
            MLSDK.getInstance().onResult(8, "logout");
        }
    }

    public void customExtraData(String extraData) {
        Log.d(TAG, "customExtraData " + extraData);
    }

    public void submitExtendData(MLUserExtraData extraData) {
        Log.d(TAG, "submitExtendData " + extraData);
    }
}
