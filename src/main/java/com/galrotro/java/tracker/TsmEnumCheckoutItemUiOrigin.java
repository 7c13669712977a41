/*
 * Names where a checkout item came from in the UI, each constant returning its lowercase
 * snake_case string from toString, e.g. POST_PURCHASE gives "post_purchase".
 */
package com.galrotro.java.tracker;

public enum TsmEnumCheckoutItemUiOrigin {
    CHECKOUT("checkout"),
    EVENT_TICKETS("event_tickets"),
    PARTY("party"),
    POST_PURCHASE("post_purchase"),
    TRANSFER("transfer");

    public final String serializedName;

    TsmEnumCheckoutItemUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
