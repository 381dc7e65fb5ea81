// Stand-in for the MelreDor SDK's verified sign-in: whether it is valid, and the channel token.
package com.melredor.sdk.verify;

public class MelreDorToken {
    private final boolean suc;
    private final String token;

    public MelreDorToken(boolean suc, String token) {
        this.suc = suc;
        this.token = token;
    }

    public boolean isSuc() {
        return suc;
    }

    public String getToken() {
        return token;
    }
}
