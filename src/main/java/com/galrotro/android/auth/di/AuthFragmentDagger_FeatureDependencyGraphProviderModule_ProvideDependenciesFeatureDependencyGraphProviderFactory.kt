/*
 * Declares a Dagger Factory keyed by FeatureDependencyGraphProvider<AuthFragment.Dependencies>.
 * ProvideDependenciesFeatureDependencyGraphProvider implements that same type by casting its
 * component provider to reach the graph component.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.view.AuthFragment
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import dagger.internal.Factory

public class AuthFragmentDagger_FeatureDependencyGraphProviderModule_ProvideDependenciesFeatureDependencyGraphProviderFactory :
    Factory<FeatureDependencyGraphProvider<AuthFragment.Dependencies>> {
    override fun get(): FeatureDependencyGraphProvider<AuthFragment.Dependencies> { throw NullPointerException() }

    public companion object {

    }
}
