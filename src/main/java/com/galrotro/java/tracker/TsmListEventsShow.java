package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * A list of events is shown.
 */
public final class TsmListEventsShow implements TrackerAction {

    @Override
    public final Map buildEventProperties() {
        Map<String, String> properties = new HashMap<>();

        properties.put("number_of_paginations", "null");
        properties.put("total_events", "null");
        // A required value is never set, so building always fails.
        throw null;
    }

    /**
     * This is the only method that returns normally. buildEventProperties throws
     * NullPointerException before returning its partly filled map.
     */
    @Override
    public final String getActionName() {
        return "list:events:show";
    }

    @Override
    public final void validate() {
        // The required number_of_paginations is never set, so validation always fails.
        throw new IllegalStateException("Value for number_of_paginations must not be null");
    }
}
