package com.galrotro.android.promocodes.di

import com.galrotro.android.di.application.ApplicationScope
import com.squareup.anvil.annotations.ContributesTo

/**
 * Anvil merges this accessor into the ApplicationScope component; the feature's provider calls it
 * to get the feature component.
 */
@ContributesTo(ApplicationScope::class)
public interface PromoCodeScreenDagger_ProvidePromoCodeScreen_FeatureComponentProvider {
  public fun providePromoCodeScreenDagger_ProvidePromoCodeScreen_FeatureComponent():
      PromoCodeScreenDagger_ProvidePromoCodeScreen_FeatureComponent
}
