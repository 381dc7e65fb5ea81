/*
 * Runs a channel API through one whole session under Robolectric and prints every callback. The
 * session covers configuration and init, a login that a started WXEntryActivity answers, handing
 * that login back with setUserInfo, a role upload, a purchase, the user centre, and an exit
 * confirmed on its dialog. A single printer callback serves every call and keeps the last result
 * that carries a "session", which the later steps read. Posted work runs only when runPosted idles
 * the main looper, so each step that posts is followed by runPosted before its outcome is used.
 */
package prj.chameleon.m9377;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.tencent.tmgp.kjyjyhytjj.wxapi.WXEntryActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import prj.chameleon.channelapi.IAccountActionListener;
import prj.chameleon.channelapi.IDispatcherCb;
import prj.chameleon.entity.PayParam;
import prj.chameleon.entity.UserInfo;
import prj.chameleon.entity.UserUploadParam;

/**
 * The example, not a test: plays the Chameleon host (and WeChat's answer) against the channel
 * and prints each callback. Run it with the README's example command.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * Stays null until a result with "session" arrives; if the login delivers none, the reads
     * after the WeChat answer throw NullPointerException.
     */
    private JSONObject lastLogin;

    private final IDispatcherCb printer = new IDispatcherCb() {
        @Override
        public void onFinished(int retCode, JSONObject data) {
            System.out.println(">>> callback " + retCode + " " + data);
            // Only results with a session are kept, so later callbacks without one leave the login
            // in place.
            if (data != null && data.has("session")) {
                lastLogin = data;
            }
        }
    };

    private static void runPosted() {
        // Robolectric queues posted work on the main looper; idle runs what is due, so callbacks
        // fire before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() throws Exception {
        // Log output, including the stubs' tagged lines, goes to standard output next to the
        // printed callbacks.
        ShadowLog.stream = System.out;
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        M9377ChannelAPI api = new M9377ChannelAPI();
        // RATE is given as the number 10; initCfg turns it into the string "10" that the next
        // print shows.
        api.setChannelInfo("9377", new JSONObject().put("RATE", 10));
        api.initCfg();
        System.out.println(">>> initCfg rate " + api.config.rate);
        api.init(game, false, printer);
        runPosted();

        api.login(game, printer, new IAccountActionListener() {
            @Override
            public void onAccountLogout() {
                System.out.println(">>> onAccountLogout");
            }
        });
        runPosted();
        // WeChat answers: the user agreed, with a sign-in code.
        Robolectric.buildActivity(WXEntryActivity.class,
                new Intent().putExtra("errCode", 0).putExtra("code", "wx-" + System.nanoTime())).create();
        // The login result reaches printer during this idle, so lastLogin is usable only from here
        // on.
        runPosted();
        System.out.println(">>> session decodes to "
                + new String(Base64.decode(lastLogin.getString("session"), Base64.URL_SAFE)));

        // The login's uid, name and session go back through setUserInfo before the role upload and
        // the purchase.
        UserInfo accepted = new UserInfo();
        accepted.uid = lastLogin.getString("uid");
        accepted.name = lastLogin.getString("name");
        accepted.sessionID = lastLogin.getString("session");
        api.setUserInfo(accepted);

        UserUploadParam role = new UserUploadParam();
        role.actionType = 1;
        role.roleId = "1001";
        role.roleName = "Hero";
        role.roleLevel = 12;
        role.serverId = "s1";
        role.serverName = "Server One";
        role.roleCreateTime = System.currentTimeMillis() / 1000;
        role.vipLevel = 3;
        api.uploadUserData(game, role);

        PayParam pay = new PayParam();
        pay.roleId = role.roleId;
        pay.roleName = role.roleName;
        // The suite's buy test expects a realPayMoney of 600 to be logged as "pay price=600 CNY"
        // and one of 50 to be refused with code 11.
        pay.realPayMoney = 600;
        pay.productCount = 60;
        pay.productName = "Gold";
        pay.productID = "gold60";
        pay.serverId = role.serverId;
        pay.orderId = "game-order-1";
        api.buy(game, pay, printer);
        runPosted();

        api.openUserCenter(game, printer);
        api.exit(game, printer);
        // The exit dialog was opened last, so it is the latest one, not the user centre; its
        // positive button quits, which the suite expects as code 25 with content 32.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        runPosted();
    }
}
