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
    val eventId: String
) : Parcelable {

    // Concrete widget types are picked by the "widget_type" field of the JSON
    @Serializable
    @JsonClassDiscriminator("widget_type")
    sealed class Widget : Parcelable {

        /**
         * Decoded when "widget_type" is "weather"; renaming this value changes which JSON objects
         * map here.
         */
        @Serializable
        @SerialName("weather")
        @Parcelize
        data class Weather(
            val id: String,
            val version: String,
            val data: Data,
            val configurationId: Int?,
            val configurationName: String?
        ) : Widget() {

            /**
             * Only "main" has a default, so a missing key decodes to null here.
             */
            @Serializable
            @Parcelize
            data class Data(
                val main: Main? = null
            ) : Parcelable {

                /**
                 * These have no defaults, so both keys must be present, though null is accepted.
                 */
                @Serializable
                @Parcelize
                data class Main(
                    val primary: Primary?,
                    val summary: String?
                ) : Parcelable
            }
        }
    }
}
