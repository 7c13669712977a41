/*
 * Exposes a MapboxUiEventFragment through a component whose nested factory method returns the
 * component that callers read the fragment from.
 */
package com.galrotro.event.di

import com.galrotro.android.event.ui.MapboxUiEventFragment

public interface MapboxUiFragmentDagger_MapboxUiEventFragment_FeatureComponent {
    public val fragment: MapboxUiEventFragment

    public interface Factory {
        public fun provideMapboxUiFragmentDagger_MapboxUiEventFragment_FeatureComponent(): MapboxUiFragmentDagger_MapboxUiEventFragment_FeatureComponent
    }
}
