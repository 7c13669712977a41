/*
 * Declares a component that serves as the FeatureDependencyGraph for AboutFragment.Dependencies,
 * with a nested factory that creates it without arguments.
 */
package com.galrotro.android.about.di

import com.galrotro.android.about.view.AboutFragment
import com.galrotro.android.dagger.view.FeatureDependencyGraph

public interface AboutFragmentDagger_FeatureDependencyGraphComponent :
    FeatureDependencyGraph<AboutFragment.Dependencies> {
    public interface Factory {
        public fun provideAboutFragmentDagger_FeatureDependencyGraphComponent(
        ): AboutFragmentDagger_FeatureDependencyGraphComponent
    }
}
