/*
 * Groups every promo code option, the selected subset, and a title with an optional subtitle.
 */
package com.galrotro.android.ui.views.model.checkoutpromocode

data class CheckoutPromoCodesViewModel(
    val viewModels: List<CheckoutPromoCodeViewModel>,
    val selected: List<CheckoutPromoCodeViewModel>,
    val title: String,
    val subtitle: String?,
)
