/*
 * Two help types, each bound to a lowercase string that toString returns in place of the constant
 * name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserHelpHelpType {
    NATIVE("native"),
    ZENDESK("zendesk")
    ;

    public final String serializedName;

    TsmEnumUserHelpHelpType(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
