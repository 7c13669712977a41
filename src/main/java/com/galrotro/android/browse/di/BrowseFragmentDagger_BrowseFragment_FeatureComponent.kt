/*
 * Declares a component that exposes the BrowseFragment, with a nested Factory that supplies the
 * component.
 */
package com.galrotro.android.browse.di

import com.galrotro.android.browse.view.BrowseFragment

public interface BrowseFragmentDagger_BrowseFragment_FeatureComponent {
  public val fragment: BrowseFragment

  public interface Factory {
    public fun
        provideBrowseFragmentDagger_BrowseFragment_FeatureComponent():
        BrowseFragmentDagger_BrowseFragment_FeatureComponent
  }
}
