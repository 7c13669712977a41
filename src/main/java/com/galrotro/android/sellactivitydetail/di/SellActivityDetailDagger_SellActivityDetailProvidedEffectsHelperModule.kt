package com.galrotro.android.sellactivitydetail.di

import dev.zacsweers.metro.AppScope
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailProvidedEffects
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides

/**
 * Anvil merges this into the SellActivityDetailAppScope component; being unscoped, each request
 * gets a new helper.
 */
@ContributesTo(SellActivityDetailAppScope::class)
@Module
public class SellActivityDetailDagger_SellActivityDetailProvidedEffectsHelperModule {
  @Provides
  public fun provideSellActivityDetailProvidedEffects(): ProvidedEffectsHelper<SellActivityDetailProvidedEffects> =
      ProvidedEffectsHelper()
}
