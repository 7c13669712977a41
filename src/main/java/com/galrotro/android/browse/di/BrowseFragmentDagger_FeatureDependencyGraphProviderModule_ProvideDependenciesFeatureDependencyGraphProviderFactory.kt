/*
 * Dagger Factory type for the FeatureDependencyGraphProvider of BrowseFragment.Dependencies. It
 * pairs with the empty BindingScope module above, and its companion object declares no members.
 */
package com.galrotro.android.browse.di

import com.galrotro.android.browse.view.BrowseFragment
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import dagger.internal.Factory

public class
BrowseFragmentDagger_FeatureDependencyGraphProviderModule_ProvideDependenciesFeatureDependencyGraphProviderFactory :
    Factory<FeatureDependencyGraphProvider<BrowseFragment.Dependencies>> {
  public override fun `get`(): FeatureDependencyGraphProvider<BrowseFragment.Dependencies> {
    throw NullPointerException()
  }

  public companion object
}
