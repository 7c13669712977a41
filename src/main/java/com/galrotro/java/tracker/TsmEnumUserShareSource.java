/*
 * Two share sources; toString returns the stored string, so SHARE_BUTTON prints as "share_button"
 * rather than its constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserShareSource {
    SCREENSHOT("screenshot"),
    SHARE_BUTTON("share_button");

    public final String serializedName;

    TsmEnumUserShareSource(final String val) {
        this.serializedName = val;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
