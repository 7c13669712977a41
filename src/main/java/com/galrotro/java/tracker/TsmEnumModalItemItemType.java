/*
 * Identifies which button inside a modal the user acted on, from confirm and dismiss to primary
 * and secondary calls to action and links to performer or venue pages; toString gives the
 * snake_case string.
 */
package com.galrotro.java.tracker;

/**
 * Item Type identifies button
 */
public enum TsmEnumModalItemItemType {
    COMPLETE("complete"),
    CONFIRM("confirm"),
    DISMISS("dismiss"),
    EVENT_TRACK("event_track"),
    GOT_IT("got_it"),
    LEARN_MORE("learn_more"),
    PERFORMER_PAGE("performer_page"),
    PRIMARY_CTA("primary_cta"),
    SECONDARY_CTA("secondary_cta"),
    TERMS_OF_USE("terms_of_use"),
    VENUE_PAGE("venue_page");

    public final String serializedName;

    TsmEnumModalItemItemType(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
