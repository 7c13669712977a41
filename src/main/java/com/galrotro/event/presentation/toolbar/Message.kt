/*
 * Effect results fed back into update. The quantity result may be null, but the pricing result
 * never is.
 */
package com.galrotro.event.presentation.toolbar

import com.galrotro.domain.common.model.pricing.PricingOption

sealed interface Message {
    data class QuantitySelectionResult(val result: Long?) : Message
    data class PricingOptionResult(val result: PricingOption) : Message
}
