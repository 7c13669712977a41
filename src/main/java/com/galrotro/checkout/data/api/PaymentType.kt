/*
 * Lists payment types for Gson, with credit card as its one constant.
 */
package com.galrotro.checkout.data.api

import com.google.gson.annotations.SerializedName

internal enum class PaymentType {
    /**
     * Gson reads and writes this constant as the JSON string creditcard.
     */
    @SerializedName("creditcard")
    CREDIT_CARD
}
