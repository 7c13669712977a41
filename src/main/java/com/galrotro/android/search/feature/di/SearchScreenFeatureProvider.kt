/*
 * Describes the Compose search screen as a feature: it pairs a name with a lambda that builds the
 * screen's feature component from its factory.
 */
package com.galrotro.android.search.feature.di

import android.os.Parcelable

import com.galrotro.android.compose.view.core.PresentationRuntimeOnlyDependencies
import com.galrotro.android.search.presentation.SearchMessage
import com.galrotro.android.search.presentation.SearchModel
import com.galrotro.android.search.presentation.SearchProps
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.oolong.android.OolongRuntimeHelper

/**
 * The generic arguments tie together the dependency type, the component and the factory, so
 * provideComponent has to return exactly SearchDagger_SearchScreen_FeatureComponent. The class
 * only stores what it is given.
 */
@Suppress("ClassName")
public class SearchScreenFeatureProvider(
  override val name: String,
  override val provideComponent: (SearchDagger_SearchScreen_FeatureComponent.Factory) -> SearchDagger_SearchScreen_FeatureComponent,
) : ComposeFeatureProvider<PresentationRuntimeOnlyDependencies<OolongRuntimeHelper<SearchMessage, SearchModel, SearchProps, Parcelable>>, SearchDagger_SearchScreen_FeatureComponent, SearchDagger_SearchScreen_FeatureComponent.Factory>
