/*
 * Declares an empty Dagger module that Anvil contributes to DirectChildScope rather than AppScope.
 */
package com.galrotro.eventtickets.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(
  scope = DirectChildScope::class
)
public class EventTicketsFeatureDagger_ProvideScreen_ComposeFeatureDiscoveryModule
