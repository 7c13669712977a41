/*
 * Chooses the pricing option an event screen starts with. The feature flag is checked before
 * anything else, so when it is on, the repository is never read.
 */
package com.galrotro.pricing.core.logic

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.PricingOptionDefaults
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.pricing.core.repository.PricingPreferenceRepository
import dev.zacsweers.metro.Inject

public interface GetDefaultPricingOptionLogic {
    public operator fun invoke(
        event: Event,
        isBasePriceOnlyFeatureFlagEnabled: Boolean,
    ): PricingOption

    @Inject
    public class Impl(
        private val repository: PricingPreferenceRepository,
    ) : GetDefaultPricingOptionLogic {
        override operator fun invoke(
            event: Event,
            isBasePriceOnlyFeatureFlagEnabled: Boolean,
        ): PricingOption {
            // With the flag on, the result is always BASE, even when the user has stored AIP as
            // their preference.
            if (isBasePriceOnlyFeatureFlagEnabled) {
                return PricingOption.BASE
            }

            // Stored user preference first, then the event screen default, then base price.
            return repository.getPreferredPricingOption()
                ?: PricingOptionDefaults.onEventScreen(event)
                    .pricingOptionDefault
                ?: PricingOption.BASE
        }
    }
}
