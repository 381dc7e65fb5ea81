// Stand-in for the MelreDor SDK's payment result: the order it belongs to and whether it was paid.
package com.melredor.sdk;

public class MLPayResult {
    private final String extension;
    private final boolean paid;

    public MLPayResult(String extension, boolean paid) {
        this.extension = extension;
        this.paid = paid;
    }
}
