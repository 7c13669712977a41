/*
 * Holds promo code UI state: whether the section is expanded, plus the new and optimistically
 * selected code ids.
 */
package com.galrotro.checkout.presentation

data class PromoCodesModel(
    val isSectionExpanded: Boolean,
    val newPromoCodeId: String?,
    val optimisticallySelectedPromoCodeId: String?,
) {

    companion object
}
