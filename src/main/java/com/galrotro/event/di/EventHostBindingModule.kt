package com.galrotro.event.di

import com.squareup.anvil.annotations.ContributesTo
import dev.zacsweers.metro.AppScope
import dagger.Module

/**
 * Abstract Dagger module contributed to AppScope, with no bindings declared in its body.
 */
@Module
@ContributesTo(AppScope::class)
abstract class EventHostBindingModule
