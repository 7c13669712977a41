/*
 * An extension on Model that combines the cart's loading state with the market's settings.
 */
package com.galrotro.checkout.presentation

import com.galrotro.checkout.core.model.Cart
import com.galrotro.checkout.core.model.totalPrice
import java.math.BigDecimal

/**
 * Returns whether the model is eligible for GPay.
 */
internal fun Model.listingSupportsGPay(): Boolean {
    val cart: Cart? = cartAsync.successOrNull()
    // An unloaded cart or a null total passes the price check, because null never equals zero's
    // signum, so only a loaded total of exactly zero fails it.
    return (
        cart?.totalPrice?.signum() != BigDecimal.ZERO.signum() &&
            args.listing.market.characteristics.isSupportsGooglePay
    )
}
