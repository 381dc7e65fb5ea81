/*
 * Checks a channel API one job at a time under Robolectric: each test gets a fresh instance,
 * configured with RATE 10 and initialised before it runs. Every callback's code and data are
 * recorded in order in two parallel lists, and logouts are counted through the listener. A WeChat
 * sign-in is simulated by starting WXEntryActivity with errCode and code extras, and dialogs are
 * driven by clicking their buttons. The work of the SDK stubs is read back from ShadowLog by tag.
 * Because init's callback is recorded during setup, the expected code lists begin with init's 0.
 */
package prj.chameleon.m9377;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.cs.master.contacts.CSMasterGameAction;
import com.cs.master.entity.user.CSMasterPlatformSubUserInfo;
import com.lib.csmaster.sdk.CSMasterApplication;
import com.lib.csmaster.sdk.CSMasterSDK;
import com.melredor.sdk.MLSDK;
import com.melredor.sdk.YSDKUser;
import com.tencent.tmgp.kjyjyhytjj.wxapi.WXEntryActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import prj.chameleon.channelapi.IAccountActionListener;
import prj.chameleon.channelapi.IDispatcherCb;
import prj.chameleon.entity.PayParam;
import prj.chameleon.entity.UserInfo;
import prj.chameleon.entity.UserUploadParam;

/**
 * Each job from the Chameleon host's calls (or Android's start) through the real classes.
 */
@RunWith(RobolectricTestRunner.class)
public class M9377ChannelAPITest {
    /**
     * Index i here and in results belong to the same callback.
     */
    private final List<Integer> codes = new ArrayList<>();
    private final List<JSONObject> results = new ArrayList<>();
    private int logouts;
    private final IDispatcherCb cb = new IDispatcherCb() {
        @Override
        public void onFinished(int retCode, JSONObject data) {
            codes.add(retCode);
            results.add(data);
        }
    };
    private final IAccountActionListener listener = new IAccountActionListener() {
        @Override
        public void onAccountLogout() {
            logouts++;
        }
    };
    private Activity activity;
    private M9377ChannelAPI api;

    /**
     * The idle makes init's callback land as the first entry before any test body runs.
     */
    @Before
    public void initChannel() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        api = new M9377ChannelAPI();
        api.setChannelInfo("9377", new JSONObject().put("RATE", 10));
        api.initCfg();
        api.init(activity, false, cb);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Message texts for one tag, in the order they were logged.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Keeps each YSDK line starting "submitExtendData " (17 characters), cut from after that
     * prefix up to ", role". For example, "submitExtendData dataType=1, moneyNum=0, role r1" gives
     * "dataType=1, moneyNum=0". A matching line without ", role" makes indexOf return -1, and
     * substring then throws.
     */
    private static List<String> reported() {
        List<String> reports = new ArrayList<>();
        for (String msg : logs("YSDK")) {
            if (msg.startsWith("submitExtendData ")) {
                reports.add(msg.substring(17, msg.indexOf(", role")));
            }
        }
        return reports;
    }

