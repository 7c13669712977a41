package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@Parcelize
data class WidgetsResponse(
    val widgets: List<Widget>,
    val meta: Meta?,
    val eventId: String,
) : Parcelable {
    /**
     * The widget_type field picks the subclass by its SerialName, so generic_list JSON is read as
     * GenericList.
     */
    @Serializable
    @JsonClassDiscriminator("widget_type")
    sealed class Widget : Parcelable {
        abstract val id: String
        abstract val version: String
        abstract val configurationId: Int?
        abstract val configurationName: String?

        abstract fun validate(): Boolean

        @Serializable
        @SerialName("generic_list")
        @Parcelize
        data class GenericList(
            override val id: String,
            override val version: String,
            val banner: Banner,
            val items: List<Item>,
            @SerialName("configuration_id")
            override val configurationId: Int?,
            @SerialName("configuration_name")
            override val configurationName: String?,
        ) : Widget() {
            // Valid only with a primary and a secondary title and at least one item.
            override fun validate(): Boolean {
                // A null secondary title makes the widget invalid, because the safe call gives
                // null and null is not equal to true.
                return banner != null &&
                    banner.value != null &&
                    banner.value.primaryTitle.isNotEmpty() &&
                    banner.value.secondaryTitle?.isNotEmpty() == true &&
                    items.isNotEmpty() &&
                    items.hasNoAccidentalNulls()
            }

            /**
             * The banner sits nested in JSON as an object whose value key holds the BannerData.
             */
            @Serializable
            @Parcelize
            data class Banner(val value: BannerData) : Parcelable
        }
    }
}
