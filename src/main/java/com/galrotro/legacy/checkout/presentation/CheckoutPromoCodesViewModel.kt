/*
 * Bundles promo code view models, the selected ones, a title and an optional subtitle.
 */
package com.galrotro.legacy.checkout.presentation

data class CheckoutPromoCodesViewModel(
    val viewModels: List<CheckoutPromoCodeViewModel>,
    val selected: List<CheckoutPromoCodeViewModel>,
    val title: String,
    val subtitle: String?
)
