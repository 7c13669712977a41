/*
 * Describes the sell-activity list screen as a ComposeFeatureProvider: name identifies the
 * feature, and provideComponent obtains its component. The three type arguments tie together three
 * things. The first is the presentation dependencies: an OolongRuntimeHelper over the list's
 * message, model and props types, plus its provided effects. The second is the feature component
 * type, and the third is the provider interface that the lambda reads from. The discovery factory
 * builds this class with the qualified name of SellActivityListPresentation. Callers then pass an
 * implementation of the provider interface to provideComponent.
 */
package com.galrotro.android.sellactivitylist.di

import android.os.Parcelable

import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.sellactivitylist.presentation.SellActivityListMessage
import com.galrotro.android.sellactivitylist.presentation.SellActivityListModel
import com.galrotro.android.sellactivitylist.presentation.SellActivityListProvidedEffects
import com.galrotro.android.sellactivitylist.presentation.props.SellActivityListProps
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.oolong.android.OolongRuntimeHelper

public class SellActivityListScreenFeatureProvider(
  public override val name: String,
) : ComposeFeatureProvider<PresentationDependencies<OolongRuntimeHelper<SellActivityListMessage, SellActivityListModel, SellActivityListProps, Parcelable>, SellActivityListProvidedEffects>, SellActivityListDagger_SellActivityListScreen_FeatureComponent, SellActivityListDagger_SellActivityListScreen_FeatureComponentProvider> {
  /**
   * The lambda keeps no state and caches nothing, so whether repeated calls share a component
   * depends entirely on the provider passed in.
   */
  public override val provideComponent:
      (SellActivityListDagger_SellActivityListScreen_FeatureComponentProvider) ->
      SellActivityListDagger_SellActivityListScreen_FeatureComponent =
      { provider -> provider.provideSellActivityListDagger_SellActivityListScreen_FeatureComponent() }
}
