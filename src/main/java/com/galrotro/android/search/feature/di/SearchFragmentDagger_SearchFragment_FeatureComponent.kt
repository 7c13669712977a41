/*
 * Declares the component that hands out a SearchFragment instance, plus its creating factory.
 */
package com.galrotro.android.search.feature.di

import com.galrotro.android.search.view.SearchFragment

@Suppress("ClassName")
public interface SearchFragmentDagger_SearchFragment_FeatureComponent {
  public fun getFragment(): SearchFragment

  public interface Factory {
    public fun provideSearchFragmentDagger_SearchFragment_FeatureComponent(): SearchFragmentDagger_SearchFragment_FeatureComponent
  }
}
