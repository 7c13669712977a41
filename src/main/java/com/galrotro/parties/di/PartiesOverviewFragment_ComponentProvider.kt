package com.galrotro.parties.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface PartiesOverviewFragment_ComponentProvider {
  /**
   * Used by provideComponent in PartiesOverviewFragmentFragmentProvider to build the component.
   */
  fun providePartiesOverviewFragment_Component(): PartiesOverviewFragment_Component
}
