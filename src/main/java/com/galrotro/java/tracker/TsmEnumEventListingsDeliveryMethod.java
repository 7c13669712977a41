/*
 * Ticket delivery methods, with ALL beside the three specific ones; each constant's toString
 * returns its wire string, for example "in_app_eticket".
 */
package com.galrotro.java.tracker;

/**
 * Ticket delivery methods
 */
public enum TsmEnumEventListingsDeliveryMethod {
    ALL("all"),
    ETICKET("eticket"),
    IN_APP_ETICKET("in_app_eticket"),
    INSTANT_ETICKET("instant_eticket");

    public final String serializedName;

    TsmEnumEventListingsDeliveryMethod(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
