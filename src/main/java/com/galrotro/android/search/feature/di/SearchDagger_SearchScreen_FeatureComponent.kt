/*
 * Declares the component contract for the Compose search screen: it exposes runtime-only
 * presentation dependencies built around an Oolong runtime helper typed to search messages, model
 * and props.
 */
package com.galrotro.android.search.feature.di

import android.os.Parcelable

import com.galrotro.android.compose.view.core.PresentationRuntimeOnlyDependencies
import com.galrotro.android.search.presentation.SearchMessage
import com.galrotro.android.search.presentation.SearchModel
import com.galrotro.android.search.presentation.SearchProps
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper

@Suppress("ClassName")
public interface SearchDagger_SearchScreen_FeatureComponent : FeatureComponent<PresentationRuntimeOnlyDependencies<OolongRuntimeHelper<SearchMessage, SearchModel, SearchProps, Parcelable>>> {
  /**
   * The factory is implemented elsewhere in the graph. SearchScreenFeatureProvider's
   * provideComponent lambda calls it to create the component when the screen needs it.
   */
  public interface Factory {
    public fun provideSearchDagger_SearchScreen_FeatureComponent(): SearchDagger_SearchScreen_FeatureComponent
  }
}
