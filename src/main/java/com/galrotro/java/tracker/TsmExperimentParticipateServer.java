package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/** Server-side participation in an experiment. */
public final class TsmExperimentParticipateServer implements TrackerAction {

    /**
     * The class has no fields. Each call returns experiment and bucket as "null" with
     * schema_version "1.4.1".
     */
    @Override
    public final Map buildEventProperties() {
        Map<String, String> properties = new HashMap<>();

        // No values are ever set, so every property is sent as "null".
        properties.put("experiment", "null");
        properties.put("bucket", "null");
        properties.put("schema_version", "1.4.1");

        return properties;
    }

    @Override
    public final String getActionName() {
        return "experiment:participate_server";
    }

    @Override
    public final void validate() {
        // The required experiment is never set, so validation always fails.
        throw new IllegalStateException("Value for experiment must not be null");
    }
}
