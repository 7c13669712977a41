/*
 * Holds the two twofa modes used at login. Each is tied to a fixed lowercase string, which
 * toString returns instead of the constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserLoginTwofaMode {
    APP("app"),
    SMS("sms");

    public final String serializedName;

    TsmEnumUserLoginTwofaMode(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
