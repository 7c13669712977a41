/*
 * Gson maps the JSON strings dollar and percent to these two constants.
 */
package com.galrotro.checkout.data.api

import com.google.gson.annotations.SerializedName

enum class CartDiscountType {
    @SerializedName("dollar")
    DOLLAR,

    @SerializedName("percent")
    PERCENT
}
