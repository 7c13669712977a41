/*
 * Two participation states, each printed via toString as its stored string, so APP_BACKGROUNDED
 * yields "app_backgrounded" rather than the constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserNotificationNagUserParticipation {
    ACTIVE("active"),
    APP_BACKGROUNDED("app_backgrounded");

    public final String serializedName;

    TsmEnumUserNotificationNagUserParticipation(final String val) {
        this.serializedName = val;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
