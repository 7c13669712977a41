/*
 * Records which activity view a tickets card came from, mapping each origin to its snake_case wire
 * string.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserTicketsCardUiOrigin {
    ACTIVITY_LISTING("activity_listing"),
    ACTIVITY_PURCHASE("activity_purchase"),
    ACTIVITY_TAB("activity_tab"),
    ACTIVITY_TRANSFER("activity_transfer"),
    ACTIVITY_USER_INGESTION("activity_user_ingestion");

    public final String serializedName;

    TsmEnumUserTicketsCardUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    /**
     * Returns the wire string, so ACTIVITY_USER_INGESTION prints as "activity_user_ingestion".
     */
    @Override
    public final String toString() {
        return this.serializedName;
    }
}
