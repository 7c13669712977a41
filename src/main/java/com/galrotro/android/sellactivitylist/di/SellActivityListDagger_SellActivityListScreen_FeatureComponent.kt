/*
 * Declares the feature component for the sell activity list screen. Its FeatureComponent type
 * argument ties the presentation dependencies to an OolongRuntimeHelper over this screen's
 * message, model, props and Parcelable types, plus its provided effects.
 */
package com.galrotro.android.sellactivitylist.di

import android.os.Parcelable

import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.sellactivitylist.presentation.SellActivityListMessage
import com.galrotro.android.sellactivitylist.presentation.SellActivityListModel
import com.galrotro.android.sellactivitylist.presentation.SellActivityListProvidedEffects
import com.galrotro.android.sellactivitylist.presentation.props.SellActivityListProps
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper

public interface SellActivityListDagger_SellActivityListScreen_FeatureComponent : FeatureComponent<PresentationDependencies<OolongRuntimeHelper<SellActivityListMessage, SellActivityListModel, SellActivityListProps, @JvmSuppressWildcards Parcelable>, SellActivityListProvidedEffects>> {
  public interface Factory {
    /**
     * The only way shown to obtain this component.
     */
    public fun provideSellActivityListDagger_SellActivityListScreen_FeatureComponent():
        SellActivityListDagger_SellActivityListScreen_FeatureComponent
  }
}
