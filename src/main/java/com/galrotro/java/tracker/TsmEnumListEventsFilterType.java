/*
 * Event-list filter constants whose wire strings mix separators: some use hyphens, such as
 * "club-passes" and "ticket-packages", and others use underscores, such as "day_night". A new
 * constant's string must therefore be copied exactly rather than derived from its name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumListEventsFilterType {
    BUNDLES("bundles"),
    CALENDAR("calendar"),
    CLUB_PASSES("club-passes"),
    DATE("date"),
    DAY_NIGHT("day_night"),
    ENTITLEMENTS("entitlements"),
    EVENTS("events"),
    GAME("game"),
    HOME_AWAY("home_away"),
    LOCATION("location"),
    MONTH("month"),
    OPPONENT("opponent"),
    PARKING("parking"),
    PRESEASON_TICKETS("preseason-tickets"),
    PRICE("price"),
    QUICK_DATE("quick_date"),
    SEASON("season"),
    TICKET_PACKAGES("ticket-packages"),
    WEEKDAY_WEEKEND("weekday_weekend");

    public final String serializedName;

    TsmEnumListEventsFilterType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
