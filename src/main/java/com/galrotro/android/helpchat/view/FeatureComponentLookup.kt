/*
 * Finds the feature component for the help chat presentation by its class name and builds it for
 * the host. It fails fast when no provider is registered.
 */
package com.galrotro.android.helpchat.view

import com.galrotro.android.helpchat.presentation.HelpChatPresentation
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.di.feature.FeatureComponentProvider
import kotlinx.collections.immutable.ImmutableMap

private class FeatureComponentLookup(
    private val featureComponentProviders: ImmutableMap<String, (FeatureComponentProvider) -> FeatureComponent<*>>,
    private val featureHost: FeatureComponentProvider,
) : () -> FeatureComponent<*> {
  override fun invoke(): FeatureComponent<*> {
    // qualifiedName is nullable, and toString turns a null into the text "null", which the lookup
    // then uses as the key.
    val key = HelpChatPresentation::class.qualifiedName.toString()
    // A missing provider throws IllegalStateException with this message.
    val provider =
        checkNotNull(featureComponentProviders[key]) {
          "Expected a feature component provider for $key, but one did not exist."
        }
    return provider.invoke(featureHost)
  }
}
