/*
 * Twofa modes reported on the disable event. Each constant carries lowercase wire text, and
 * toString returns that text, so SMS gives "sms".
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserTwofaDisableTwofaMode {
    APP("app"),
    SMS("sms");

    public final String serializedName;

    TsmEnumUserTwofaDisableTwofaMode(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
