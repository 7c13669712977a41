/*
 * Holds one payment method, possibly null, read from the JSON key "payment_method", and can be
 * passed between Android components as a Parcelable.
 */
package com.galrotro.api.model.response

import android.os.Parcelable
import com.galrotro.api.model.checkout.PaymentMethod
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PaymentMethodResponse(
    @JvmField
    @SerialName("payment_method")
    var paymentMethod: PaymentMethod?,
) : Parcelable
