/*
 * Declares an empty Dagger module that Anvil contributes to DirectChildScope.
 */
package com.galrotro.eventtickets.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(
  scope = DirectChildScope::class
)
public class EventTicketsFragment_FragmentFeatureProviderModule
