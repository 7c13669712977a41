/*
 * Single-method contract for supplying the device Android ID as a string.
 */
package com.galrotro.android.androidid;

public interface AndroidIdProvider {
    String provideAndroidId();
}
