/*
 * Receives shipping API errors. Showing is left to the fragment's shipping error display, and
 * resetting clears the recorded shipping errors and the shipping addresses view's error.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.domain.common.model.error.ApiError

class ShippingErrorReceiver3(private val fragment: LegacyCheckoutFragment) : ApiErrorReceiver {
    override fun resetError() {
        fragment.fragmentState.shippingErrors.clear()
        fragment.checkoutSectionsBinding.includeShipping.viewShippingAddresses.resetError()
    }

    override fun showError(apiError: ApiError) {
        fragment.showShippingError(apiError)
    }
}
