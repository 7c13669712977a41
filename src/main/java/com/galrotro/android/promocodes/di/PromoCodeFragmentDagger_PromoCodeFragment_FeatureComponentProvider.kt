package com.galrotro.android.promocodes.di

import com.galrotro.android.di.application.ApplicationScope
import com.squareup.anvil.annotations.ContributesTo

/**
 * Anvil merges this accessor into the ApplicationScope component; the feature's provider calls it
 * to get the feature component.
 */
@ContributesTo(ApplicationScope::class)
public interface PromoCodeFragmentDagger_PromoCodeFragment_FeatureComponentProvider {
  public fun providePromoCodeFragmentDagger_PromoCodeFragment_FeatureComponent():
      PromoCodeFragmentDagger_PromoCodeFragment_FeatureComponent
}
