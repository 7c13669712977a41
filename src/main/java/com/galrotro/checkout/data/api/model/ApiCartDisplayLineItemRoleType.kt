/*
 * Tags the role of a cart display line, each constant matched to a lowercase API string.
 */
package com.galrotro.checkout.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class ApiCartDisplayLineItemRoleType {
    @SerialName("item")
    ITEM,

    /**
     * The wire name "fees" is plural, while "order_fee" and "delivery_fee" are singular.
     */
    @SerialName("fees")
    FEES,

    @SerialName("order_fee")
    ORDER_FEE,

    @SerialName("delivery_fee")
    DELIVERY_FEE,

    @SerialName("addon")
    ADDON,

    @SerialName("tax")
    TAX,

    @SerialName("discount")
    DISCOUNT,

    @SerialName("total")
    TOTAL
}
