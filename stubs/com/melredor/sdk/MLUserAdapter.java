// Stand-in for the MelreDor user plug-in base: a call does nothing until the plug-in overrides it.
package com.melredor.sdk;

public abstract class MLUserAdapter {
    public void login() {
    }

    public void logout() {
    }

    public void exit() {
    }

    public void submitExtraData(MLUserExtraData extraData) {
    }

    public boolean isSupportMethod(String method) {
        return false;
    }
}
