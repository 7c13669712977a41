/*
 * Supplies the CheckoutFragment.Dependencies graph. It treats the injected
 * FeatureComponentProvider as the application-scoped ProviderComponent and asks it for the
 * feature-scoped subcomponent.
 */
package com.galrotro.checkout.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.checkout.view.CheckoutFragment

internal class DependenciesFeatureDependencyGraphProvider public constructor(
  private val featureComponentProvider: FeatureComponentProvider,
) : FeatureDependencyGraphProvider<CheckoutFragment.Dependencies> {
  /**
   * The unchecked cast throws ClassCastException unless the injected provider also implements the
   * ProviderComponent interface.
   */
  public override fun `provide`(): FeatureDependencyGraph<CheckoutFragment.Dependencies> =
      (featureComponentProvider as CheckoutFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent).provideCheckoutFragmentDagger_FeatureDependencyGraphComponent()
}
