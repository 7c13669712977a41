/*
 * Two dismissal lengths; toString gives the stored string, so FOR_NOW prints as "for_now" and
 * FOREVER as "forever".
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserNotificationNagDismissalLength {
    FOR_NOW("for_now"),
    FOREVER("forever");

    public final String serializedName;

    TsmEnumUserNotificationNagDismissalLength(final String val) {
        this.serializedName = val;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
