/*
 * Dagger Factory whose get() builds a CheckoutFragmentFragmentProvider on each call through the
 * static provide method.
 */
package com.galrotro.checkout.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.checkout.view.CheckoutFragment
import dagger.internal.Factory

public class CheckoutFragment_Module_ProvideCheckoutFragmentFragmentProviderFactory :
    Factory<FragmentFeatureProvider<*, *, *>> {
  override fun get(): FragmentFeatureProvider<*, *, *> {
    return provideCheckoutFragmentFragmentProvider()
  }

  public companion object {
    @JvmStatic
    public fun provideCheckoutFragmentFragmentProvider() : CheckoutFragmentFragmentProvider {
      // The fully qualified class name becomes the feature name. The !! holds because
      // CheckoutFragment is a named, non-local class.
      return CheckoutFragmentFragmentProvider(CheckoutFragment::class.qualifiedName!!)
    }
  }
}
