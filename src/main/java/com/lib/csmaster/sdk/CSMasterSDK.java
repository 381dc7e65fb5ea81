/*
 * Bridges the game-facing CSMasterBaseSDK hooks to the MelreDor channel SDK through one shared
 * instance. Game calls such as login, pay, logout, quit and role reporting become MelreDor calls,
 * most of them posted to the main thread. The listener registered in onCreate turns MelreDor
 * events back into results on the game's callbacks. onCreate must therefore run before any channel
 * event can be handled, and it needs the base-class mActivity to be set already. Account-invalid
 * notices go to switchCallBack, and login results go to the base-class loginCallBack.
 */
package com.lib.csmaster.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.cs.master.api.CSMasterBaseSDK;
import com.cs.master.callback.CSMasterCallBack;
import com.cs.master.callback.CSMasterQuitCallBack;
import com.cs.master.contacts.CSMasterGameAction;
import com.cs.master.entity.CSMasterErrorInfo;
import com.cs.master.entity.pay.CSMasterCpPayInfo;
import com.cs.master.entity.pay.CSMasterGotPayInfo;
import com.cs.master.entity.user.CSMasterGotUserInfo;
import com.cs.master.entity.user.CSMasterPlatformSubUserInfo;
import com.cs.master.utils.LogUtil;
import com.cs.master.utils.UIUtil;
import com.melredor.MelreDorPay;
import com.melredor.MelreDorSDK;
import com.melredor.MelreDorUser;
import com.melredor.sdk.MelreDorListener;
import com.melredor.sdk.MLInitResult;
import com.melredor.sdk.MLPayParams;
import com.melredor.sdk.MLPayResult;
import com.melredor.sdk.MLUserExtraData;
import com.melredor.sdk.plugin.MLAnalytics;
import com.melredor.sdk.verify.MelreDorToken;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapts the CSMasterBaseSDK hooks to the MelreDor channel SDK: login, pay, logout, quit, data
 * reporting and activity lifecycle forwarding.
 */
public class CSMasterSDK extends CSMasterBaseSDK {
    /**
     * Receives an account-invalid failure (-1000103) when the channel reports a switch or a
     * logout. It stays null until setFloatViewSwitchAccountListener stores a listener, and events
     * that arrive before then are dropped.
     */
    private CSMasterCallBack<CSMasterGotUserInfo> switchCallBack;
    /**
     * Returned by getChannelName and passed to onGotOrderInfo and onGotUserInfo as the channel
     * identifier.
     */
    private final String CHANNEL_NAME = "silang";
    /**
     * Shared instance created lazily by getInstance; the public constructor can still create
     * separate instances.
     */
    private static CSMasterSDK masterSDK;

    public CSMasterSDK() {

    }

    /**
     * The unlocked null test skips the lock once the instance exists. The second test inside the
     * lock stops two threads that both saw null from each creating an instance.
     */
    public static CSMasterSDK getInstance() {
        if (null == masterSDK) {
            synchronized (CSMasterSDK.class) {
                if (null == masterSDK) {
                    masterSDK = new CSMasterSDK();
                }
            }
        }
        return masterSDK;
    }

    /**
     * 向渠道上报角色数据
     *
     * @param subUserInfo
     * @param dataType    1=登陆游戏  2=创建角色  3=进入游戏  4=角色升级 5 登出游戏
     */
    private void submitSDKData(CSMasterPlatformSubUserInfo subUserInfo, int dataType) {
        /**
         * 调用数据上报接口
         * 数据类型:
         * 角色登录时:1
         * 角色创建:2
         * 进入游戏:3
         * 等级提升:4
         * 退出游戏:5
         */
        MLUserExtraData extraData = new MLUserExtraData();//角色信息
        // Copies the role snapshot into the channel's format; dataType uses the 1–5 codes listed
        // above, chosen by submitUserInfo.
        extraData.setDataType(dataType);//数据类型
        // The balance goes through Integer.valueOf, so it must be representable as an int.
        extraData.setMoneyNum(Integer.valueOf(subUserInfo.getBalance()));//玩家当前游戏币余额
        extraData.setRoleCTime(String.valueOf(subUserInfo.getRoleCTime()));
        extraData.setRoleID(subUserInfo.getRoleId());//游戏角色ID
        extraData.setRoleLevel(subUserInfo.getGameLevel());//游戏角色等级
        extraData.setServerID(subUserInfo.getZoneId());//游戏区服ID
        extraData.setServerName(subUserInfo.getZoneName());//游戏区服名称
        // The record is handed to the channel on the calling thread; unlike login and pay, it is
        // not posted to the main thread.
        MelreDorUser.getInstance().submitExtraData(extraData);
    }

