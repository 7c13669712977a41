/*
 * Binds the promo code toast screen's name to a function that pulls its feature component out of a
 * component-provider interface. The factory builds it with the presentation class's qualified
 * name. Callers of provideComponent pass an object implementing that interface, which Anvil
 * contributes to the Application scope, and get the component back.
 */
package com.galrotro.android.promocodes.di

import android.os.Parcelable
import com.galrotro.android.compose.view.core.PresentationRuntimeOnlyDependencies
import com.galrotro.android.promocodes.presentation.PromoCodeToastMessage
import com.galrotro.android.promocodes.presentation.PromoCodeToastModel
import com.galrotro.android.promocodes.presentation.PromoCodeToastProps
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.oolong.android.OolongRuntimeHelper

/**
 * [ComposeFeatureProvider] for the promo code toast screen; the feature component is obtained
 * from a [PromoCodeToastFeatureDagger_ProvidePromoCodeToastScreen_FeatureComponentProvider].
 */
public class PromoCodeToastScreenFeatureProvider(
  override val name: String,
) : ComposeFeatureProvider<PresentationRuntimeOnlyDependencies<OolongRuntimeHelper<PromoCodeToastMessage, PromoCodeToastModel, PromoCodeToastProps, Parcelable>>, PromoCodeToastFeatureDagger_ProvidePromoCodeToastScreen_FeatureComponent, PromoCodeToastFeatureDagger_ProvidePromoCodeToastScreen_FeatureComponentProvider> {
  /**
   * The lambda calls the component-provider method on each invocation. Whether that yields a new
   * or a shared component depends on that method's binding.
   */
  override val provideComponent: Function1<PromoCodeToastFeatureDagger_ProvidePromoCodeToastScreen_FeatureComponentProvider, PromoCodeToastFeatureDagger_ProvidePromoCodeToastScreen_FeatureComponent>
      = {
    it.providePromoCodeToastFeatureDagger_ProvidePromoCodeToastScreen_FeatureComponent()
  }
}
