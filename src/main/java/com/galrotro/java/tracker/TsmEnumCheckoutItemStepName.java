/*
 * Names checkout steps; toString yields the stored lowercase string, e.g. TICKET_TYPES gives
 * "ticket_types", while name() still gives "TICKET_TYPES".
 */
package com.galrotro.java.tracker;

public enum TsmEnumCheckoutItemStepName {
    ADD_ONS("add_ons"),
    BILLING("billing"),
    CONTACT("contact"),
    DELIVERY("delivery"),
    REVIEW("review"),
    SUCCESS("success"),
    TICKET_TYPES("ticket_types");

    public final String serializedName;

    TsmEnumCheckoutItemStepName(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
