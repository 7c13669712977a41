package com.galrotro.event.di

import com.squareup.anvil.annotations.ContributesTo

/**
 * Anvil merges this interface into the ApplicationScope component, so that component exposes the
 * accessor below.
 */
@ContributesTo(ApplicationScope::class)
public interface MapboxUiFragmentDagger_MapboxUiEventFragment_FeatureComponentProvider {
    fun provideMapboxUiFragmentDagger_MapboxUiEventFragment_FeatureComponent(): MapboxUiFragmentDagger_MapboxUiEventFragment_FeatureComponent
}
