package com.galrotro.parties.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface PartiesRemoveGuestsFragment_ComponentProvider {
  /**
   * Used by provideComponent in PartiesRemoveGuestsFragmentFragmentProvider to build the component.
   */
  fun providePartiesRemoveGuestsFragment_Component(): PartiesRemoveGuestsFragment_Component
}
