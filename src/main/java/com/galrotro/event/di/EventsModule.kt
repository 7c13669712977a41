/*
 * Dagger module contributed to AppScope through Anvil, declaring no bindings.
 */
package com.galrotro.event.di

import com.squareup.anvil.annotations.ContributesTo
import dev.zacsweers.metro.AppScope
import dagger.Module

@ContributesTo(AppScope::class)
@Module
public abstract class EventsModule {
    companion object
}
