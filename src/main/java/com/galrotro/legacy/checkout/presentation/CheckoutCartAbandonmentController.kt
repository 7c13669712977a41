package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.checkout.PurchaseApiResponse

/**
 * Responsible for handling state logic for
 * [CheckoutCartAbandonmentControllerImpl].
 */
interface CheckoutCartAbandonmentController {
    /**
     * Sends the cart abandonment request with the cart id from the passed in purchase response.
     */
    fun abandonCart(response: PurchaseApiResponse?)
}
