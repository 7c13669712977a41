/*
 * Picks the single price to display for an entity. It first resolves a pricing option, then reads
 * the matching price field and falls back to the other field. No feature flag is involved here, so
 * a stored preference, when present, always decides the option.
 */
package com.galrotro.pricing.core.logic

import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.domain.common.model.pricing.PricingOptionEntity
import com.galrotro.domain.common.model.pricing.PricingOptionEntityWithValue
import com.galrotro.pricing.core.repository.PricingPreferenceRepository
import dev.zacsweers.metro.Inject
import java.math.BigDecimal

public interface GetDisplayPriceLogic {
    public fun getDisplayPrice(
        pricingOptionEntityWithValue: PricingOptionEntityWithValue,
        pricingOptionEntity: PricingOptionEntity,
    ): BigDecimal?

    @Inject
    public class Impl(
        private val pricingPreferenceRepository: PricingPreferenceRepository,
    ) : GetDisplayPriceLogic {
        override fun getDisplayPrice(
            pricingOptionEntityWithValue: PricingOptionEntityWithValue,
            pricingOptionEntity: PricingOptionEntity,
        ): BigDecimal? {
            // Resolution order is the stored preference, then the entity's own default, then BASE.
            // A null at each step falls through to the next.
            val pricingOption =
                pricingPreferenceRepository.getPreferredPricingOption()
                    ?: pricingOptionEntity.pricingOptionDefault
                    ?: PricingOption.BASE

            // Each option prefers its own price and falls back to the other. For example, BASE
            // with basePrice null and allInPrice 120 returns 120. The result is null only when
            // both prices are null.
            return when (pricingOption) {
                PricingOption.BASE -> pricingOptionEntityWithValue.basePrice ?: pricingOptionEntityWithValue.allInPrice
                PricingOption.AIP -> pricingOptionEntityWithValue.allInPrice ?: pricingOptionEntityWithValue.basePrice
            }
        }


        // Builds a new Impl on each invoke, taking the repository from its provider at that
        // moment.
        public class MetroFactory(
            @JvmField public val pricingPreferenceRepository: dev.zacsweers.metro.Provider<PricingPreferenceRepository>,
        ) : dev.zacsweers.metro.Provider<Impl> {
            override fun invoke(): Impl = Impl(pricingPreferenceRepository())
        }
    }
}
