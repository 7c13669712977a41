/*
 * Landing page item constants, each paired with a snake_case serialized string that toString
 * returns instead of the upper-case constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumLandingPageItemItemType {
    FIND_EVENTS("find_events"),
    SELL_TICKETS("sell_tickets"),
    UNLOCK_PROMO_CODE("unlock_promo_code");

    public final String serializedName;

    TsmEnumLandingPageItemItemType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
