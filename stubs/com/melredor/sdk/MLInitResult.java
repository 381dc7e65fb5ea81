// Stand-in for the MelreDor SDK's init result; init reports through onResult instead.
package com.melredor.sdk;

public class MLInitResult {
}
