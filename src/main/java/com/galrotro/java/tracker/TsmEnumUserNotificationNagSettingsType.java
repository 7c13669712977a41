/*
 * Two settings kinds whose toString yields the stored string, for example "settings_app" for
 * SETTINGS_APP, instead of the constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserNotificationNagSettingsType {
    ALERT_MODAL("alert_modal"),
    SETTINGS_APP("settings_app");

    public final String serializedName;

    TsmEnumUserNotificationNagSettingsType(final String val) {
        this.serializedName = val;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
