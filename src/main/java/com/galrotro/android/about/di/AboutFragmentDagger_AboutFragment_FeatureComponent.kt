/*
 * Declares a component that exposes an AboutFragment, with a nested factory that creates it
 * without arguments.
 */
package com.galrotro.android.about.di

import com.galrotro.android.about.view.AboutFragment

public interface AboutFragmentDagger_AboutFragment_FeatureComponent {
    public val fragment: AboutFragment

    public interface Factory {
        public fun provideAboutFragmentDagger_AboutFragment_FeatureComponent(
        ): AboutFragmentDagger_AboutFragment_FeatureComponent
    }
}
