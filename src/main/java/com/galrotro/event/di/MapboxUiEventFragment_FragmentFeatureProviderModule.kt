package com.galrotro.event.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo
@Module
class MapboxUiEventFragment_FragmentFeatureProviderModule
