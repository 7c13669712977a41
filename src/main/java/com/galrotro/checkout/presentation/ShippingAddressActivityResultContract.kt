/*
 * Declares the activity result contract that takes Params and returns the chosen ShippingAddress,
 * or null.
 */
package com.galrotro.checkout.presentation

import androidx.activity.result.contract.ActivityResultContract

import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.java.tracker.TsmEnumUserShippingUiOrigin

abstract class ShippingAddressActivityResultContract :
    ActivityResultContract<ShippingAddressActivityResultContract.Params, ShippingAddress?>() {
    /**
     * Only shippingAddress is required; the payment method defaults to null and the UI origin to
     * CHECKOUT.
     */
    data class Params(
        val shippingAddress: ShippingAddress?,
        val paymentMethod: PaymentMethod? = null,
        val uiOrigin: TsmEnumUserShippingUiOrigin = TsmEnumUserShippingUiOrigin.CHECKOUT,
    )
}
