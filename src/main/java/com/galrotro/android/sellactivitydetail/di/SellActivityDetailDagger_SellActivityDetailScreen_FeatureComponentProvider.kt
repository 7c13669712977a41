package com.galrotro.android.sellactivitydetail.di

import com.squareup.anvil.annotations.ContributesTo

/**
 * Anvil adds this to the SellActivityDetailAppScope component, giving
 * ProvideSellActivityDetailScreenComponent its entry point.
 */
@ContributesTo(SellActivityDetailAppScope::class)
public interface
    SellActivityDetailDagger_SellActivityDetailScreen_FeatureComponentProvider {
  /**
   * Helper method required by the Anvil Feature library
   */
  public
      fun provideSellActivityDetailDagger_SellActivityDetailScreen_FeatureComponent():
      SellActivityDetailDagger_SellActivityDetailScreen_FeatureComponent
}
