/*
 * Declares the screen's feature component, which exposes presentation dependencies built from an
 * `OolongRuntimeHelper` and the screen's provided effects. The helper is typed over this screen's
 * message, model and props, with `Parcelable` as its fourth type argument.
 */
package com.galrotro.android.sellactivitydetail.di

import android.os.Parcelable

import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailMessage
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailModel
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailProvidedEffects
import com.galrotro.android.sellactivitydetail.presentation.props.SellActivityDetailProps
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper

interface SellActivityDetailDagger_SellActivityDetailScreen_FeatureComponent :
  FeatureComponent<PresentationDependencies<OolongRuntimeHelper<SellActivityDetailMessage, SellActivityDetailModel, SellActivityDetailProps, Parcelable>, SellActivityDetailProvidedEffects>> {

  interface Factory {
    /**
     * Takes no arguments, so the caller supplies nothing when obtaining the component.
     */
    fun provideSellActivityDetailDagger_SellActivityDetailScreen_FeatureComponent():
      SellActivityDetailDagger_SellActivityDetailScreen_FeatureComponent
  }
}
