/*
 * Anvil contributes this interface to the AppScope component, so that component exposes a method
 * returning PerformerDagger_PerformerScreen_FeatureComponent, and PerformerScreenFeatureProvider's
 * provideComponent calls it.
 */
package com.galrotro.performer.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
public interface PerformerDagger_PerformerScreen_FeatureComponentProvider {
  public fun providePerformerDagger_PerformerScreen_FeatureComponent():
      PerformerDagger_PerformerScreen_FeatureComponent
}
