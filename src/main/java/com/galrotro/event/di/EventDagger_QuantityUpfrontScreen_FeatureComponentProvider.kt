package com.galrotro.event.di

import com.squareup.anvil.annotations.ContributesTo
import dev.zacsweers.metro.AppScope

/**
 * Contributed to AppScope, so that component must expose the quantity-upfront feature component
 * that the Compose feature provider's lambda requests.
 */
@ContributesTo(AppScope::class)
public interface EventDagger_QuantityUpfrontScreen_FeatureComponentProvider {
  public fun provideEventDagger_QuantityUpfrontScreen_FeatureComponent():
      EventDagger_QuantityUpfrontScreen_FeatureComponent
}
