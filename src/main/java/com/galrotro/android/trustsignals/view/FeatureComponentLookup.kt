package com.galrotro.android.trustsignals.view

import com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroPresentation
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.di.feature.FeatureComponentProvider
import kotlinx.collections.immutable.ImmutableMap

internal class FeatureComponentLookup(
    private val featureComponentProviders: ImmutableMap<String, (FeatureComponentProvider) -> FeatureComponent<*>>,
    private val featureHost: FeatureComponentProvider,
) : () -> FeatureComponent<*> {
    override fun invoke(): FeatureComponent<*> {
        // The key is the KClass string form of VerifiedByGalroTroPresentation, so providers must
        // be registered under that exact string.
        val key = VerifiedByGalroTroPresentation::class.toString()
        // A missing provider throws IllegalStateException instead of returning null.
        val value = featureComponentProviders[key]
            ?: error("Expected a feature component provider for $key, but one did not exist.")

        return value(featureHost)
    }
}
