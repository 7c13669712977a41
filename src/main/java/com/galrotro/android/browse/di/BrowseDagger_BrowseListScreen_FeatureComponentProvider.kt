/*
 * Interface that Anvil contributes to the ForViewDiscovery.Screen scope, exposing one method that
 * returns the browse list screen's feature component.
 */
package com.galrotro.android.browse.di

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(ForViewDiscovery.Screen::class)
public interface BrowseDagger_BrowseListScreen_FeatureComponentProvider {
  public fun provideBrowseDagger_BrowseListScreen_FeatureComponent():
      BrowseDagger_BrowseListScreen_FeatureComponent
}
