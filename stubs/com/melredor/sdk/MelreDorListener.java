// Stand-in for the MelreDor SDK's listener, through which the SDK reports to the game.
package com.melredor.sdk;

import android.graphics.Bitmap;

import com.melredor.sdk.verify.MelreDorToken;

import java.util.Map;

public interface MelreDorListener {
    void onInitResult(MLInitResult initResult);

    Bitmap onBitmap();

    void onCustomAdExtraData(String extra);

    void onCustomData(String data);

    void onAuthResult(MelreDorToken melreDorToken);

    void onPayResult(MLPayResult payResult);

    void onLoginResult(Map data);

    /**
     * 1 init success, 2 init failure, 5 login failure, 8 logout success.
     */
    void onResult(int what, String msg);

    void onSwitchAccount();

    void onSwitchAccount(Map map);

    void onLogout();
}
