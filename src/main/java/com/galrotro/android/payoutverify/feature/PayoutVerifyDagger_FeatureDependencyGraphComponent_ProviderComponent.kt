/*
 * Anvil merges this interface into components built for FeatureScope, which gives them a factory
 * method for the dependency graph subcomponent.
 */
package com.galrotro.android.payoutverify.feature

import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(FeatureScope::class)
internal interface PayoutVerifyDagger_FeatureDependencyGraphComponent_ProviderComponent {
  /**
   * The provider module reaches this method by casting its FeatureComponentProvider to this
   * interface.
   */
  public fun providePayoutVerifyDagger_FeatureDependencyGraphComponent():
      PayoutVerifyDagger_FeatureDependencyGraphComponent
}
