/*
 * Three interaction methods, each carrying a lowercase string that toString returns, so SWIPE is
 * emitted as "swipe".
 */
package com.galrotro.java.tracker;

public enum TsmEnumTicketDismissInteractionMethod {
    BUTTON("button"),
    KEYBOARD("keyboard"),
    SWIPE("swipe")
    ;

    public final String serializedName;

    TsmEnumTicketDismissInteractionMethod(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
