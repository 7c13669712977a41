package com.galrotro.experimentation.core.repository

import com.galrotro.experimentation.core.model.Experiment

/**
 * Results of remote configuration lookup.
 */
public sealed interface VariantResult<out Variant> {

    /**
     * A development override is always a BooleanVariant.
     */
    public data class DevelopmentOverride(public val variant: Experiment.BooleanVariant)
        : VariantResult<Experiment.BooleanVariant>

    /**
     * @param remoteVariantKey Key in the remote configuration string that is not found or bucketed in this build
     * @param message Message to display on what went wrong in remote configuration
     * @param remoteConfiguration The raw remote configuration string value that caused the problem
     */
    public data class InvalidConfiguration<Variant>(
        val remoteVariantKey: String?,
        val message: String,
        val remoteConfiguration: String?,
    ) : VariantResult<Variant>

    /**
     * Unlike InvalidConfiguration, both the remote key and the resolved variant are always
     * non-null.
     */
    public data class RemotelyConfigured<Variant : Experiment.CanonicalizedVariant>(
        val remoteVariantKey: String,
        val variant: Variant,
    ) : VariantResult<Variant>

}
