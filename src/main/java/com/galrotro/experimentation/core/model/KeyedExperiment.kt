package com.galrotro.experimentation.core.model

/**
 * Models that have a key.
 */
public interface KeyedExperiment {
    /**
     * Identifier for the model; implementers expose it as read-only.
     */
    public val key: String
}
