/*
 * Builds the "user:feedback:next" event from one feedback choice. The no-argument constructor
 * delegates with CALL as the choice, while the other constructor takes any choice. validate checks
 * nothing, so buildEventProperties throws NullPointerException if a null choice was passed.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * User Feedback Next Event
 *
 */
public final class TsmUserFeedbackNext implements TrackerAction {
    public final TsmEnumUserFeedbackFeedbackChoice feedback_choice;

    public TsmUserFeedbackNext() {
        this(TsmEnumUserFeedbackFeedbackChoice.CALL);
    }

    public TsmUserFeedbackNext(TsmEnumUserFeedbackFeedbackChoice feedback_choice) {
        this.feedback_choice = feedback_choice;
    }

    @Override
    public final String getActionName() {
        return "user:feedback:next";
    }

    @Override
    public final void validate() {
    }

    /**
     * feedback_choice is "call" unless the caller names another choice.
     */
    @Override
    public final Map buildEventProperties() {
            final Map eventProperties = new HashMap();
        
        eventProperties.put("feedback_choice", feedback_choice.serializedName);

        eventProperties.put("schema_version", "1.1.0");

        return eventProperties;
    }
}
