/*
 * Defines a Dagger module with no members, which Anvil contributes into AppScope.
 */
package com.galrotro.eventtickets.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(AppScope::class)
public class EventTicketsFeatureDagger_ProvideScreen_RuntimeHelperModule
