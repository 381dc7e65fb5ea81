// Stand-in for the Chameleon host's base of single-channel plug-ins: keeps the channel id and
// config the host hands in, the game's account listener and the user the game accepted.
package prj.chameleon.channelapi;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

import prj.chameleon.api.IScreenCaptureCallback;
import prj.chameleon.entity.PayParam;
import prj.chameleon.entity.UserInfo;
import prj.chameleon.entity.UserUploadParam;

public abstract class SingleSDK {
    /**
     * Channel settings that initCfg reads from the channel config.
     */
    public static class Config {
        public String rate;
    }

    public final Config config = new Config();
    protected UserInfo userInfo;
    protected IAccountActionListener accountActionListener;
    protected String mChannelId;
    private JSONObject configJson = new JSONObject();

    /**
     * The host hands in the channel id and the channel config before initCfg.
     */
    public void setChannelInfo(String channelId, JSONObject configJson) {
        this.mChannelId = channelId;
        this.configJson = configJson;
    }

    /**
     * The host records the user that the game accepted after login.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public JSONObject getConfigJson() {
        return configJson;
    }

    public void initCfg() {
    }

    public void login(Activity activity, IDispatcherCb callback, IAccountActionListener listener) {
        accountActionListener = listener;
    }

    public void uploadUserData(Activity activity, UserUploadParam roleParam) {
    }

    public void buy(Activity activity, PayParam payParam, IDispatcherCb cb) {
    }

    public void onCreate(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
    }

    public abstract void setScreenCapturer(IScreenCaptureCallback iScreenCaptureCallback);

    public abstract void init(Activity activity, boolean isLand, IDispatcherCb callback);

    public abstract void logout(Activity activity, IDispatcherCb cb);

    public abstract void openUserCenter(Activity activity, IDispatcherCb callback);

    public abstract String hasUserCenter();

    public abstract void exit(Activity activity, IDispatcherCb cb);

    public abstract void getPlayerInfo(Activity activity, IDispatcherCb cb);
}
