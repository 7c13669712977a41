/*
 * Tracker action "csat:survey:submit" created with no arguments; buildEventProperties returns a
 * fresh map that also holds schema_version "1.0.0".
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmCsatSurveySubmit implements TrackerAction {



    /**
     * Takes no arguments and stores no state, so every instance yields the same map.
     */
    public TsmCsatSurveySubmit() {
    }

    @Override
    public Map<String, Object> buildEventProperties() {
        // survey_id is never assigned, so it is sent as the text "null".
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("survey_id", "null");
        map.put("schema_version", "1.0.0");
        return map;
    }

    @Override
    public void validate() {
        throw new IllegalStateException("Value for survey_id must not be null");
    }

    @Override
    public String getActionName() {
        return ACTION_NAME;
    }

    private static final String ACTION_NAME = "csat:survey:submit";

}