    /**
     * SDK销毁
     *
     * @param activity
     */
    @Override
    public void destroySDK(Context activity) {
        // Only the base-class teardown runs here; the channel SDK itself is released in onDestroy.
        super.destroySDK(activity);
    }

    /**
     * 支持CP直接调用渠道SDK支付
     *
     * @param activity
     * @param masterCpPayInfo 付款具体参数
     */
    @Override
    public void doPayBySDK(Context activity, final CSMasterCpPayInfo masterCpPayInfo, CSMasterCallBack<Bundle> payCallBack) {
        // The extras map is empty, so no channel-specific fields accompany the order request.
        final Map<String, Object> extras = new HashMap<>();
        // Payment is two-step: onGotOrderInfo first obtains an order for this channel, and only
        // its success starts the channel payment, so the channel pay flow never starts without an
        // order id.
        onGotOrderInfo(activity, getChannelName(), masterCpPayInfo, extras, new CSMasterCallBack<CSMasterGotPayInfo>() {
            @Override
            public void onSuccess(CSMasterGotPayInfo data) {
                // The MelreDor pay call is posted to the main thread rather than run on whichever
                // thread delivers the order result.
                MelreDorSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        /**
                         * 人民币与元的转化，一人民币等于100分
                        */
                        MLPayParams mlPayParams = new MLPayParams();
                        // The whole amount is charged as a single unit of the product.
                        mlPayParams.setBuyNum(1);//本次购买商品的个数
                        mlPayParams.setCurrency("CNY");
                        // The coin count sent is the player's current balance, converted with
                        // Integer.valueOf.
                        mlPayParams.setCoinNum(Integer.valueOf(masterCpPayInfo.getCpUserInfo().getBalance()));
                        // The order id travels in the pass-through extension, which lets the
                        // payment be matched to the order created above.
                        mlPayParams.setExtension(data.getOrderId());//透传参数，传入订单号
                        Log.e("tag", "订单号：" + data.getOrderId());
                        // The amount is whole yuan times 100, giving fen: an amount of 6 gives a
                        // price of 600. Integer.valueOf requires the amount to be an integer.
                        mlPayParams.setPrice(Integer.valueOf(masterCpPayInfo.getAmount()) * 100);//人民币的分数，单位为分
                        mlPayParams.setProductId(masterCpPayInfo.getProductId());//商品id
                        mlPayParams.setProductName(masterCpPayInfo.getProductName());//商品名称
                        mlPayParams.setProductDesc("购买"+masterCpPayInfo.getProductName());//商品的描述
                        mlPayParams.setRoleId(String.valueOf(masterCpPayInfo.getCpUserInfo().getRoleId()));//角色ID
                        // The game level must convert to an int through Integer.valueOf here,
                        // while submitSDKData passes it unchanged.
                        mlPayParams.setRoleLevel(Integer.valueOf(masterCpPayInfo.getCpUserInfo().getGameLevel()));//角色等级
                        mlPayParams.setRoleName(masterCpPayInfo.getCpUserInfo().getRoleName());//角色名称
                        mlPayParams.setServerId(masterCpPayInfo.getZoneId());//服务器ID
                        mlPayParams.setServerName(masterCpPayInfo.getZoneName());//服务器名称
                        mlPayParams.setVip(masterCpPayInfo.getCpUserInfo().getVipLevel());//玩家vip等级
                        // The payment is hosted on the base-class mActivity, not on the activity
                        // argument.
                        MelreDorPay.getInstance().pay(mActivity, mlPayParams);
                    }
                });
            }

