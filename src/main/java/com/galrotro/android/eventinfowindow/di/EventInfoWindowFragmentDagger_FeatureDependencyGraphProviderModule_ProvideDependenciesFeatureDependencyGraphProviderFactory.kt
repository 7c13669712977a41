/*
 * Dagger factory typed to supply a FeatureDependencyGraphProvider for
 * EventInfoWindowFragment.Dependencies; it has no constructor arguments and an empty companion
 * object.
 */
package com.galrotro.android.eventinfowindow.di

import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.eventinfowindow.view.EventInfoWindowFragment
import dagger.internal.Factory

public class EventInfoWindowFragmentDagger_FeatureDependencyGraphProviderModule_ProvideDependenciesFeatureDependencyGraphProviderFactory :
    Factory<FeatureDependencyGraphProvider<EventInfoWindowFragment.Dependencies>> {
  public override fun `get`(): FeatureDependencyGraphProvider<EventInfoWindowFragment.Dependencies> = throw NullPointerException()

  public companion object
}
