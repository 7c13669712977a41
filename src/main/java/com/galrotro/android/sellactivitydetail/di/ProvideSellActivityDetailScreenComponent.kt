/*
 * Function object that gets the screen's feature component from the component provider interface.
 * SellActivityDetailScreenFeatureProvider exposes it as provideComponent, so every provider
 * instance shares this single object.
 */
package com.galrotro.android.sellactivitydetail.di

public object ProvideSellActivityDetailScreenComponent :
    (SellActivityDetailDagger_SellActivityDetailScreen_FeatureComponentProvider) ->
    SellActivityDetailDagger_SellActivityDetailScreen_FeatureComponent {
  override fun invoke(provider:
      SellActivityDetailDagger_SellActivityDetailScreen_FeatureComponentProvider):
      SellActivityDetailDagger_SellActivityDetailScreen_FeatureComponent {
    return provider.provideSellActivityDetailDagger_SellActivityDetailScreen_FeatureComponent()
  }
}
