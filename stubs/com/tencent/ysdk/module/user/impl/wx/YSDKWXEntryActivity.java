// Stand-in for YSDK's WeChat entry activity: hands WeChat's answer, the intent it was started
// with, to YSDK and finishes.
package com.tencent.ysdk.module.user.impl.wx;

import android.app.Activity;
import android.os.Bundle;

import com.melredor.sdk.YSDK;

public class YSDKWXEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YSDK.getInstance().handleIntent(getIntent());
        finish();
    }
}
