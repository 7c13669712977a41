/*
 * Has no fields, so every instance equals every other, and all instances share one hash and one
 * string form.
 */
package com.galrotro.experimentation.presentation

/**
 * Experimentation specific configuration settings.
 *
 * These settings configure the experimentation feature at runtime
 */
public class ExperimentationFeatureConfiguration internal constructor(

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExperimentationFeatureConfiguration) return false

        return true

    }

    override fun hashCode(): Int {
        // A constant hash stays consistent with equals, which treats all instances as equal.
        return false.hashCode()
    }

    override fun toString(): String {
        return "ExperimentationFeatureConfiguration(" +
            "offlineOnlyMode=false" +
            ")"
    }
}
