/*
 * Describes the sell activity detail screen to the compose feature system: its name, its
 * dependencies type (an Oolong runtime helper plus the screen's provided effects), its feature
 * component, and the provider interface that supplies that component. The component itself is
 * reached through provideComponent.
 */
package com.galrotro.android.sellactivitydetail.di

import android.os.Parcelable

import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailMessage
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailModel
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailProvidedEffects
import com.galrotro.android.sellactivitydetail.presentation.props.SellActivityDetailProps
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.oolong.android.OolongRuntimeHelper

/**
 * This object is an instance created through a generated dagger implementation.
 */
class SellActivityDetailScreenFeatureProvider(
  override val name: String,
) : ComposeFeatureProvider<
      PresentationDependencies<
      OolongRuntimeHelper<SellActivityDetailMessage, SellActivityDetailModel, SellActivityDetailProps, Parcelable>,
      SellActivityDetailProvidedEffects>,
      SellActivityDetailDagger_SellActivityDetailScreen_FeatureComponent,
      SellActivityDetailDagger_SellActivityDetailScreen_FeatureComponentProvider,
      > {
  /**
   * Every instance shares the single ProvideSellActivityDetailScreenComponent object, which turns
   * a FeatureComponentProvider into the FeatureComponent; the property is declared with that
   * object's own type.
   */
  override val provideComponent: ProvideSellActivityDetailScreenComponent =
      ProvideSellActivityDetailScreenComponent
}
