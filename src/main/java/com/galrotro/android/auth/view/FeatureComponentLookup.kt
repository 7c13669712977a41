/*
 * Resolves the auth screen's feature component on demand: each call looks up a factory keyed by
 * the AuthPresentation class string and invokes it with the stored host.
 */
package com.galrotro.android.auth.view

import com.galrotro.android.auth.presentation.AuthPresentation
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.di.feature.FeatureComponentProvider
import kotlinx.collections.immutable.ImmutableMap

class FeatureComponentLookup(
    private val featureComponentProviders: ImmutableMap<String, (FeatureComponentProvider) -> FeatureComponent<*>>,
    private val featureHost: FeatureComponentProvider,
) : () -> FeatureComponent<*> {
    override fun invoke(): FeatureComponent<*> {
        val key = AuthPresentation::class.toString()
        val provider = featureComponentProviders[key]

        // A missing factory throws IllegalStateException naming the key rather than returning
        // null.
        return checkNotNull(provider) { "Expected a feature component provider for $key, but one did not exist." }
            .invoke(featureHost)
    }
}
