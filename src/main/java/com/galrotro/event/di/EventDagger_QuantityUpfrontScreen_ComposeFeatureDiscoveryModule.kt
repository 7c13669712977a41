package com.galrotro.event.di

import com.squareup.anvil.annotations.ContributesTo
import dev.zacsweers.metro.AppScope
import dagger.Module

/**
 * Empty Dagger module contributed to AppScope through Anvil; it declares no bindings of its own.
 */
@ContributesTo(AppScope::class)
@Module
class EventDagger_QuantityUpfrontScreen_ComposeFeatureDiscoveryModule
