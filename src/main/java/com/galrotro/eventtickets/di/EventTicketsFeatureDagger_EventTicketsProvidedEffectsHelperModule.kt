/*
 * Declares an empty Dagger module that Anvil contributes to the AppScope component.
 */
package com.galrotro.eventtickets.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(AppScope::class)
public class EventTicketsFeatureDagger_EventTicketsProvidedEffectsHelperModule
