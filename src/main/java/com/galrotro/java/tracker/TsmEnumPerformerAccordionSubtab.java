/*
 * Performer accordion subtab constants. Their serialized strings use hyphens, such as
 * "club-passes" and "playoff-tickets", rather than the underscores in the constant names, so the
 * strings cannot be derived by lowercasing the names.
 */
package com.galrotro.java.tracker;

public enum TsmEnumPerformerAccordionSubtab {
    CLUB_PASSES("club-passes"),
    EVENTS("events"),
    OFFERS("offers"),
    PARKING("parking"),
    PLAYOFF_TICKETS("playoff-tickets"),
    PREMIUM("premium"),
    PRESEASON_TICKETS("preseason-tickets"),
    SUITES("suites"),
    TICKET_PACKAGES("ticket-packages");

    public final String serializedName;

    TsmEnumPerformerAccordionSubtab(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