            // Any failure from onGotOrderInfo ends the payment before the channel SDK is involved.
            @Override
            public void onFailed(CSMasterErrorInfo errorInfo) {
                // The original errorInfo is discarded and replaced by a fixed code, -100201. The
                // result goes to the callback argument.
                payCallBack.onFailed(new CSMasterErrorInfo(-100201, "支付失败"));
            }
        });
    }

    /**
     * 获取渠道名称
     *
     * @return
     */
    @Override
    public String getChannelName() {
        return CHANNEL_NAME;
    }

    /**
     * 获取当前渠道SDK的配置KEY
     *
     * @return
     */
    @Override
    public String[] getConfigKeys() {
        // Declares no channel configuration keys.
        return new String[0];
    }

    /**
     * 获取SDK版本号
     *
     * @return
     */
    @Override
    public String getPlatformVersion() {
        return "v3.0.1";
    }

    /**
     * 是否渠道SDK有退出的UI
     *
     * @return
     */
    @Override
    public boolean hadPlatformQuitUI() {
        // Reports a platform quit UI unconditionally, although quit still checks isSupport("exit")
        // at runtime and falls back to UIUtil's default dialog.
        return true;
    }
    /**
     * 初始化GameActivity，这个GameActivity就是游戏集成方渠道SDK的Activity
     *
     * @param act
     */
    @Override
    public void initGameActivity(Activity act) {
        super.initGameActivity(act);
    }

    /**
     * 登录
     * @param context
     * @param loginCallBack
     */
    @Override
    public void login(final Context context, CSMasterCallBack<CSMasterGotUserInfo> loginCallBack) {
        // super.login runs before the channel login is posted. The result comes back
        // asynchronously through onAuthResult on success, or onResult code 5 on failure, in the
        // listener registered by onCreate.
        super.login(context, loginCallBack);
        MelreDorSDK.getInstance().runOnMainThread(new Runnable() {
            //这个方法是在主线程上执行的
            @Override
            public void run() {
                MelreDorUser.getInstance().login();
            }
        });
    }
    /**
     * 退出登录
     *
     * @param activity
     * @param logoutCallBack
     */
    @Override
    public void logout(Context activity, CSMasterCallBack<String> logoutCallBack) {
        LogUtil.i("==========logout==========");
        // A channel that supports logout logs out on the main thread, with its follow-up work in
        // onLogout. Either way the game is then told that the logout succeeded.
        if (MelreDorUser.getInstance().isSupport("logout")) {
            // The success callback below fires immediately, without waiting for this posted
            // channel logout to run.
            MelreDorSDK.getInstance().runOnMainThread(new Runnable() {
                //这个方法是在主线程上执行的
                @Override
                public void run() {
                    MelreDorUser.getInstance().logout();
                }
            });
        }
        //接碼SDK把需要处理的登出逻辑放在回调onLogout里
        logoutCallBack.onSuccess("登出成功");
    }

    /**
     * 系统Activity的回调
     *
     * @param act
     */
    @Override
    public void onActivityResult(Context act, int requestCode, int resultCode, Intent data) {
        //===============调用渠道SDK===============
        MelreDorSDK.getInstance().onActivityResult(requestCode, resultCode, data);
        // Here the channel SDK sees the result before the base class does; every other lifecycle
        // forward in this class calls super first.
        super.onActivityResult(act, requestCode, resultCode, data);
    }

    /**
     * 系统Activity的回调
     *
     * @param act
     */
    @Override
    public void onConfigurationChanged(Context act, Configuration newConfig) {
        //===============调用渠道SDK===============
        super.onConfigurationChanged(act, newConfig);
        MelreDorSDK.getInstance().onConfigurationChanged(newConfig);
    }

    /**
     * 系统Activity的回调
     *
     * @param act
     */
    @Override
    public void onCreate(Context act) {
        // super.onCreate runs first. The channel is then initialised with mActivity, not act, so
        // the base-class activity must already be set. The listener is registered only after init
        // and onCreate.
        super.onCreate(act);
        //===============调用渠道SDK===============
        MelreDorSDK.getInstance().init(mActivity);
        MelreDorSDK.getInstance().onCreate();
        //===============设置渠道SDK回调===============
        MelreDorSDK.getInstance().setSDKListener(new MelreDorListener() {
            @Override
            public void onInitResult(MLInitResult initResult) {
            }

            @Override
            public Bitmap onBitmap() {
                return null;
            }

            @Override
            public void onCustomAdExtraData(final String extra) {
            }

            @Override
            public void onCustomData(final String data) {
            }


            @Override
            public void onAuthResult(MelreDorToken melreDorToken) {//登录成功之后返回Token
                // The token is handled on the UI thread of mActivity.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a successful token starts verification. On failure a toast is shown
                        // and loginCallBack is not called, so the game receives no login result
                        // from this path.
                        if (melreDorToken.isSuc()) {
                            //当前登录为正常状态
                            Log.e("tag","token received");
                            Map<String, String> extras = new HashMap<>();
                            // The channel token goes under the key "token" to onGotUserInfo, whose
                            // user info or error is passed on unchanged to loginCallBack.
                            extras.put("token", melreDorToken.getToken());
                            onGotUserInfo(mActivity, getChannelName(), extras, new CSMasterCallBack<CSMasterGotUserInfo>() {
                                @Override
                                public void onSuccess(CSMasterGotUserInfo data) {
                                    // loginCallBack is not a local of onCreate, so it is a
                                    // base-class member that is read when the event fires. It
                                    // holds whatever callback was set by then, not the one present
                                    // at registration.
                                    loginCallBack.onSuccess(data);
                                }

                                @Override
                                public void onFailed(CSMasterErrorInfo errorInfo) {
                                    loginCallBack.onFailed(errorInfo);
                                }
                            });
                        }else{
                            //当前登录为异常状态
                            Toast.makeText(mActivity, "获取Token失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void onPayResult(MLPayResult payResult) {
            }

            @Override
            public void onLoginResult(Map data) {

            }

            @Override
            public void onResult(int what, final String msg) {
                // Codes 1 and 2 are init success and failure and are only logged. Code 5 is a
                // login failure, reported as -100103. Code 8 is a logout success, forwarded to
                // MLAnalytics. Any other code is only logged.
                MelreDorSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if(what == 1){//init success
                            Log.e("tag", "初始化成功");
                        }else if(what == 2){//init fail
                            Log.e("tag", "初始化失败");
                        }else if(what == 5){//login fail
                            loginCallBack.onFailed(new CSMasterErrorInfo(-100103, "登录失败"));
                        }else if(what == 8){//logout success
                            MLAnalytics.getInstance().logout();
                        }else{
                            Log.d("SLGameSDK", "message:" + android.R.id.message);
                        }
                    }
                });
            }

            @Override
            public void onSwitchAccount() {
                // A channel account switch reaches the game as a failure of the float-view switch
                // callback with -1000103, marking the current user as no longer valid.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(switchCallBack != null){
                            switchCallBack.onFailed(new CSMasterErrorInfo(-1000103, "用户失效"));
                        }
                    }
                });
            }
            @Override
            public void onSwitchAccount(Map map) {

            }

            // Sends the same -1000103 notice as onSwitchAccount(), so a channel logout and an
            // account switch look the same to the game.
            @Override
            public void onLogout() {
                //用户登出，通知游戏当前账号失效
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(switchCallBack != null){
                            switchCallBack.onFailed(new CSMasterErrorInfo(-1000103, "用户失效"));
                        }
                    }
                });
            }
        });
    }
    /**
     * 系统Activity的回调
     *
     * @param act
     */
    @Override
    public void onDestroy(Context act) {
        // The base class tears down before the channel SDK is destroyed.
        super.onDestroy(act);
        //===============调用渠道SDK===============
        MelreDorSDK.getInstance().onDestroy();
    }

    /**
     * 系统Activity的回调
     *
     * @param act
     */
    @Override
    public void onNewIntent(Context act, Intent intent) {
        //===============调用渠道SDK===============
        super.onNewIntent(act, intent);
        MelreDorSDK.getInstance().onNewIntent(intent);
    }

    /**
     * 系统Activity的回调
     *
     * @param act
     */
    @Override
    public void onPause(Context act) {
        //===============调用渠道SDK===============
        super.onPause(act);
        MelreDorSDK.getInstance().onPause();
    }

    /**
     * 系统Activity的回调
     *
     * @param act
     */
    @Override
    public void onRestart(Context act) {
        //===============调用渠道SDK===============
        super.onRestart(act);
        MelreDorSDK.getInstance().onRestart();
    }

    /**
     * 系统Activity的回调
     *
     * @param act
     */
    @Override
    public void onResume(Context act) {
        //===============调用渠道SDK===============
        super.onResume(act);
        MelreDorSDK.getInstance().onResume();
    }

    /**
     * 系统Activity的回调
     *
     * @param act
     */
    @Override
    public void onStart(Context act) {
        //===============调用渠道SDK===============
        super.onStart(act);
        MelreDorSDK.getInstance().onStart();
    }

    /**
     * 系统Activity的回调
     *
     * @param act
     */
    @Override
    public void onStop(Context act) {
        //===============调用渠道SDK===============
        super.onStop(act);
        MelreDorSDK.getInstance().onStop();
    }

    /**
     * 退出接口，实现游戏退出
     *
     * @param activity
     * @param callBack
     */
    @Override
    public void quit(Context activity, CSMasterQuitCallBack callBack) {
        LogUtil.i("==========quit==========");
        // When the channel supports exit, the channel's exit runs and callBack is not used here.
        // Otherwise UIUtil shows the default quit dialog with callBack.
        if (MelreDorUser.getInstance().isSupport("exit")) {
            //这个方法是在主线程上执行的
            MelreDorSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    MelreDorUser.getInstance().exit();
                }
            });
        } else {
            //如果渠道没有提供退出界面，则需要游戏自己控制相关退出界面的显示
            UIUtil.showDefaultQuit(activity, callBack);
        }
    }

    /**
     * 用戶選單上的SwitchAccount
     *
     * @param context
     * @param listener
     */
    @Override
    public void setFloatViewSwitchAccountListener(Context context, CSMasterCallBack<CSMasterGotUserInfo> listener) {
        // The listener is stored after the base class receives it, so the switch and logout events
        // in onCreate's listener reach the same listener.
        super.setFloatViewSwitchAccountListener(context, listener);
        this.switchCallBack = listener;
    }

    /**
     * 数据收集接口
     *
     * @param context
     * @param action
     * @param subUserInfo
     */
    @Override
    public void submitUserInfo(Context context, CSMasterGameAction action, CSMasterPlatformSubUserInfo subUserInfo) {
        // The base class receives every report first, whatever the action.
        super.submitUserInfo(context, action, subUserInfo);
        // Game actions map to channel data types as LOGIN 1, CREATE_ROLE 2, ENTER_SERVER 3,
        // LEVEL_UP 4 and ROLE_LOGOUT 5; any other action reaches only the base class.
        if (action == CSMasterGameAction.CREATE_ROLE) {
            submitSDKData(subUserInfo, 2);
        } else if (action == CSMasterGameAction.ENTER_SERVER) {
            submitSDKData(subUserInfo, 3);
        } else if (action == CSMasterGameAction.LEVEL_UP) {
            submitSDKData(subUserInfo, 4);
        } else if (action == CSMasterGameAction.ROLE_LOGOUT) {
            submitSDKData(subUserInfo, 5);
        } else if (action == CSMasterGameAction.LOGIN) {
            submitSDKData(subUserInfo, 1);
        }
    }

}
