package com.galrotro.parties.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface PartiesShareFragment_ComponentProvider {
  /**
   * Used by provideComponent in PartiesShareFragmentFragmentProvider to build the component.
   */
  fun providePartiesShareFragment_Component(): PartiesShareFragment_Component
}
