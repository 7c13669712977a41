package com.galrotro.oolong.compose

import com.galrotro.anvil.compose.FeatureComponentProviderMap
import com.galrotro.anvil.feature.FeatureComponent
import com.galrotro.oolong.core.OolongPresentation

/**
 * Provides the component for which [FeatureScope] can get an instance of
 * presentation props.
 */
private class PresentationPropsComponentProvider(
  private val providerMap: FeatureComponentProviderMap,
  private val argument: Any?,
) : () -> FeatureComponent<*> {
  override fun invoke(): FeatureComponent<*> {
    // Providers are looked up by the qualified name of the presentation class
    val key = checkNotNull(OolongPresentation::class.qualifiedName)
    // The key never depends on argument. A missing entry fails at once with IllegalStateException.
    val provider = providerMap.get(key)
      ?: throw IllegalStateException("Expected a feature component provider for $key, but one did not exist.")
    // argument is forwarded as is, possibly null; the cast throws ClassCastException on a
    // non-component.
    return provider(argument) as FeatureComponent<*>
  }
}
