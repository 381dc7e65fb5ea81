/*
 * Bridges the SingleSDK channel interface onto the CSMasterSDK singleton. Activity lifecycle
 * events are forwarded, and login, logout, user center, exit, role reporting, player info and
 * payment become SDK calls whose results return through IDispatcherCb codes. Three fields carry
 * state between calls. loginCb keeps the latest login callback so the floating-window account
 * switch can report a new login, and isSwitchAccount tells the next login call that this switch
 * already produced the login. roleParams keeps the last uploaded role, so uploadUserData must run
 * before buy.
 */
package prj.chameleon.m9377;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.cs.master.callback.CSMasterCallBack;
import com.cs.master.callback.CSMasterQuitCallBack;
import com.cs.master.callback.CSMasterUpdateCallback;
import com.cs.master.contacts.CSMasterGameAction;
import com.cs.master.entity.CSMasterErrorInfo;
import com.cs.master.entity.pay.CSMasterCpPayInfo;
import com.cs.master.entity.user.CSMasterCpUserInfo;
import com.cs.master.entity.user.CSMasterGotUserInfo;
import com.cs.master.entity.user.CSMasterPlatformSubUserInfo;
import com.ijunhai.sdk.common.util.ApkInfo;
import com.ijunhai.sdk.common.util.Log;
import com.lib.csmaster.sdk.CSMasterSDK;

import org.json.JSONException;
import org.json.JSONObject;

import prj.chameleon.api.IScreenCaptureCallback;
import prj.chameleon.channelapi.IAccountActionListener;
import prj.chameleon.channelapi.IDispatcherCb;
import prj.chameleon.channelapi.SingleSDK;
import prj.chameleon.entity.PayParam;
import prj.chameleon.entity.UserInfo;
import prj.chameleon.entity.UserUploadParam;
import prj.chameleon.util.JsonMaker;

