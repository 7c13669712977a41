/*
 * Screen-ready state for the quantity picker: Disabled carries no data, while Enabled holds the
 * quantity options, the pricing option, feature flags, an optional banner, and callbacks for
 * picking a quantity or clicking the banner.
 */
package com.galrotro.event.presentation.quantityupfront

import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.event.presentation.props.EventInfoBannerProps
import kotlinx.collections.immutable.ImmutableSet

sealed interface Props {
    data object Disabled : Props

    /**
     * QuantityOption wraps a Long but is not itself a Props, so it is used as an element inside
     * Enabled.
     */
    @JvmInline
    value class QuantityOption(val value: Long)

    data class Enabled(
        val isCompactMode: Boolean,
        val quantities: ImmutableSet<QuantityOption>,
        val onSelectionClicked: (QuantityOption) -> Unit,
        val pricingOption: PricingOption,
        val verifiedByGalroTroEnabled: Boolean,
        val aipViewEnabled: Boolean,
        val eventInfoBanner: EventInfoBannerProps?,
        val onEventInfoBannerClicked: () -> Unit,
    ) : Props
}
