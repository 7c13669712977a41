/*
 * Picks the price to display from a pair of all-in and base prices. The user's stored preference
 * wins, then the entity's default option, then BASE. If the chosen price is missing, the other one
 * is used instead.
 */
package com.galrotro.pricing.core.domain

import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.domain.common.model.pricing.PricingOptionEntity
import com.galrotro.domain.common.model.pricing.PricingOptionEntityWithValue
import com.galrotro.pricing.core.repository.PricingPreferenceRepository
import java.math.BigDecimal

interface GetDisplayPriceLogic {
  fun getDisplayPrice(
    allInAndBasePrice: PricingOptionEntityWithValue,
    pricingOptionEntity: PricingOptionEntity,
  ): BigDecimal?

  class Impl(
    private val pricingPreferenceRepository: PricingPreferenceRepository,
  ) : GetDisplayPriceLogic {
    override fun getDisplayPrice(
      allInAndBasePrice: PricingOptionEntityWithValue,
      pricingOptionEntity: PricingOptionEntity,
    ): BigDecimal? {
      // Example: with no stored preference and an entity default of AIP, AIP is chosen; if both
      // are null, BASE is chosen.
      val desiredPricingOption = pricingPreferenceRepository.getPreferredPricingOption()
        ?: pricingOptionEntity.pricingOptionDefault
        ?: PricingOption.BASE

      // The when has no else branch, so a new PricingOption value must get its own branch here.
      return when (desiredPricingOption) {
        // Falls back to the all-in price, so the result is null only when both prices are null.
        PricingOption.BASE -> {
          allInAndBasePrice.basePrice ?: allInAndBasePrice.allInPrice
        }
        PricingOption.AIP -> {
          allInAndBasePrice.allInPrice ?: allInAndBasePrice.basePrice
        }
      }
    }
  }
}
