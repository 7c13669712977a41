package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * A signal that the user participated in this experiment.
 */
public final class TsmExperimentParticipate implements TrackerAction {
    /**
     * The bucket that the user is in.
     */
    public final String bucket;

    /**
     * The name of the experiment that the user participated in.
     */
    public final String experiment;

    /**
     * The parameter order is experiment then bucket, the reverse of the field order. Both are
     * String, so swapped arguments still compile.
     */
    public TsmExperimentParticipate(
            final String experiment,
            final String bucket
    ) {
        this.bucket = bucket;
        this.experiment = experiment;
    }

    @Override
    public final Map buildEventProperties() {
        Map<String, String> properties = new HashMap<>();

        properties.put("experiment", String.valueOf(experiment));
        properties.put("bucket", String.valueOf(bucket));
        properties.put("schema_version", "1.2.0");

        return properties;
    }

    @Override
    public final String getActionName() {
        return "experiment:participate";
    }

    /**
     * Both fields are required. Without this check, buildEventProperties would send a null as the
     * text "null".
     */
    @Override
    public final void validate() {
        if (experiment == null) {
            throw new IllegalStateException("Value for experiment must not be null");
        }
        if (bucket == null) {
            throw new IllegalStateException("Value for bucket must not be null");
        }
    }
}