public class M9377ChannelAPI extends SingleSDK {
    /**
     * Callback from the most recent login call; the floating switch-account listener registered in
     * init reports through it, so it stays null until login has run once.
     */
    private IDispatcherCb loginCb;
    /**
     * Raised when the floating listener has already reported a login, so the next login call
     * consumes it instead of starting another SDK login.
     */
    private boolean isSwitchAccount = false;
    /**
     * Last role passed to uploadUserData; buy reads its level, VIP level and server name.
     */
    private UserUploadParam roleParams;
    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        // Forwards the event, then tears the SDK down; the quit branch of exit also calls
        // destroySDK.
        super.onDestroy(activity);
        CSMasterSDK.getInstance().onDestroy(activity); // SDK所有固定桥接都是调用对应的 Activity 对应的生命周期方法
        CSMasterSDK.getInstance().destroySDK(activity);
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        CSMasterSDK.getInstance().onResume(activity); // SDK所有固定桥接都是调用对应的 Activity 对应的生命周期方法
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        CSMasterSDK.getInstance().onPause(activity); // SDK所有固定桥接都是调用对应的 Activity 对应的生命周期方法
    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
        CSMasterSDK.getInstance().onStop(activity); // SDK所有固定桥接都是调用对应的 Activity 对应的生命周期方法
    }

    @Override
    public void onStart(Activity activity) {
        super.onStart(activity);
        CSMasterSDK.getInstance().onStart(activity); // SDK所有固定桥接都是调用对应的 Activity 对应的生命周期方法
    }

    @Override
    public void onRestart(Activity activity) {
        super.onRestart(activity);
        CSMasterSDK.getInstance().onRestart(activity); // SDK所有固定桥接都是调用对应的 Activity 对应的生命周期方法
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        super.onNewIntent(activity, intent);
        CSMasterSDK.getInstance().onNewIntent(activity, intent); // SDK所有固定桥接都是调用对应的 Activity 对应的生命周期方法
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        CSMasterSDK.getInstance().onActivityResult(activity, requestCode, resultCode, data); // SDK所有固定桥接都是调用对应的 Activity 对应的生命周期方法
    }

    @Override
    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        super.onWindowFocusChanged(activity, hasFocus);
        CSMasterSDK.getInstance().onWindowFocusChanged(hasFocus); // SDK所有固定桥接都是调用对应的 Activity 对应的生命周期方法
    }
    
    @Override
    public void initCfg() {
        // RATE is read after the base setup and kept as text, then parsed back in buy; a config
        // without RATE gives "10" here and a ratio of 10 there.
        super.initCfg();
        JSONObject obj = getConfigJson();
        config.rate = String.valueOf(obj.optInt("RATE", 10));
    }

    @Override
    public void setScreenCapturer(IScreenCaptureCallback iScreenCaptureCallback) {

    }

    @Override
    public void init(final Activity activity, boolean isLand, final IDispatcherCb callback) {
        Log.d("9377 init");
        // The game activity is registered and the onCreate bridge runs before the floating
        // listener is attached.
        CSMasterSDK.getInstance().initGameActivity(activity);
        CSMasterSDK.getInstance().onCreate(activity); // SDK所有固定桥接都是调用对应的 Activity 对应的生命周期方法
        CSMasterSDK.getInstance().setFloatViewSwitchAccountListener(activity, new CSMasterCallBack<CSMasterGotUserInfo>() {
            @Override
            public void onFailed(CSMasterErrorInfo errorInfo) {
                Log.d("9377 float account onFail, code = " + errorInfo.getErrorCode() + ", msg = " + errorInfo.getErrorMsg());
                // Only error code -1000103 is forwarded, as a logout to the account listener when
                // one is set; any other failure is only logged.
                if (errorInfo.getErrorCode() == -1000103) {
                    if(accountActionListener != null) {
                        accountActionListener.onAccountLogout();
                    }
                }
            }
            @Override
            public void onSuccess(CSMasterGotUserInfo userInfo) {
                // The old account is signed out and the flag raised first, so the following login
                // call skips the SDK login.
                accountActionListener.onAccountLogout();
                isSwitchAccount = true;
                Log.d("9377 float account login success");

                UserInfo uInfo = new UserInfo();
                uInfo.uid = userInfo.getUserName();
                uInfo.name = userInfo.getUserName();
                // Token and timestamp are joined by # and Base64-encoded URL-safe on one line,
                // e.g. token abc and timestamp 123 give abc#123 and then YWJjIzEyMw==.
                uInfo.sessionID = Base64.encodeToString((userInfo.getToken() + "#" + userInfo.getTimestamp()).getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);

                JSONObject resp = JsonMaker.makeLoginResponse(uInfo.uid, uInfo.name, uInfo.sessionID, mChannelId, false, "");
                // Goes to the callback of the latest login call, not to the callback given to
                // init.
                loginCb.onFinished(0, resp);

                Log.d("userInfo = " + uInfo);
            }
        });
        // Success is reported right away with code 0 and no data, without waiting on any SDK
        // result.
        callback.onFinished(0, null);
    }

    @Override
    public void login(final Activity activity, final IDispatcherCb callback, IAccountActionListener listener) {
        Log.d("9377 login");
        // Stored on every call, even when no SDK login starts, so later floating switches report
        // through the newest callback.
        loginCb = callback;
        // A raised flag means the floating listener already reported this account, so the call
        // only clears the flag and returns without calling back.
        if (isSwitchAccount) {
            // 已经加载了SDK ，返回来的切换账号
            isSwitchAccount = false;
        } else {
            // 初次登录
            CSMasterSDK.getInstance().onCheckUpdate(activity, new CSMasterUpdateCallback() {
                @Override
                public void checkFinish(boolean forceUpdate) {
                    if (!forceUpdate) {
                        // 加载SDK 登录
                        M9377ChannelAPI.super.login(activity, callback, listener);
                        CSMasterSDK.getInstance().login(activity, new CSMasterCallBack<CSMasterGotUserInfo>() {
                            @Override
                            public void onFailed(CSMasterErrorInfo errorInfo) {
                                Log.d("9377 login fail, code = " + errorInfo.getErrorCode() + ", msg = " + errorInfo.getErrorMsg());
                                // Failure code -100102 gets no callback at all; every other
                                // failure is reported with code 4.
                                if( -100102 != errorInfo.getErrorCode() ) {
                                    callback.onFinished(4, null);
                                }
                            }

                            @Override
                            public void onSuccess(CSMasterGotUserInfo userInfo) {
                                Log.d("9377 login success");

                                UserInfo uInfo = new UserInfo();
                                uInfo.uid = userInfo.getUserName();
                                uInfo.name = userInfo.getUserName();
                                // Same session id encoding as the floating switch path, so both
                                // login routes build matching responses.
                                uInfo.sessionID = Base64.encodeToString((userInfo.getToken() + "#" + userInfo.getTimestamp()).getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);

                                // Uid and name are both the SDK user name; the response also
                                // carries mChannelId.
                                JSONObject resp = JsonMaker.makeLoginResponse(uInfo.uid, uInfo.name, uInfo.sessionID, mChannelId, false, "");
                                callback.onFinished(0, resp);

                                Log.d("userInfo = " + uInfo);
                            }
                         });
                    } else {
                        Log.d("9377强更");
                    }
                }
            });
        }
    }

    @Override
    public void logout(Activity activity, final IDispatcherCb cb) {
        Log.d("9377 logout");
        // The result comes only from the SDK callback: success reports 22 and failure 23, both
        // with no data.
        CSMasterSDK.getInstance().logout(activity, new CSMasterCallBack<String>() {
            @Override
            public void onFailed(CSMasterErrorInfo errorInfo) {
                Log.d("9377 logout fail, code = " + errorInfo.getErrorCode() + ", msg = " + errorInfo.getErrorMsg());
                cb.onFinished(23, null);
            }

            @Override
            public void onSuccess(String result) {
                Log.d("9377 logout success");
                cb.onFinished(22, null);
            }
        });
    }

    @Override
    public void openUserCenter(Activity activity, final IDispatcherCb callback) {
        // Reports 0 on success and 4 on failure, with no data either way.
        CSMasterSDK.getInstance().onUserCenter(new CSMasterCallBack<String>() {
            @Override
            public void onFailed(CSMasterErrorInfo errorInfo) {
                Log.d("9377 open user center fail == " + errorInfo.getErrorMsg());
                callback.onFinished(4, null);
            }

            @Override
            public void onSuccess(String result) {
                Log.d("9377 open user center success");
                callback.onFinished(0, null);
            }
        });
    }

    @Override
    public String hasUserCenter() {
        // Returns "9377" when the SDK reports a user center, otherwise the empty string.
        return CSMasterSDK.getInstance().hadUserCenter() ? "9377" : "";
    }

    @Override
    public void exit(final Activity activity, final IDispatcherCb cb) {
        Log.d("9377 exit , b = " + CSMasterSDK.getInstance().hadPlatformQuitUI());
        // Without a platform quit dialog the caller gets code 26 and no data at once.
        if (CSMasterSDK.getInstance().hadPlatformQuitUI()) {
            CSMasterSDK.getInstance().quit(activity, new CSMasterQuitCallBack() {
                @Override
                public void quit() {
                    // Confirming tears the SDK down before reporting code 25 with content 32; if
                    // building the JSON throws, the exception is printed and cb is never called.
                    try {
                        JSONObject resp = new JSONObject();
                        resp.put("msg", "退出游戏");
                        resp.put("content", 32);
                        resp.put("extra", "");
                        CSMasterSDK.getInstance().destroySDK(activity);
                        cb.onFinished(25, resp);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void cancel() {
                    // Cancelling also uses code 25 but content 33, so the caller tells the two
                    // choices apart by content.
                    try {
                        JSONObject resp = new JSONObject();
                        resp.put("msg", "继续游戏");
                        resp.put("content", 33);
                        resp.put("extra", "");
                        cb.onFinished(25, resp);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            cb.onFinished(26, null);
        }
    }

    @Override
    public void uploadUserData(Activity activity, UserUploadParam roleParam) {
        // The base upload runs first, and roleParams is saved for every action type, even one that
        // submits nothing below.
        super.uploadUserData(activity, roleParam);
        Log.d("9377 upload user data");
        int type = roleParam.getActionType();
        roleParams = roleParam;
        CSMasterPlatformSubUserInfo.Builder builder = new CSMasterPlatformSubUserInfo.Builder();
        // Fields the game does not supply get placeholder values, and the account comes from the
        // inherited userInfo uid.
        builder.setPower(0)                                         // 角色战力（不知道玩家战力，可以直接默认值）
                .setProfessionId(0)                                 // 角色职业ID（请配置，不了解的可以填0）
                .setProfession("无")                                // 角色职业名称（不了解的可以填无）
                .setGuildName(roleParam.getPartyName())             // 角色公会名
                .setGuildId(0)                                      // 角色公会ID（没有的话可以设置为0）
                .setGuildTitleId(0)                                 // 角色公会权限ID（没有的话就默认填0）不设置为字符串
                .setGuildTitleName("无")                            // 角色公会权限名（没有的话就默认填无）
                .setGender("无")                                    // 角色性别（没有的话就默认填无）
                .setUserName(userInfo.uid)                          // 这个是获得的账号ID
                .setRoleName(roleParam.getRoleName())               // 角色昵称
                .setRoleId(roleParam.getRoleId())                   // 角色ID字符串
                .setGameLevel(roleParam.getRoleLevel()+"")          // 角色等级字符串
                .setZoneId(roleParam.getServerId())                 // 服务区ID字符串
                .setZoneName(roleParam.getServerName())             // 服务区昵称字符串
                .setRoleCTime(roleParam.getRoleCreateTime())        // 角色创建时间
                .setVipLevel(roleParam.getVipLevel() + "");  // 角色VIP等级
        String balance = String.valueOf(roleParam.getBalance());
        // String.valueOf turns a null balance reference into the text "null", so that and empty
        // text are both sent as "0".
        if(TextUtils.isEmpty(balance) || balance.equals("null")) {
            builder.setBalance("0");
        } else {
            builder.setBalance(balance);
        }
        // Type 1 submits two events in order, LOGIN then ENTER_SERVER, each with its own built
        // object; 2 maps to CREATE_ROLE, 3 to LEVEL_UP, and any other type submits nothing.
        if (type == 1) {
            CSMasterSDK.getInstance().submitUserInfo(activity, CSMasterGameAction.LOGIN, builder.build());          // 登录游戏
            CSMasterSDK.getInstance().submitUserInfo(activity, CSMasterGameAction.ENTER_SERVER, builder.build());   // 进入服务器
        } else if (type == 2) {
            CSMasterSDK.getInstance().submitUserInfo(activity, CSMasterGameAction.CREATE_ROLE, builder.build());    // 创建角色
        } else if (type == 3) {
            CSMasterSDK.getInstance().submitUserInfo(activity, CSMasterGameAction.LEVEL_UP, builder.build());       // 角色升级
        }
    }

    @Override
    public void getPlayerInfo(Activity activity, IDispatcherCb cb) {
        // Answers with code 40 and every real-name field as an empty string, without asking the
        // SDK.
        try {
            JSONObject resp = new JSONObject();
            resp.put("age", "");
            resp.put("is_adult", "");
            resp.put("real_name_authentication", "");
            resp.put("mobile", "");
            resp.put("real_name", "");
            resp.put("id_card", "");
            cb.onFinished(40, resp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void buy(Activity activity, PayParam payParam, final IDispatcherCb cb) {
        // The base buy runs first; level, VIP level and server name below come from roleParams,
        // set by uploadUserData.
        super.buy(activity, payParam, cb);
        Log.d("9377 buy");
        CSMasterCpPayInfo cpPayInfo = new CSMasterCpPayInfo();
        CSMasterCpUserInfo.Builder cpUserBuilder = new CSMasterCpUserInfo.Builder();

        // Role name and id come from payParam, the account from userInfo.uid, the levels from
        // roleParams, and the balance is always "0" here, unlike uploadUserData.
        cpUserBuilder
                .setRoleName(payParam.getRoleName())      // 玩家角色名
                .setRoleId(payParam.getRoleId())          // 玩家角色ID
                .setUserName(userInfo.uid)                // 玩家账号ID
                .setGameLevel(String.valueOf(roleParams.getRoleLevel()))      // 游戏等级
                .setVipLevel(String.valueOf(roleParams.getVipLevel()))        // VIP等级
                .setBalance("0");                  // 游戏币余额
        cpPayInfo.setCpUserInfo(cpUserBuilder.build());
        cpPayInfo.setDeveloperUrl(payParam.getNotifyUrl());                                 // CP支付回调地址
        cpPayInfo.setAmount(payParam.getRealPayMoney()/100 + "");                                                  // 支付的人民币金额
        // Parses the text initCfg stored from an int, e.g. 10 when RATE is absent.
        cpPayInfo.setRatio(Integer.parseInt(config.rate));                                                        // 游戏币兑换比例
        // Count is followed directly by name, e.g. 60 and Gems give 60Gems; name and count are
        // also sent separately below.
        cpPayInfo.setProductName(payParam.getProductCount() + payParam.getProductName());                                // 订单描述
        cpPayInfo.setProductId(payParam.getProductID());                                    // 支付id
        cpPayInfo.setAppName(ApkInfo.getApkName(activity));                                           // 应用名
        cpPayInfo.setZoneId(payParam.getServerId());                              // 区服ID
        cpPayInfo.setZoneName(roleParams.getServerName());                                       // 区服名
        cpPayInfo.setTerminalId("");                   // 设备id
        // The order id from payParam travels as extra data next to the notify URL set above.
        cpPayInfo.setExtraData(payParam.getOrderId());                               // 透传订单号
        cpPayInfo.setProductNameNoCount(payParam.getProductName());
        cpPayInfo.setCount(payParam.getProductCount());

        // Reports 0 on success and 11 on failure, both without data; neither passes on the SDK's
        // Bundle or error details.
        CSMasterSDK.getInstance().doPayBySDK(activity, cpPayInfo, new CSMasterCallBack<Bundle>() {
            @Override
            public void onFailed(CSMasterErrorInfo errorInfo) {
                cb.onFinished(11, null);
            }

            @Override
            public void onSuccess(Bundle result) {
                // 支付请求申请成功
                cb.onFinished(0, null);
            }
        });
    }
}
