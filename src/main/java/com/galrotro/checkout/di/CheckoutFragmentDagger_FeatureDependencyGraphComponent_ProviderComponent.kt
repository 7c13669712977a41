/*
 * Contributed to ApplicationScope so the application component can hand out the feature-dependency
 * subcomponent. DependenciesFeatureDependencyGraphProvider reaches it by casting its
 * FeatureComponentProvider to this type.
 */
package com.galrotro.checkout.di

import com.galrotro.android.di.application.ApplicationScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(ApplicationScope::class)
internal interface CheckoutFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent {
  public fun provideCheckoutFragmentDagger_FeatureDependencyGraphComponent():
      CheckoutFragmentDagger_FeatureDependencyGraphComponent
}
