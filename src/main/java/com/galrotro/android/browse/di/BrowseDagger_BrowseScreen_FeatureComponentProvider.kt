/*
 * Interface that Anvil contributes to the ForViewDiscovery.View scope, exposing one method that
 * returns the browse screen's feature component.
 */
package com.galrotro.android.browse.di

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(ForViewDiscovery.View::class)
public interface BrowseDagger_BrowseScreen_FeatureComponentProvider {
  public fun provideBrowseDagger_BrowseScreen_FeatureComponent():
      BrowseDagger_BrowseScreen_FeatureComponent
}
