/*
 * Interface that Anvil contributes to BindingScope, exposing one method that returns the browse
 * fragment's feature component for BrowseFragmentDagger.
 */
package com.galrotro.android.browse.di

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(BindingScope::class)
public interface BrowseFragmentDagger_BrowseFragment_FeatureComponentProvider {
  public fun provideBrowseFragmentDagger_BrowseFragment_FeatureComponent():
      BrowseFragmentDagger_BrowseFragment_FeatureComponent
}
