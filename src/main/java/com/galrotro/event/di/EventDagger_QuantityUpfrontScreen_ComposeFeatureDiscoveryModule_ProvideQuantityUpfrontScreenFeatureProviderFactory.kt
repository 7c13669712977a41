package com.galrotro.event.di

import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.event.presentation.quantityupfront.QuantityUpfrontPresentation
import dagger.internal.Factory
import dagger.internal.Preconditions

/**
 * Dagger Factory that supplies the quantity-upfront Compose feature provider, typed as a wildcard
 * ComposeFeatureProvider. get delegates to the static companion method, which builds a new
 * EventDagger_QuantityUpfrontScreen_ComposeFeatureProvider on each call.
 */
public class EventDagger_QuantityUpfrontScreen_ComposeFeatureDiscoveryModule_ProvideQuantityUpfrontScreenFeatureProviderFactory :
    Factory<ComposeFeatureProvider<*, *, *>> {
  override fun `get`(): ComposeFeatureProvider<*, *, *> = provideQuantityUpfrontScreenFeatureProvider()

  public companion object {
    // The provider's name is the fully qualified class name of QuantityUpfrontPresentation. The !!
    // cannot throw for an imported named class. checkNotNull cannot fail either, because a
    // constructor result is never null.
    @JvmStatic
    public fun provideQuantityUpfrontScreenFeatureProvider(): EventDagger_QuantityUpfrontScreen_ComposeFeatureProvider
        =
        Preconditions.checkNotNull(
            EventDagger_QuantityUpfrontScreen_ComposeFeatureProvider(QuantityUpfrontPresentation::class.`qualifiedName`!!))
  }
}
