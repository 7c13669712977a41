package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Click event for product navigation elements like tabs, buttons, links, CTAs.
 * </p>
 */
public final class TsmNavigationClick implements TrackerAction {

    @Override
    public final String getActionName() {
        return "navigation:click";
    }

    /**
     * The class declares no fields, so this throws on every call and no instance can pass.
     */
    @Override
    public final void validate() {
        // The required item_type never has a value here
        throw new IllegalStateException("Value for item_type must not be null");
    }

    @Override
    public final Map buildEventProperties() {
        // The map is never returned: throw null raises a NullPointerException to every caller.
        Map eventProperties = new HashMap<>();
        // Required values are missing, so the properties cannot be built
        throw null;
    }
}
