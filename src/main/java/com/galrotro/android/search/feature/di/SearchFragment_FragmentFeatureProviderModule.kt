/*
 * Adds the search fragment's feature provider to a multibound set of FragmentFeatureProvider,
 * named by SearchFragment's fully qualified class name.
 */
package com.galrotro.android.search.feature.di

import com.galrotro.android.search.view.SearchFragment
import com.galrotro.di.feature.FragmentFeatureProvider

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.IntoSet
import dev.zacsweers.metro.Provides

@BindingContainer
@Suppress("ClassName")
public object SearchFragment_FragmentFeatureProviderModule {
  @Provides
  @IntoSet
  fun provideSearchFragmentProvider(): FragmentFeatureProvider<*, *, *> = SearchFragmentFeatureProvider(
    name = SearchFragment::class.qualifiedName!!,
    provideFragment = { component -> component.getFragment() },
    provideComponent = { factory -> factory.provideSearchFragmentDagger_SearchFragment_FeatureComponent() },
  )
}
