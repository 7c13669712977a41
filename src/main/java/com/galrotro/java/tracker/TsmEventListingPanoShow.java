package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/** User views pano. */
public final class TsmEventListingPanoShow implements TrackerAction {

    @Override
    public final Map buildEventProperties() {
        Map<String, String> properties = new HashMap<>();

        properties.put("event_id", "null");
        properties.put("listing_id", "null");
        // A required value is never set, so building always fails.
        throw null;
    }

    /**
     * This is the only method here that returns normally. buildEventProperties and validate throw
     * on every call.
     */
    @Override
    public final String getActionName() {
        return "event:listing:pano:show";
    }

    @Override
    public final void validate() {
        // The required event_id is never set, so validation always fails.
        throw new IllegalStateException("Value for event_id must not be null");
    }
}
