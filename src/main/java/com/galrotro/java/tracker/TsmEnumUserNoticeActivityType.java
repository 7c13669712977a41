/*
 * Two notice activity kinds, each printed through toString as its stored lowercase string rather
 * than its constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserNoticeActivityType {
    DISMISS("dismiss"),
    LINK("link");

    public final String serializedName;

    TsmEnumUserNoticeActivityType(final String val) {
        this.serializedName = val;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
