/*
 * Builds the feature component for the bulk ticket sale presentation by looking up a factory in a
 * map keyed by the presentation's qualified class name, then applying that factory to the feature
 * host.
 */
package com.galrotro.android.bulkticketsale.view

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSalePresentation
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.di.feature.FeatureComponentProvider
import kotlinx.collections.immutable.ImmutableMap

internal class BulkTicketSaleScreenFeatureComponentProvider(
    private val featureComponentProviders: ImmutableMap<String, Any>,
    private val featureHost: FeatureComponentProvider,
) : () -> FeatureComponent<*> {
    override fun invoke(): FeatureComponent<*> {
        val key = BulkTicketSalePresentation::class.qualifiedName
        // The map's values are typed Any, so this cast is unchecked; a missing key gives null and
        // falls through to the error below.
        @Suppress("UNCHECKED_CAST")
        val provider = featureComponentProviders[key]
            as ((FeatureComponentProvider) -> FeatureComponent<*>)?
        if (provider != null) {
            return provider.invoke(featureHost)
        }
        error("Expected a feature component provider for $key, but one did not exist.")
    }
}
