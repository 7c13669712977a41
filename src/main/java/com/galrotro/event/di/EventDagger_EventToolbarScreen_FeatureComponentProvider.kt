package com.galrotro.event.di

import com.squareup.anvil.annotations.ContributesTo

/**
 * Anvil adds this interface to components of OolongReferingComponentDependenciesScope.
 */
@ContributesTo(OolongReferingComponentDependenciesScope::class)
public interface EventDagger_EventToolbarScreen_FeatureComponentProvider {
    public fun provideEventDagger_EventToolbarScreen_FeatureComponent(): EventDagger_EventToolbarScreen_FeatureComponent
}
