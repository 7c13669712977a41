/*
 * Names checkout steps with the same seven strings as TsmEnumCheckoutItemStepName, but as a
 * separate type its constants cannot be used in that enum's place.
 */
package com.galrotro.java.tracker;

public enum TsmEnumCheckoutStepName {
    ADD_ONS("add_ons"),
    BILLING("billing"),
    CONTACT("contact"),
    DELIVERY("delivery"),
    REVIEW("review"),
    SUCCESS("success"),
    TICKET_TYPES("ticket_types");

    public final String serializedName;

    TsmEnumCheckoutStepName(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
