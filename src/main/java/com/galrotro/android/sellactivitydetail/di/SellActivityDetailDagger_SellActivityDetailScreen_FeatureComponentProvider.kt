package com.galrotro.android.sellactivitydetail.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

/**
 * Anvil adds this to the AppScope component, giving
 * ProvideSellActivityDetailScreenComponent its entry point.
 */
@ContributesTo(AppScope::class)
public interface
    SellActivityDetailDagger_SellActivityDetailScreen_FeatureComponentProvider {
  /**
   * Helper method required by the Anvil Feature library
   */
  public
      fun provideSellActivityDetailDagger_SellActivityDetailScreen_FeatureComponent():
      SellActivityDetailDagger_SellActivityDetailScreen_FeatureComponent
}
