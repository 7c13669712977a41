/*
 * Builds a deferred lookup. The returned lambda resolves the provider, keyed by
 * TransferSummaryPresentation's qualified class name, only when it is invoked. A missing entry
 * therefore fails at call time, not when the lookup is created.
 */
package com.galrotro.android.transfers.view.compose.summary

import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryPresentation
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.di.feature.FeatureComponentProvider
import kotlinx.collections.immutable.ImmutableMap

// Looks up the feature component registered for the transfer summary presentation.
internal fun featureComponentLookup(
    featureComponentProviders: ImmutableMap<String, (FeatureComponentProvider) -> FeatureComponent<*>>,
    featureHost: FeatureComponentProvider,
): () -> FeatureComponent<*> = {
    val key = TransferSummaryPresentation::class.qualifiedName
    val provider = featureComponentProviders[key]
    if (provider != null) {
        // Each invocation calls the provider again with featureHost, and nothing is cached here.
        provider(featureHost)
    } else {
        // Throws IllegalStateException naming the key.
        error("Expected a feature component provider for $key, but one did not exist.")
    }
}
