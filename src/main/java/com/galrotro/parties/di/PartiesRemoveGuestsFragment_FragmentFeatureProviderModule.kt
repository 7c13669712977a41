package com.galrotro.parties.di

import com.galrotro.dagger.scope.FragmentScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

/**
 Provides an implementation of the [com.galrotro.anvil.feature.FragmentFeatureProvider] interface
 to access a fragment and its component.
 */
@Module
@ContributesTo(scope = FragmentScope::class)
class PartiesRemoveGuestsFragment_FragmentFeatureProviderModule
