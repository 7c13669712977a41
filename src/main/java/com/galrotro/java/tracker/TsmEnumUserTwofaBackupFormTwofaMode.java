/*
 * Twofa modes for the backup form, APP and SMS. Each is sent as its lowercase text, which toString
 * also returns.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserTwofaBackupFormTwofaMode {
    APP("app"),
    SMS("sms");

    public final String serializedName;

    TsmEnumUserTwofaBackupFormTwofaMode(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
