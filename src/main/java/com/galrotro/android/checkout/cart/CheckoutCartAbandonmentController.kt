/*
 * Contract for abandoning the cart behind a purchase response, which may be null.
 */
package com.galrotro.android.checkout.cart

import com.galrotro.api.model.checkout.PurchaseApiResponse

interface CheckoutCartAbandonmentController {
    fun abandonCart(response: PurchaseApiResponse?)
}
