/*
 * Builds the feature component for SellActivityListPresentation by looking up a factory keyed by
 * that class's qualified name and calling it with featureHost.
 */
package com.galrotro.android.sellactivitylist.view

import com.galrotro.android.sellactivitylist.presentation.SellActivityListPresentation
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.di.feature.FeatureComponentProvider
import kotlinx.collections.immutable.ImmutableMap

public class SellActivityListComposablesScreenPresentationProps2(
    private val featureComponentProviders: ImmutableMap<String?, (FeatureComponentProvider) -> FeatureComponent<*>>,
    private val featureHost: FeatureComponentProvider,
) :
    Function0<FeatureComponent<*>> by {
        val qualifiedName: String? = SellActivityListPresentation::class.qualifiedName
        val provider = featureComponentProviders[qualifiedName]
        if (provider != null) {
            provider(featureHost)
        } else {
            // A missing entry throws IllegalStateException instead of returning null, so the map
            // must already hold this key when the function is invoked.
            error("Expected a feature component provider for $qualifiedName, but one did not exist.")
        }
    }
