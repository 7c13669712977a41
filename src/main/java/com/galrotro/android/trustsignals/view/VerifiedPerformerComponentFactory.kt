/*
 * Builds the feature component for the verified-performer presentation. It looks up a provider
 * function keyed by the qualified class name of VerifiedPerformerPresentation and calls it with
 * the feature host. If the map has no entry for that name, invoking the factory throws an
 * IllegalStateException carrying that name.
 */
package com.galrotro.android.trustsignals.view

import com.galrotro.android.trustsignals.presentation.VerifiedPerformerPresentation
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.di.feature.FeatureComponentProvider
import kotlinx.collections.immutable.ImmutableMap

class VerifiedPerformerComponentFactory(
    private val featureComponentProviders: ImmutableMap<String, (FeatureComponentProvider) -> FeatureComponent<*>>,
    private val featureHost: FeatureComponentProvider,
) : () -> FeatureComponent<*> {
    override fun invoke(): FeatureComponent<*> {
        val featureComponentProviderClassName = VerifiedPerformerPresentation::class.qualifiedName
        val featureComponentProvider =
            featureComponentProviders[featureComponentProviderClassName]
                ?: error("Expected a feature component provider for $featureComponentProviderClassName, but one did not exist.")
        return featureComponentProvider.invoke(featureHost)
    }
}
