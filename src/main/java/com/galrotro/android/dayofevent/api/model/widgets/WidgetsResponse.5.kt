package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcelable
import com.galrotro.domain.common.model.rally.Venue
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Parcelize
@Serializable
data class WidgetsResponse(
    val widgets: List<Widget>,
    val meta: Meta?,
    val eventId: String,
) : Parcelable {

    // Concrete widget types are picked by the "widget_type" field of each JSON object.
    @OptIn(ExperimentalSerializationApi::class)
    @Serializable
    @JsonClassDiscriminator("widget_type")
    sealed class Widget : Parcelable {

        abstract val id: String
        abstract val version: String
        /**
         * Each subclass reads this from "configuration_id" and may leave it null.
         */
        abstract val configurationId: Int?
        abstract val configurationName: String?

        open fun validate(): Boolean = true

        /**
         * "action_buttons" is the widget_type value that selects this class when decoding.
         */
        @Serializable
        @SerialName("action_buttons")
        @Parcelize
        class ActionButtons(
            override val id: String,
            override val version: String,
            @SerialName("configuration_id")
            override val configurationId: Int?,
            @SerialName("configuration_name")
            override val configurationName: String?,
            val items: List<ActionButton>,
        ) : Parcelable, Widget() {

            @Serializable
            @Parcelize
            data class ActionButton(
                val type: String,
                val dataType: String,
                val value: Data,
            ) : Parcelable
        }

        /**
         * "directions" is the widget_type value that selects this class when decoding.
         */
        @Serializable
        @SerialName("directions")
        @Parcelize
        data class Directions(
            override val id: String,
            override val version: String,
            val data: Data,
            @SerialName("configuration_id")
            override val configurationId: Int?,
            @SerialName("configuration_name")
            override val configurationName: String?,
        ) : Parcelable, Widget() {

            /**
             * Reports the widget as invalid when data, its title, the title's primary text or the
             * location is null; the null checks are made at runtime even though these properties
             * are declared non-null.
             */
            override fun validate(): Boolean {
                return data != null && data.title != null && data.title.primary != null && data.location != null
            }

            /**
             * lyft may be absent, while title and location are required.
             */
            @Serializable
            @Parcelize
            data class Data(
                val title: Title,
                val location: Venue,
                val lyft: Lyft?
            ) : Parcelable
        }
    }
}
