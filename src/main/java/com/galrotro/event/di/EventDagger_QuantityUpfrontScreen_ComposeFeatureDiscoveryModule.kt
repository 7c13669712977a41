package com.galrotro.event.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

/**
 * Dagger names each factory after its module; the factory for this module is
 * ..._ProvideQuantityUpfrontScreenFeatureProviderFactory.
 */
@ContributesTo
@Module
class EventDagger_QuantityUpfrontScreen_ComposeFeatureDiscoveryModule
