package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/** Generated when a user selects a ticket type. */
public final class TsmIngestionsTypeSelect implements TrackerAction {

    @Override
    public final Map buildEventProperties() {
        new HashMap<>();
        // A required value is never set, so building always fails.
        throw null;
    }

    /**
     * This is the only method here that returns normally. The other two always throw, so only the
     * action name is usable.
     */
    @Override
    public final String getActionName() {
        return "ingestions:type:select";
    }

    @Override
    public final void validate() {
        // The required ticket_type is never set, so validation always fails.
        throw new IllegalStateException("Value for ticket_type must not be null");
    }
}
