/*
 * Declares the feature component for the browse screen. Its payload is presentation dependencies
 * built on an Oolong runtime helper over that screen's Message, Model and Props, plus
 * BrowseProvidedEffects. The nested Factory returns the component.
 */
package com.galrotro.android.browse.di

import android.os.Parcelable

import com.galrotro.android.browse.presentation.BrowseProvidedEffects
import com.galrotro.android.browse.presentation.Message
import com.galrotro.android.browse.presentation.Model
import com.galrotro.android.browse.presentation.Props
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper

public interface BrowseDagger_BrowseScreen_FeatureComponent :
    FeatureComponent<PresentationDependencies<OolongRuntimeHelper<Message, Model, Props, Parcelable>, BrowseProvidedEffects>> {
  public interface Factory {
    public fun provideBrowseDagger_BrowseScreen_FeatureComponent():
        BrowseDagger_BrowseScreen_FeatureComponent
  }
}
