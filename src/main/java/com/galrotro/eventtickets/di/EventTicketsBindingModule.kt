/*
 * Declares an abstract Dagger module with no bindings, which Anvil contributes to AppScope.
 */
package com.galrotro.eventtickets.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(AppScope::class)
@Module
public abstract class EventTicketsBindingModule {
}
