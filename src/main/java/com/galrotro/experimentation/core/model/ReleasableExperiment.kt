package com.galrotro.experimentation.core.model

/**
 * Models that can be released.
 */
public interface ReleasableExperiment {
    /**
     * Read-only flag; implementers decide how it is derived.
     */
    public val isReleased: Boolean
}
