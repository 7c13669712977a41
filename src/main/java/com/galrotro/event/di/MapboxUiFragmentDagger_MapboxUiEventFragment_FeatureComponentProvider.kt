package com.galrotro.event.di

import com.squareup.anvil.annotations.ContributesTo
import dev.zacsweers.metro.AppScope

/**
 * Anvil merges this interface into the AppScope component, so that component exposes the
 * accessor below.
 */
@ContributesTo(AppScope::class)
public interface MapboxUiFragmentDagger_MapboxUiEventFragment_FeatureComponentProvider {
    fun provideMapboxUiFragmentDagger_MapboxUiEventFragment_FeatureComponent(): MapboxUiFragmentDagger_MapboxUiEventFragment_FeatureComponent
}
