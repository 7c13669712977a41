package com.galrotro.java.tracker;

/**
 * Area of the app that this automatically added wallet asset was triggered from
 */
public enum TsmEnumGooglewalletUiOrigin {
    /**
     * BARCODE also exists in the display type enum. The two enums are separate, though both print
     * "barcode".
     */
    BARCODE("barcode"),
    EVENT_TICKETS("event_tickets"),
    EVENT_TICKETS_WALLET_CARD("event_tickets_wallet_card"),
    EVENT_TICKETS_WALLET_MODAL("event_tickets_wallet_modal"),
    HELPFUL_LINKS("helpful_links");

    public final String serializedName;

    TsmEnumGooglewalletUiOrigin(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
