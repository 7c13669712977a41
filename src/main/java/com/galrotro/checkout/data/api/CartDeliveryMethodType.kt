/*
 * Gson maps the lowercase JSON strings named in SerializedName to these constants; a string not
 * listed matches no constant.
 */
package com.galrotro.checkout.data.api

import com.google.gson.annotations.SerializedName

enum class CartDeliveryMethodType {
    @SerializedName("electronic")
    ELECTRONIC,

    @SerializedName("instant")
    INSTANT,

    @SerializedName("pickup")
    PICKUP,

    @SerializedName("mobile")
    MOBILE,

    @SerializedName("ship")
    SHIP,

    @SerializedName("special")
    SPECIAL,

    @SerializedName("willcall")
    WILLCALL
}
