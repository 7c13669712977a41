package com.galrotro.android.promocodes.di

import android.app.Application
import com.squareup.anvil.annotations.ContributesTo

/**
 * Supplies the feature component of the promo code toast screen.
 */
@ContributesTo(
  scope = Application::class,
  replaces = [],
)
/**
 * Contributed to the Application scope, so the component merged for it exposes this accessor.
 */
public interface PromoCodeToastFeatureDagger_ProvidePromoCodeToastScreen_FeatureComponentProvider {

  public fun
      providePromoCodeToastFeatureDagger_ProvidePromoCodeToastScreen_FeatureComponent():
      PromoCodeToastFeatureDagger_ProvidePromoCodeToastScreen_FeatureComponent
}
