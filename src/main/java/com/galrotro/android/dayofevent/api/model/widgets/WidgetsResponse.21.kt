package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Parcelize
@Serializable
public class WidgetsResponse(
    @SerialName(value = "widgets")
    public val widgets: List<Widget>,
    public val meta: Meta?,
    public val eventId: String
) : Parcelable {

    @Serializable
    @JsonClassDiscriminator("widget_type")
    public sealed class Widget : Parcelable {

        /**
         * Decoded when "widget_type" is "snapchat".
         */
        @Parcelize
        @Serializable
        @SerialName(value = "snapchat")
        public class Snapchat(
            @SerialName(value = "id")
            public val id: String,
            @SerialName(value = "version")
            public val version: String,
            @SerialName(value = "data")
            public val data: Data?,
            @SerialName(value = "configuration_id")
            public val configurationId: Int?,
            @SerialName(value = "configuration_name")
            public val configurationName: String?
        ) : Widget() {

            @Parcelize
            @Serializable
            public data class Data(
                @SerialName(value = "background")
                public val background: Background,
                @SerialName(value = "buttons")
                public val buttons: List<Button>?,
                @SerialName(value = "header")
                public val header: String?
            ) : Parcelable

        }

    }

}
