/*
 * Pairs a feature name with two lambdas for the search fragment. One builds the component from its
 * factory, and the other pulls the fragment from that component.
 */
package com.galrotro.android.search.feature.di

import com.galrotro.android.search.view.SearchFragment
import com.galrotro.di.feature.FragmentFeatureProvider

/**
 * The class stores only the constructor values and adds no logic, so callers decide when each
 * lambda runs.
 */
@Suppress("ClassName")
public class SearchFragmentFeatureProvider(
  override val name: String,
  override val provideFragment: (SearchFragmentDagger_SearchFragment_FeatureComponent) -> SearchFragment,
  override val provideComponent: (SearchFragmentDagger_SearchFragment_FeatureComponent.Factory) -> SearchFragmentDagger_SearchFragment_FeatureComponent,
) : FragmentFeatureProvider<SearchFragment, SearchFragmentDagger_SearchFragment_FeatureComponent, SearchFragmentDagger_SearchFragment_FeatureComponent.Factory>
