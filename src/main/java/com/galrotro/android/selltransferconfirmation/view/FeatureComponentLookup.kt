/*
 * Resolves this screen's feature component from a provider map keyed by class name, calling the
 * entry stored under the presentation class's qualified name with the host.
 */
package com.galrotro.android.selltransferconfirmation.view

import com.galrotro.android.selltransferconfirmation.presentation.SellTransferConfirmationPresentation
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.di.feature.FeatureComponentProvider
import kotlinx.collections.immutable.ImmutableMap

private class FeatureComponentLookup(
  private val featureComponentProviders: ImmutableMap<String, *>,
  private val featureHost: FeatureComponentProvider,
) : Function0<FeatureComponent<*>> {
  override fun invoke(): FeatureComponent<*> {
    val key = SellTransferConfirmationPresentation::class.qualifiedName

    // A missing key gives null here and reaches the error below; a value that is not a function
    // fails the cast itself.
    @Suppress("UNCHECKED_CAST")
    val provider = featureComponentProviders[key] as ((FeatureComponentProvider) -> FeatureComponent<*>)?

    return provider?.invoke(featureHost)
        ?: error("Expected a feature component provider for $key, but one did not exist.")
  }
}
