/*
 * What the toolbar renders: Loading until both results succeed, then the chosen option and popup
 * flag.
 */
package com.galrotro.event.presentation.toolbar

import com.galrotro.domain.common.model.pricing.PricingOption

sealed interface Props {
    data object Loading : Props

    data class Loaded(
        val showAipPopup: Boolean,
        val pricingOption: PricingOption,
    ) : Props
}
