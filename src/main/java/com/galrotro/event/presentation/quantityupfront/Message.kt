/*
 * Inputs to the quantity-upfront screen logic: a chosen quantity, loaded listings with sale and
 * redirect flags and an optional banner, a previously stored quantity filter, or a banner click.
 */
package com.galrotro.event.presentation.quantityupfront

import com.galrotro.domain.common.model.listings.ApiEventInfoBanner
import com.galrotro.domain.common.model.listings.ListingsFilter

sealed interface Message {

    @JvmInline
    value class QuantitySelected(
        val selectedQuantity: Long
    ) : Message

    /**
     * The listings are untyped here, so consumers must cast each element themselves.
     */
    data class RetrievedListingsAndModes(
        val listings: List<*>,
        val isRemediationRequired: Boolean,
        val isAvailableForSale: Boolean,
        val shouldRedirectToMobileWeb: Boolean,
        val eventInfoBanner: ApiEventInfoBanner?,
    ) : Message

    @JvmInline
    value class RetrievedExistingQuantityFilter(
        val value: ListingsFilter.Quantity?,
    ) : Message

    data object EventInfoBannerClicked : Message
}
