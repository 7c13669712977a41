/*
 * Adds an accessor for PartiesFragment_Component to the app component merged for AppScope.
 */
package com.galrotro.parties.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface PartiesFragment_ComponentProvider {
  fun providePartiesFragment_Component(): PartiesFragment_Component
}
