/*
 * Declares the feature component for the browse list screen. Its FeatureComponent payload is
 * presentation dependencies built on an Oolong runtime helper over the list screen's Message,
 * Model and Props, plus BrowseListProvidedEffects. The nested Factory returns the component.
 */
package com.galrotro.android.browse.di

import android.os.Parcelable

import com.galrotro.android.browse.presentation.list.BrowseListProvidedEffects
import com.galrotro.android.browse.presentation.list.Message
import com.galrotro.android.browse.presentation.list.Model
import com.galrotro.android.browse.presentation.list.Props
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper

public interface BrowseDagger_BrowseListScreen_FeatureComponent :
    FeatureComponent<PresentationDependencies<OolongRuntimeHelper<Message, Model, Props, Parcelable>, BrowseListProvidedEffects>> {
  public interface Factory {
    public fun provideBrowseDagger_BrowseListScreen_FeatureComponent():
        BrowseDagger_BrowseListScreen_FeatureComponent
  }
}
