package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcelable
import com.galrotro.domain.common.model.rally.Venue
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Each widget is decoded by its "widget_type" field: "directions" maps to Directions, and any
 * other value fails decoding of the whole response. Meta is nullable but has no default, so its
 * key must still be present.
 */
@Serializable
@Parcelize
data class WidgetsResponse(
    val widgets: List<Widget>,
    val meta: Meta?,
    val eventId: String,
) : Parcelable {
    // ----------------------------------------------------------------
    // Widget
    // ----------------------------------------------------------------

    @Serializable
    @JsonClassDiscriminator("widget_type")
    sealed class Widget : Parcelable {

        // ----------------------------------------------------------------
        // Directions
        // ----------------------------------------------------------------

        @SerialName("directions")
        @Serializable
        @Parcelize
        data class Directions(
            val id: String,
            val version: String,
            val data: Data,
            val configurationId: Int?,
            val configurationName: String?,
        ) : Widget() {

            /**
             * Lyft is nullable, so directions can be shown without it.
             */
            @Serializable
            @Parcelize
            data class Data(
                val title: Title,
                val location: Venue,
                val lyft: Lyft?,
            ) : Parcelable {

                /**
                 * Secondary has no default, so the key must be present even when its value is
                 * null.
                 */
                @Serializable
                @Parcelize
                data class Title(
                    val primary: String,
                    val secondary: String?,
                ) : Parcelable
            }
        }
    }
}
