/*
 * Dagger Factory typed to yield the feature dependency graph provider for the bulk event selection
 * fragment's Dependencies; it takes no constructor arguments and its companion object declares no
 * members.
 */
package com.galrotro.android.bulkeventselection.di

import com.galrotro.android.bulkeventselection.view.BulkEventSelectionFragment
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import dagger.internal.Factory

internal class BulkEventSelectionFragmentDagger_FeatureDependencyGraphProviderModule_ProvideDependenciesFeatureDependencyGraphProviderFactory :
    Factory<FeatureDependencyGraphProvider<BulkEventSelectionFragment.Dependencies>> {
    override fun get(): FeatureDependencyGraphProvider<BulkEventSelectionFragment.Dependencies> =
        throw NullPointerException()

    public companion object
}
