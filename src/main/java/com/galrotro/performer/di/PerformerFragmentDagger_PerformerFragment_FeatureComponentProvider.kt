/*
 * Anvil contributes this interface to the AppScope component, and the provideComponent lambda of
 * PerformerFragmentFeatureProvider calls its single method to obtain the fragment's feature
 * component.
 */
package com.galrotro.performer.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
public interface PerformerFragmentDagger_PerformerFragment_FeatureComponentProvider {
  public fun providePerformerFragmentDagger_PerformerFragment_FeatureComponent():
      PerformerFragmentDagger_PerformerFragment_FeatureComponent
}
