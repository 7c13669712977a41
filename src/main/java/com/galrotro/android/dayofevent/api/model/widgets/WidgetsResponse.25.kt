package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * A missing "widgets" key decodes as null, not an empty list.
 */
@Serializable
@Parcelize
data class WidgetsResponse(
    @SerialName("widgets")
    val widgets: List<Widget>? = null
) : Parcelable {
    /**
     * Each widget's "widget_type" field picks the subclass by its SerialName, so "spotify" decodes
     * as Spotify.
     */
    @Serializable
    @JsonClassDiscriminator("widget_type")
    sealed class Widget : Parcelable {
        @Serializable
        @SerialName("spotify")
        @Parcelize
        data class Spotify(
            @SerialName("data")
            val data: Data,
        ) : Widget() {
            @Serializable
            @Parcelize
            data class Data(
                @SerialName("tracks")
                val tracks: List<Track>?,
            ) : Parcelable
        }

    }
}
