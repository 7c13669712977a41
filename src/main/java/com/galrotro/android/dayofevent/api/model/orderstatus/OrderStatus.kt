/*
 * Holds an order's status as Gson parses it from JSON, and can be passed between Android
 * components as a Parcelable. The raw nullable lists are read through getters that fall back to
 * empty lists. The status color enum is turned into a color resource when it is read.
 */
package com.galrotro.android.dayofevent.api.model.orderstatus

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.android.dayofevent.R
import com.galrotro.android.dayofevent.api.model.core.TitleMetadata
import com.galrotro.domain.common.model.content.GenericContent
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderStatus(
    @SerializedName("order_id")
    val orderId: String?,
    val status: Status?,
    val title: TitleMetadata?,
    val message: TitleMetadata?,
    @SerializedName("pickup_details")
    val _pickupDetails: List<GenericContent.Item>?,
    @SerializedName("order_details")
    val _orderDetails: List<GenericContent.Item>?,
) : Parcelable {

    /**
     * Returns an empty list when the JSON had no order_details, so callers can iterate without
     * null checks.
     */
    val orderDetails: List<GenericContent.Item> get() = _orderDetails ?: emptyList()

    /**
     * Applies the same empty-list fallback to pickup_details.
     */
    val pickupDetails: List<GenericContent.Item> get() = _pickupDetails ?: emptyList()

    @Parcelize
    data class Status(
        val text: String?,
        @SerializedName("color")
        private val _color: Color?,
    ) : Parcelable {
        // Maps the parsed color to an Android color resource id, and yields null when the JSON had
        // no color.
        val color get() = when (_color) {
            Color.ORANGE -> R.color.sg_deprecated_order_status_orange
            Color.GREEN -> R.color.sg_deprecated_order_status_green
            Color.RED -> R.color.sg_deprecated_order_status_orange
            null -> null
        }

        // Gson matches each constant to its lowercase JSON string through SerializedName.
        enum class Color {
            @SerializedName("orange")
            ORANGE,

            @SerializedName("green")
            GREEN,

            @SerializedName("red")
            RED,
        }
    }
}
