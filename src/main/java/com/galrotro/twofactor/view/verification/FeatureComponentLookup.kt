package com.galrotro.twofactor.view.verification

import com.galrotro.di.feature.FeatureComponent
import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.twofactor.presentation.verification.TwoFactorVerificationPresentation
import kotlinx.collections.immutable.ImmutableMap

// Resolves the feature component registered for the two-factor verification presentation.
internal class FeatureComponentLookup(
    private val featureComponentProviders: ImmutableMap<String, (FeatureComponentProvider) -> FeatureComponent<*>>,
    private val featureHost: FeatureComponentProvider,
) : () -> FeatureComponent<*> {

    override fun invoke(): FeatureComponent<*> {
        // Providers are registered under the presentation's qualified name (see the
        // VerificationScreen feature provider factory), so the lookup uses the same string.
        val key = checkNotNull(TwoFactorVerificationPresentation::class.qualifiedName)
        // A missing registration fails fast with IllegalStateException instead of returning null;
        // the message names the key that was looked up.
        val provider = featureComponentProviders[key] ?: error("Expected a feature component provider for $key, but one did not exist.")
        return provider.invoke(featureHost)
    }
}