    /**
     * Only create() runs, so the entry activity handles the extras in onCreate; the idle then
     * delivers anything it posted.
     */
    private void answerWeChat(int errCode, String code) {
        Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("errCode", errCode).putExtra("code", code)).create();
        idle();
    }

    /**
     * Returns the last recorded result; if the WeChat answer produced no callback, that is the
     * previous entry, not the login's.
     */
    private JSONObject login(String weChatCode) {
        api.login(activity, cb, listener);
        idle();
        answerWeChat(0, weChatCode);
        return results.get(results.size() - 1);
    }

    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    /**
     * Sets the same user, uid "silang_1", every time, then uploads one role with the given action
     * type and balance.
     */
    private void acceptRole(int type, String balance) {
        UserInfo user = new UserInfo();
        user.uid = "silang_1";
        api.setUserInfo(user);
        UserUploadParam role = new UserUploadParam();
        role.actionType = type;
        role.roleId = "r1";
        role.roleLevel = 12;
        role.serverId = "s1";
        role.serverName = "One";
        role.balance = balance;
        api.uploadUserData(activity, role);
    }

    @Test
    public void initCfgTakesRateOrTen() throws Exception {
        assertEquals("10", api.config.rate);
        api.setChannelInfo("9377", new JSONObject().put("RATE", 7));
        api.initCfg();
        assertEquals("7", api.config.rate);
        api.setChannelInfo("9377", new JSONObject());
        api.initCfg();
        assertEquals("10", api.config.rate);
    }

    @Test
    public void initSetsUpBothSdksAndFinishesWithZero() {
        // Exactly one callback, code 0, came from init in setup.
        assertEquals(List.of(0), codes);
        assertTrue(MLSDK.getInstance().getUserPlugin() instanceof YSDKUser);
        assertTrue(logs("tag").contains("初始化成功"));
    }

    @Test
    public void loginThroughWeChatGivesSessionOfTokenAndTimestamp() throws Exception {
        // The two zeros are init's and this login's.
        JSONObject resp = login("wx-code");
        assertEquals(List.of(0, 0), codes);
        assertTrue(resp.getString("uid").startsWith("silang_"));
        assertEquals("9377", resp.getString("channel"));
        String[] session = new String(Base64.decode(resp.getString("session"), Base64.URL_SAFE)).split("#");
        assertEquals(2, session.length);
        assertFalse(session[0].isEmpty());
        // The decoded session must be a non-empty token and a timestamp in seconds within 60 of
        // now, joined by '#'.
        assertTrue(Math.abs(Long.parseLong(session[1]) - System.currentTimeMillis() / 1000) < 60);
    }

    @Test
    public void loginRefusedGivesFourAndEmptyCodeToasts() {
        api.login(activity, cb, listener);
        idle();
        answerWeChat(-2, null);
        // An errCode of -2 from WeChat ends the login with code 4.
        assertEquals(List.of(0, 4), codes);
        api.login(activity, cb, listener);
        idle();
        answerWeChat(0, "");
        assertEquals("获取Token失败", ShadowToast.getTextOfLatestToast());
        // An empty code only shows the toast and adds no callback, so the list is still 0 then 4.
        assertEquals(List.of(0, 4), codes);
    }

    @Test
    public void channelSwitchAccountLogsTheGameOut() {
        login("wx-code");
        ((YSDKUser) MLSDK.getInstance().getUserPlugin()).switchLogin();
        idle();
        assertEquals(1, logouts);
    }

    @Test
    public void floatViewSwitchDeliversTheNewAccountThroughTheLoginCallback() throws Exception {
        String first = login("wx-code").getString("uid");
        api.openUserCenter(activity, cb);
        click(AlertDialog.BUTTON_POSITIVE);
        answerWeChat(0, "other-code");
        assertEquals(1, logouts);
        // The four zeros come from init, the first login, openUserCenter, and the login after the
        // switch, so index 3 holds the new account.
        assertEquals(List.of(0, 0, 0, 0), codes);
        assertFalse(first.equals(results.get(3).getString("uid")));
        int asked = logs("YSDK").size();
        api.login(activity, cb, listener);
        idle();
        // A plain login call right after the switch must add no YSDK log entries.
        assertEquals(asked, logs("YSDK").size());
        login("wx-code");
        // A full login after that still succeeds, adding a fifth 0.
        assertEquals(List.of(0, 0, 0, 0, 0), codes);
    }

    @Test
    public void logoutTellsTheGameAndEndsAnalytics() {
        login("wx-code");
        api.logout(activity, cb);
        idle();
        // The last code is 22, the listener hears one logout, and MelreDor logs the end of
        // analytics.
        assertEquals(22, (int) codes.get(codes.size() - 1));
        assertEquals(1, logouts);
        assertTrue(logs("MelreDor").contains("analytics logout"));
    }

    @Test
    public void userCenterShowsAndIsNamed9377() {
        api.openUserCenter(activity, cb);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The second 0 is openUserCenter's.
        assertEquals(List.of(0, 0), codes);
        assertEquals("9377", api.hasUserCenter());
    }

    @Test
    public void exitDialogCancelsWith33AndQuitsWith32() throws Exception {
        api.exit(activity, cb);
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(logs("CSMaster").contains("destroySDK"));
        api.exit(activity, cb);
        click(AlertDialog.BUTTON_POSITIVE);
        // Init gives 0, then each exit gives 25: the first, cancelled, carries content 33 and does
        // not destroy the SDK; the second, confirmed, carries 32 and logs destroySDK.
        assertEquals(List.of(0, 25, 25), codes);
        assertEquals(33, results.get(1).getInt("content"));
        assertEquals(32, results.get(2).getInt("content"));
        assertTrue(logs("CSMaster").contains("destroySDK"));
    }

    @Test
    public void uploadReportsCodesByTypeWithNoBalanceAsZero() {
        acceptRole(1, null);
        acceptRole(2, "");
        acceptRole(3, "50");
        acceptRole(4, "50");
        // Action types 1, 2, 3, 4 are expected to report as dataType 1, 3, 2, 4. A null or empty
        // balance reports moneyNum 0, and type 3 with "50" is also expected as 0, while type 4
        // keeps 50.
        assertEquals(List.of("dataType=1, moneyNum=0", "dataType=3, moneyNum=0", "dataType=2, moneyNum=0",
                "dataType=4, moneyNum=50"), reported());
    }

    @Test
    public void playerInfoIsFortyWithEmptyFields() throws Exception {
        api.getPlayerInfo(activity, cb);
        // Index 1 is getPlayerInfo's callback; code 40 with empty fields such as real_name.
        assertEquals(40, (int) codes.get(1));
        assertEquals("", results.get(1).getString("real_name"));
    }

    @Test
    public void buyPaysInFenForTheOrderAndServerOrEndsWithElevenWhenRefused() {
        // A role with serverName "One" is uploaded first; the expected pay log ends with
        // "server=s1 One", although the PayParam sets only serverId.
        acceptRole(3, "0");
        PayParam pay = new PayParam();
        pay.realPayMoney = 600;
        pay.productCount = 60;
        pay.productName = "Gold";
        pay.productID = "p60";
        pay.serverId = "s1";
        api.buy(activity, pay, cb);
        idle();
        String asked = logs("MelreDor").get(logs("MelreDor").size() - 1);
        assertTrue(asked, asked.startsWith("pay price=600 CNY"));
        assertTrue(asked, asked.contains("extension=silang"));
        assertTrue(asked, asked.endsWith("server=s1 One"));
        pay.realPayMoney = 50;
        api.buy(activity, pay, cb);
        idle();
        // The 600 purchase adds no code, and the purchase at 50 ends with 11.
        assertEquals(List.of(0, 11), codes);
    }

    @Test
    public void lifecycleReachesCSMasterAndMelreDor() {
        // Clearing first leaves only these calls' lines to compare.
        ShadowLog.clear();
        api.onStart(activity);
        api.onResume(activity);
        api.onPause(activity);
        api.onStop(activity);
        api.onRestart(activity);
        api.onNewIntent(activity, new Intent());
        api.onActivityResult(activity, 1, 2, null);
        api.onWindowFocusChanged(activity, true);
        api.onDestroy(activity);
        assertEquals(List.of("onStart", "onResume", "onPause", "onStop", "onRestart", "onNewIntent", "onActivityResult",
                "onWindowFocusChanged", "onDestroy", "destroySDK"), logs("CSMaster"));
        // CSMaster logs destroySDK after onDestroy; MelreDor gets onActivityResult with its
        // request and result codes, and no onWindowFocusChanged line.
        assertEquals(List.of("onStart", "onResume", "onPause", "onStop", "onRestart", "onNewIntent", "onActivityResult 1 2",
                "onDestroy"), logs("MelreDor"));
    }

    @Test
    public void csMasterAnswersAsSilangAndReportsRoleLogoutAsFive() {
        CSMasterSDK sdk = CSMasterSDK.getInstance();
        assertEquals("silang", sdk.getChannelName());
        assertEquals("v3.0.1", sdk.getPlatformVersion());
        assertEquals(0, sdk.getConfigKeys().length);
        assertTrue(sdk.hadPlatformQuitUI());
        sdk.submitUserInfo(activity, CSMasterGameAction.ROLE_LOGOUT, new CSMasterPlatformSubUserInfo.Builder().setBalance("5").build());
        // A ROLE_LOGOUT report with balance "5" must reach YSDK as dataType=5 with moneyNum=5.
        assertEquals(List.of("dataType=5, moneyNum=5"), reported());
    }

    @Test
    public void ysdkUserAnswersFromItsListAndReachesYSDK() {
        YSDKUser user = (YSDKUser) MLSDK.getInstance().getUserPlugin();
        assertTrue(user.isSupportMethod("customExtraData"));
        // Support answers come from a fixed list: customExtraData is in it, exit is not.
        assertFalse(user.isSupportMethod("exit"));
        user.customExtraData("{\"vip\":3}");
        assertTrue(logs("YSDK").contains("customExtraData {\"vip\":3}"));
    }

    @Test
    public void androidStartsCSMasterApplication() {
        // The application Robolectric started for the test run must be a CSMasterApplication.
        assertTrue(RuntimeEnvironment.getApplication() instanceof CSMasterApplication);
    }
}
