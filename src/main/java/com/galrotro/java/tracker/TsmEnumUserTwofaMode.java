/*
 * Two-factor modes, app or SMS; toString gives the stored lowercase string, not the constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserTwofaMode {
    APP("app"),
    SMS("sms");

    public final String serializedName;

    TsmEnumUserTwofaMode(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
