// Stand-in for the MelreDor billing API: logs what it was asked to charge and, with no billing
// service behind it, answers every payment unpaid.
package com.melredor;

import android.app.Activity;
import android.util.Log;

import com.melredor.sdk.MLPayParams;
import com.melredor.sdk.MLPayResult;

public class MelreDorPay {
    private static final MelreDorPay instance = new MelreDorPay();

    public static MelreDorPay getInstance() {
        return instance;
    }

    public void pay(Activity activity, MLPayParams params) {
        Log.d("MelreDor", "pay " + params);
        MelreDorSDK.getInstance().getListener().onPayResult(new MLPayResult(params.getExtension(), false));
    }
}
