package com.galrotro.parties.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface PartiesAuthRedirectFragment_ComponentProvider {
  /**
   * Used by provideComponent in PartiesAuthRedirectFragmentFragmentProvider to build the component.
   */
  fun providePartiesAuthRedirectFragment_Component(): PartiesAuthRedirectFragment_Component
}
