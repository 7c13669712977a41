package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * User Feedback Next Event
 *
 */
public final class TsmUserFeedbackNext implements TrackerAction {
    public TsmUserFeedbackNext() {
    }

    @Override
    public final String getActionName() {
        return "user:feedback:next";
    }

    @Override
    public final void validate() {
    }

    /**
     * feedback_choice is always "call". The class has no fields, so callers supply nothing.
     */
    @Override
    public final Map buildEventProperties() {
            final Map eventProperties = new HashMap();
        
        eventProperties.put("feedback_choice", "call");

        eventProperties.put("schema_version", "1.1.0");

        return eventProperties;
    }
}
