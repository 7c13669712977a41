/*
 * Holds an order's status as read from JSON by kotlinx.serialization, and lets it be passed
 * between Android components as a Parcelable. The raw detail lists may be null, so callers read
 * them through getters that return an empty list instead.
 */
package com.galrotro.domain.common.model.order

import android.os.Parcelable
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.rally.TitleMetadata
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class OrderStatus(
    @SerialName("order_id") val orderId: String?,
    val status: Status?,
    val title: TitleMetadata?,
    val message: TitleMetadata?,

    @SerialName("pickup_details") val _pickupDetails: List<GenericContent.Item>?,
    @SerialName("order_details") val _orderDetails: List<GenericContent.Item>?,

    @SerialName("show_description") val showDescription: Boolean = true,
) : Parcelable {

    /**
     * Each read gives the stored list, or a new empty list when the field is null.
     */
    val orderDetails: List<GenericContent.Item> get() { return _orderDetails ?: emptyList() }
    val pickupDetails: List<GenericContent.Item> get() { return _pickupDetails ?: emptyList() }

    @Parcelize
    @Serializable
    data class Status(
        val text: String?,
        val color: Color?,
    ) : Parcelable {

        @Serializable
        enum class Color {
            /**
             * JSON uses lowercase names, so "green" decodes to GREEN.
             */
            @SerialName("green") GREEN,
            @SerialName("orange") ORANGE,
            @SerialName("red") RED,
        }
    }
}
