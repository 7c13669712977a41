/*
 * Describes how to obtain CheckoutFragment as a named feature. provideComponent asks a
 * CheckoutFragment_ComponentProvider for the CheckoutFragment_Component, and provideFragment then
 * takes the fragment from that component. Because the fragment lambda needs the component, the
 * component lambda must run first.
 */
package com.galrotro.checkout.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.checkout.view.CheckoutFragment

public class CheckoutFragmentFragmentProvider public constructor(
  public override val name: String,
) : FragmentFeatureProvider<CheckoutFragment, CheckoutFragment_Component,
    CheckoutFragment_ComponentProvider> {
  public override val provideFragment: (CheckoutFragment_Component) -> CheckoutFragment = { component ->
    component.fragment
  }

  public override val provideComponent: (CheckoutFragment_ComponentProvider) -> CheckoutFragment_Component =
      { provider -> provider.provideCheckoutFragment_Component() }
}
