package com.galrotro.mytickets.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface MyTicketsFragment_ComponentProvider {
  /**
   * Used by provideComponent in MyTicketsFragmentFragmentProvider to build the component.
   */
  fun provideMyTicketsFragment_Component(): MyTicketsFragment_Component
}
