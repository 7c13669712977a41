package com.galrotro.parties.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface PartiesCreationFragment_ComponentProvider {
  /**
   * Used by provideComponent in PartiesCreationFragmentFragmentProvider to build the component.
   */
  fun providePartiesCreationFragment_Component(): PartiesCreationFragment_Component
}
