package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Generated when a user clicks an item on a landing page.
 */
public final class TsmLandingPageItemClick implements TrackerAction {

    @Override
    public final Map buildEventProperties() {
        new HashMap<>();
        // A required value is never set, so building always fails.
        throw null;
    }

    /**
     * This is the only method here that returns normally. buildEventProperties and validate both
     * throw on every call.
     */
    @Override
    public final String getActionName() {
        return "landing_page:item:click";
    }

    @Override
    public final void validate() {
        // The required item_type is never set, so validation always fails.
        throw new IllegalStateException("Value for item_type must not be null");
    }
}
