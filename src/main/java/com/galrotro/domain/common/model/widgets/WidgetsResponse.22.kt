package com.galrotro.domain.common.model.widgets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Only webviewShared has a default, so only that field may be left out of the JSON.
 */
@Parcelize
@Serializable
public data class WidgetsResponse(
    val widgets: List<Widget>,
    val meta: Meta?,
    val eventId: String?,
    val webviewShared: WebviewShared? = null,
) : Parcelable {

    /**
     * The "widget_type" JSON field selects the subclass to decode, matched against each subclass's
     * serial name. For example, "spotify" decodes as Spotify.
     */
    @Serializable
    @JsonClassDiscriminator("widget_type")
    public abstract class Widget : Parcelable {
        public abstract val id: String

        public abstract val version: String

        public abstract val configurationId: Int?

        public abstract val configurationName: String?

        public open fun validate(): Boolean = true

        @Parcelize
        @Serializable
        public data class Snapchat(
            override val id: String,
            override val version: String,
            val data: Data,
            override val configurationId: Int?,
            override val configurationName: String?,
        ) : Widget(), Parcelable {

            @Parcelize
            @Serializable
            public data class Data(
                val background: Background,
                val buttons: List<Button>,
                val header: String?,
            ) : Parcelable {

                @Parcelize
                @Serializable
                public data class Button(
                    val value: Value,
                ) : Parcelable
            }
        }

        /**
         * Unlike Snapchat, data may be null here, and validate() then reports the widget invalid.
         */
        @Parcelize
        @Serializable
        @SerialName("spotify")
        public data class Spotify(
            override val id: String,
            override val version: String,
            val data: Data?,

            @SerialName("configuration_id")
            override val configurationId: Int?,
            @SerialName("configuration_name")
            override val configurationName: String?,
        ) : Widget(), Parcelable {

            // Only valid when there are tracks to show.
            override fun validate(): Boolean = !data?.tracks.isNullOrEmpty()
        }
    }
}
