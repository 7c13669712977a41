/*
 * Event-list view constants whose toString returns the stored snake_case serialized string rather
 * than the Java constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumListEventsViewType {
    PERFORMER_CALENDAR("performer_calendar"),
    PERFORMER_LIST("performer_list");

    public final String serializedName;

    TsmEnumListEventsViewType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
