package com.galrotro.experimentation.core.repository

import com.galrotro.experimentation.core.model.Experiment

/**
 * Results of remote configuration lookup.
 */
public sealed interface VariantResult<Variant : Experiment.CanonicalizedVariant> {

    /**
     * Variant only fixes the VariantResult type here; the stored value is always a BooleanVariant.
     */
    public data class DevelopmentOverride<Variant : Experiment.CanonicalizedVariant>(public val variant: Experiment.BooleanVariant)
        : VariantResult<Variant>

    /**
     * @param remoteVariantKey Key in the remote configuration string that is not found or bucketed in this build
     * @param message Message to display on what went wrong in remote configuration
     * @param remoteConfiguration The raw remote configuration string value that caused the problem
     */
    public data class InvalidConfiguration<Variant : Experiment.CanonicalizedVariant>(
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
        val variant: Experiment.CustomFeatureFlagVariant,
    ) : VariantResult<Variant>

}
