/*
 * Two UI origin values; toString returns "event" or "event_info" from serializedName.
 */
package com.galrotro.java.tracker;

public enum TsmEnumEventBoxOfficeUiOrigin {
    EVENT("event"),
    EVENT_INFO("event_info");

    public final String serializedName;

    TsmEnumEventBoxOfficeUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
