/*
 * Lists what moved the omnibox, from manual swipes and title taps to listing interaction, the map
 * mode button or zoom; each constant's toString returns its snake_case wire string.
 */
package com.galrotro.java.tracker;

/**
 * Ex: map_mode tap
 */
public enum TsmEnumEventOmniboxTrigger {
    LISTING_INTERACTION("listing_interaction"),
    MANUAL_SWIPE_DOWN("manual_swipe_down"),
    MANUAL_SWIPE_UP("manual_swipe_up"),
    MAP_MODE_BUTTON("map_mode_button"),
    TITLE_TAP("title_tap"),
    ZOOM("zoom");

    public final String serializedName;

    TsmEnumEventOmniboxTrigger(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
