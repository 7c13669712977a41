package com.galrotro.event.di

import com.squareup.anvil.annotations.ContributesTo
import dev.zacsweers.metro.AppScope
import dagger.Module

/**
 * Internal Dagger module contributed to AppScope through Anvil; it declares no bindings.
 */
@ContributesTo(AppScope::class)
@Module
internal class EventDagger_QuantityUpfrontScreen_RuntimeHelperModule
