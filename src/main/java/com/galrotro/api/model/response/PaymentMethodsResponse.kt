/*
 * Holds response metadata, a list of payment methods and the available payment items, read from
 * snake_case JSON keys and passable between Android components as a Parcelable.
 */
package com.galrotro.api.model.response

import android.os.Parcelable
import com.galrotro.api.model.checkout.AvailablePaymentItem
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.domain.common.model.response.meta.Meta
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing "payment_methods" key decodes to an empty list, but a missing
 * "available_payment_items" key decodes to null.
 */
@Parcelize
@Serializable
data class PaymentMethodsResponse(
    @JvmField
    var meta: Meta?,

    @JvmField
    @SerialName("payment_methods")
    var paymentMethods: List<PaymentMethod>? = ArrayList(),

    @JvmField
    @SerialName("available_payment_items")
    var availablePaymentItems: List<AvailablePaymentItem>? = null,
) : Parcelable
