/*
 * Feature-scoped Anvil subcomponent whose only exposed binding is the CheckoutFragment that
 * CheckoutFragmentFragmentProvider reads.
 */
package com.galrotro.checkout.di

import com.galrotro.anvil.feature.FeatureScope
import com.galrotro.checkout.view.CheckoutFragment
import com.squareup.anvil.annotations.MergeSubcomponent

@MergeSubcomponent(scope = FeatureScope::class)
@FeatureScope
public interface CheckoutFragment_Component {
  public val fragment: CheckoutFragment
}
