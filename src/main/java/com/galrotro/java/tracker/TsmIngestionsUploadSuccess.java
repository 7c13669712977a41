package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/** Generated when a user successfully uploads a ticket. */
public final class TsmIngestionsUploadSuccess implements TrackerAction {

    @Override
    public final Map buildEventProperties() {
        new HashMap<>();
        // A required value is never set, so building always fails.
        throw null;
    }

    /**
     * This is the only method here that returns normally. buildEventProperties and validate both
     * throw NullPointerException on every call.
     */
    @Override
    public final String getActionName() {
        return "ingestions:upload:success";
    }

    @Override
    public final void validate() {
        // A required value is never set, so validation always fails.
        throw null;
    }
}
