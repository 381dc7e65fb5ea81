// Stand-in for the CSMaster SDK's base class. It keeps the game activity and the login callback,
// answers for the CSMaster login and order servers from what it is handed (there is no server
// here), reports no update, shows the user centre with its switch-account button, and logs the
// lifecycle and role reports it receives.
package com.cs.master.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.cs.master.callback.CSMasterCallBack;
import com.cs.master.callback.CSMasterQuitCallBack;
import com.cs.master.callback.CSMasterUpdateCallback;
import com.cs.master.contacts.CSMasterGameAction;
import com.cs.master.entity.CSMasterErrorInfo;
import com.cs.master.entity.pay.CSMasterCpPayInfo;
import com.cs.master.entity.pay.CSMasterGotPayInfo;
import com.cs.master.entity.user.CSMasterGotUserInfo;
import com.cs.master.entity.user.CSMasterPlatformSubUserInfo;
import com.cs.master.utils.LogUtil;

import java.util.Map;
import java.util.UUID;

public abstract class CSMasterBaseSDK {
    protected Activity mActivity;
    protected CSMasterCallBack<CSMasterGotUserInfo> loginCallBack;
    private CSMasterCallBack<CSMasterGotUserInfo> floatViewListener;

    public abstract String getChannelName();

    public abstract String[] getConfigKeys();

    public abstract String getPlatformVersion();

    public abstract boolean hadPlatformQuitUI();

    public abstract void doPayBySDK(Context activity, CSMasterCpPayInfo masterCpPayInfo, CSMasterCallBack<Bundle> callBack);

    public abstract void logout(Context activity, CSMasterCallBack<String> logoutCallBack);

    public abstract void quit(Context activity, CSMasterQuitCallBack callBack);

    public void initGameActivity(Activity act) {
        mActivity = act;
    }

    public void login(Context context, CSMasterCallBack<CSMasterGotUserInfo> loginCallBack) {
        this.loginCallBack = loginCallBack;
    }

    public void setFloatViewSwitchAccountListener(Context context, CSMasterCallBack<CSMasterGotUserInfo> listener) {
        floatViewListener = listener;
    }

    /**
     * There is no update server, so the game is always current.
     */
    public void onCheckUpdate(Activity activity, CSMasterUpdateCallback callback) {
        callback.checkFinish(false);
    }

    /**
     * The login server: the account and a new session token are derived from the channel token
     * under "token", stamped with the time in seconds.
     */
    public void onGotUserInfo(Context context, String channelName, Map<String, String> extras,
                              CSMasterCallBack<CSMasterGotUserInfo> callBack) {
        String channelToken = extras.get("token");
        if (TextUtils.isEmpty(channelToken)) {
            callBack.onFailed(new CSMasterErrorInfo(-100101, "渠道token为空"));
            return;
        }
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String userName = channelName + "_" + UUID.nameUUIDFromBytes(channelToken.getBytes()).toString().substring(0, 8);
        String token = UUID.nameUUIDFromBytes((userName + "#" + channelToken + "#" + timestamp).getBytes()).toString();
        callBack.onSuccess(new CSMasterGotUserInfo(userName, token, timestamp));
    }

    /**
     * The order server: an order needs a positive whole amount in yuan and a product id; its new
     * id is made from the channel, the time and the order's fields.
     */
    public void onGotOrderInfo(Context context, String channelName, CSMasterCpPayInfo payInfo, Map<String, Object> extras,
                               CSMasterCallBack<CSMasterGotPayInfo> callBack) {
        int amount;
        try {
            amount = Integer.parseInt(payInfo.getAmount());
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0 || TextUtils.isEmpty(payInfo.getProductId())) {
            callBack.onFailed(new CSMasterErrorInfo(-100201, "下单失败"));
            return;
        }
        String fields = payInfo.getProductId() + "#" + amount + "#" + payInfo.getProductName();
        callBack.onSuccess(new CSMasterGotPayInfo(channelName + System.currentTimeMillis()
                + UUID.nameUUIDFromBytes(fields.getBytes()).toString().substring(0, 8)));
    }

    public boolean hadUserCenter() {
        return true;
    }

    /**
     * Shows the user centre; its switch-account button logs in again with the float-view listener
     * as the login callback.
     */
    public void onUserCenter(CSMasterCallBack<String> callBack) {
        if (mActivity == null || mActivity.isFinishing()) {
            callBack.onFailed(new CSMasterErrorInfo(-100301, "用户中心无法打开"));
            return;
        }
        new AlertDialog.Builder(mActivity)
                .setTitle("用户中心")
                .setPositiveButton("切换账号", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        login(mActivity, floatViewListener);
                    }
                })
                .show();
        callBack.onSuccess("用户中心");
    }

    public void submitUserInfo(Context context, CSMasterGameAction action, CSMasterPlatformSubUserInfo subUserInfo) {
        LogUtil.i("submitUserInfo " + action + " role " + subUserInfo.getRoleId());
    }

    public void destroySDK(Context activity) {
        LogUtil.i("destroySDK");
    }

    public void onCreate(Context act) {
        LogUtil.i("onCreate");
    }

    public void onDestroy(Context act) {
        LogUtil.i("onDestroy");
    }

    public void onNewIntent(Context act, Intent intent) {
        LogUtil.i("onNewIntent");
    }

    public void onPause(Context act) {
        LogUtil.i("onPause");
    }

    public void onRestart(Context act) {
        LogUtil.i("onRestart");
    }

    public void onResume(Context act) {
        LogUtil.i("onResume");
    }

    public void onStart(Context act) {
        LogUtil.i("onStart");
    }

    public void onStop(Context act) {
        LogUtil.i("onStop");
    }

    public void onActivityResult(Context act, int requestCode, int resultCode, Intent data) {
        LogUtil.i("onActivityResult");
    }

    public void onConfigurationChanged(Context act, Configuration newConfig) {
        LogUtil.i("onConfigurationChanged");
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        LogUtil.i("onWindowFocusChanged");
    }
}
