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
    @Serializable
    @JsonClassDiscriminator(discriminator = "widget_type")
    sealed class Widget : Parcelable {
        abstract val id: String
        abstract val version: String
        abstract val configurationId: Int?
        abstract val configurationName: String?

        abstract fun validate(): Boolean

        @Serializable
        @SerialName("snapchat")
        @Parcelize
        data class Snapchat(
            override val id: String,
            override val version: String,
            val data: Data?,
            override val configurationId: Int?,
            override val configurationName: String?,
        ) : Widget() {

            @Serializable
            @Parcelize
            data class Data(
                val background: Background,
                val buttons: List<Button>?,
                val header: String?,
            ) : Parcelable {

                @Serializable
                @Parcelize
                data class Button(
                    val value: Value?,
                ) : Parcelable
            }
        }

        /**
         * Only this subtype binds configurationId and configurationName to the snake_case keys;
         * Snapchat leaves them on their property names.
         */
        @Serializable
        @SerialName("spotify")
        @Parcelize
        data class Spotify(
            override val id: String,
            override val version: String,
            val data: Data?,
            @SerialName("configuration_id")
            override val configurationId: Int?,
            @SerialName("configuration_name")
            override val configurationName: String?,
        ) : Widget() {

            // Valid only when there is at least one track to show.
            override fun validate(): Boolean {
                // A null data, a null list or an empty list all count as invalid.
                return !(
                    data?.tracks == null ||
                        data.tracks.isEmpty()
                    )
            }

            /**
             * Tracks may be missing from the payload; validate() rejects that case.
             */
            @Serializable
            @Parcelize
            data class Data(
                val tracks: List<Track>?,
            ) : Parcelable
        }
    }
}
