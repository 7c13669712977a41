package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@Parcelize
class WidgetsResponse(
    val widgets: List<Widget>,
    val meta: Meta?,
    val eventId: String
) : Parcelable
{
    // The concrete widget type is picked from the "widget_type" field of the JSON payload.
    @Serializable
    @JsonClassDiscriminator("widget_type")
    sealed class Widget : Parcelable
    {
        // Both data and its track list are nullable, so a Spotify payload without tracks still
        // decodes. With no @SerialName on this class, "widget_type" must hold the fully qualified
        // class name by default.
        @Parcelize
        @Serializable
        class Spotify(
            private val id: String,
            private val version: String,
            private val data: Data?,
            private val configurationId: Int?,
            private val configurationName: String?
        ) : Widget()
        {
            @Parcelize
            @Serializable
            class Data(private val tracks: List<Track>?) : Parcelable
            {
                // Only the three URL fields map explicit snake_case JSON keys.
                @Parcelize
                @Serializable
                data class Track(
                    val id: String?,
                    val performerId: String?,
                    val artist: String?,
                    val name: String?,
                    @SerialName("preview_url")
                    val previewUrl: String?,
                    @SerialName("spotify_url")
                    val spotifyUrl: String?,
                    @SerialName("album_art_url")
                    val albumArtUrl: String?
                ) : Parcelable

            }
        }

        // Unlike Spotify, data is required here, so a null or missing value fails decoding.
        @Parcelize
        @Serializable
        class Weather(
            private val id: String,
            private val version: String,
            private val data: Data,
            private val configurationId: Int?,
            private val configurationName: String?
        ) : Widget()

    }
}
