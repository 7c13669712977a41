/*
 * Adds a search screen feature provider to a multibound set of ComposeFeatureProvider in the app
 * scope, keyed by the presentation class's fully qualified name.
 */
package com.galrotro.android.search.feature.di

import com.galrotro.android.search.presentation.SearchPresentation
import com.galrotro.di.feature.ComposeFeatureProvider

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoSet
import dev.zacsweers.metro.Provides

@ContributesTo(AppScope::class)
@BindingContainer
object SearchDagger_SearchScreen_ComposeFeatureDiscoveryModule {

  @Provides
  @IntoSet
  fun provideSearchScreenFeatureProvider(): ComposeFeatureProvider<*, *, *> = SearchScreenFeatureProvider(
    name = SearchPresentation::class.qualifiedName!!,
    provideComponent = { factory -> factory.provideSearchDagger_SearchScreen_FeatureComponent() },
  )
}
