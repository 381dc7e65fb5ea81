// Stand-in for the MelreDor user API: hands each call to the user plug-in that init created.
package com.melredor;

import com.melredor.sdk.MLSDK;
import com.melredor.sdk.MLUserAdapter;
import com.melredor.sdk.MLUserExtraData;

public class MelreDorUser {
    private static final MelreDorUser instance = new MelreDorUser();

    public static MelreDorUser getInstance() {
        return instance;
    }

    private MLUserAdapter plugin() {
        return MLSDK.getInstance().getUserPlugin();
    }

    public void login() {
        plugin().login();
    }

    public void logout() {
        plugin().logout();
    }

    public void exit() {
        plugin().exit();
    }

    public boolean isSupport(String method) {
        return plugin().isSupportMethod(method);
    }

    public void submitExtraData(MLUserExtraData extraData) {
        plugin().submitExtraData(extraData);
    }
}
