/*
 * Two constants, each with a snake_case string. toString returns that string, so MY_TICKETS prints
 * as "my_tickets".
 */
package com.galrotro.java.tracker;

/**
 * Screen that the search was started from.
 */
public enum TsmEnumSearchUiOrigin {
    MY_TICKETS("my_tickets"),
    PERFORMER("performer");

    public final String serializedName;

    TsmEnumSearchUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
