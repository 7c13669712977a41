/*
 * Each invoke looks up the feature component factory registered under the qualified name of
 * PromoCodeToastPresentation and calls it with featureHost. Nothing is cached here.
 */
package com.galrotro.android.promocodes.view

import com.galrotro.android.promocodes.presentation.PromoCodeToastPresentation
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.di.feature.FeatureComponentProvider
import kotlinx.collections.immutable.ImmutableMap

class PromoCodeToastComponentProvider(
    private val featureComponentProviders: @JvmSuppressWildcards ImmutableMap<String, (@JvmSuppressWildcards FeatureComponentProvider) -> FeatureComponent<*>>,
    private val featureHost: @JvmSuppressWildcards FeatureComponentProvider,
) : () -> FeatureComponent<*> {
    override fun invoke(): FeatureComponent<*> {
        val key = PromoCodeToastPresentation::class.qualifiedName
        // A missing registration fails at once with an IllegalStateException that names the key.
        val featureComponentProvider = featureComponentProviders[key]
            ?: error("Expected a feature component provider for $key, but one did not exist.")
        return featureComponentProvider(featureHost)
    }
}
