/*
 * Pairs two PricingOption values in argument order, usable wherever a two-argument pairing
 * function is expected.
 */
package com.galrotro.android.listings.core

import com.galrotro.domain.common.model.pricing.PricingOption

internal object PricingOptionPair : (PricingOption, PricingOption) -> Pair<PricingOption, PricingOption> {
  override fun invoke(p1: PricingOption, p2: PricingOption): Pair<PricingOption, PricingOption> {
    return Pair(p1, p2)
  }
}
