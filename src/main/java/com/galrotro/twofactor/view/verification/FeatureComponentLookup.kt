package com.galrotro.twofactor.view.verification

import com.galrotro.di.feature.FeatureComponent
import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.twofactor.presentation.verification.TwoFactorVerificationPresentation
import kotlinx.collections.immutable.ImmutableMap

// Resolves the feature component registered for the two-factor verification presentation.
private class FeatureComponentLookup(
    private val featureComponentProviders: ImmutableMap<String, (FeatureComponentProvider) -> FeatureComponent<*>>,
    private val featureHost: FeatureComponentProvider,
) : () -> FeatureComponent<*> {

    override fun invoke(): FeatureComponent<*> {
        // KClass.toString() yields "class " plus the qualified name, so providers must be
        // registered under that same string form.
        val key = TwoFactorVerificationPresentation::class.toString()
        // A missing registration fails fast with IllegalStateException instead of returning null;
        // the message names the key that was looked up.
        val provider = featureComponentProviders[key] ?: error("Expected a feature component provider for $key, but one did not exist.")
        return provider.invoke(featureHost)
    }
}
