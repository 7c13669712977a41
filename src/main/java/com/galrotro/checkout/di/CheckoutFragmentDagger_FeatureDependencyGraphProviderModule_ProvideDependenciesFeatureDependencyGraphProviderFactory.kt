/*
 * Dagger Factory typed to supply the FeatureDependencyGraphProvider for
 * CheckoutFragment.Dependencies, the same interface DependenciesFeatureDependencyGraphProvider
 * implements. Its companion object has no members.
 */
package com.galrotro.checkout.di

import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.checkout.view.CheckoutFragment
import dagger.internal.Factory

internal class CheckoutFragmentDagger_FeatureDependencyGraphProviderModule_ProvideDependenciesFeatureDependencyGraphProviderFactory
    : Factory<FeatureDependencyGraphProvider<CheckoutFragment.Dependencies>> {
  override fun get(): FeatureDependencyGraphProvider<CheckoutFragment.Dependencies> =
      throw NullPointerException()

  public companion object
}
