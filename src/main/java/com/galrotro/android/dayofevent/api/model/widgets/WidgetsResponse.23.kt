package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@Parcelize
public class WidgetsResponse(
    private val meta: Meta?
) : Parcelable {

    @Serializable
    @JsonClassDiscriminator(discriminator = "widget_type")
    public sealed class Widget : Parcelable {

        /**
         * Chosen when "widget_type" is "snapchat"; id is the only field that cannot be null.
         */
        @Serializable
        @Parcelize
        @SerialName("snapchat")
        public data class Snapchat(
            private val id: String,
            private val title: String?,
            private val data: Data?,
            private val position: Int?,
            private val subtitle: String?
        ) : Widget() {

            /**
             * background must be present and non-null, while buttons and header may be null.
             */
            @Serializable
            @Parcelize
            public data class Data(
                private val background: Background,
                private val buttons: List<Button>?,
                private val header: String?
            ) : Parcelable {

                @Serializable
                @Parcelize
                public data class Button(
                    private val value: Value?
                ) : Parcelable {

                    @Serializable
                    @Parcelize
                    public data class Value(
                        val text: String?,
                        val meta: Meta?
                    ) : Parcelable {

                        /**
                         * pos_x, pos_y, width, height and rotation have no defaults and cannot be
                         * null, so each must appear as a number or decoding fails.
                         */
                        @Serializable
                        @Parcelize
                        public data class Meta(
                            @SerialName("attachment_url")
                            val attachmentUrl: String?,
                            @SerialName("sticker_url")
                            val stickerUrl: String?,
                            @SerialName("pos_x")
                            val posX: Float,
                            @SerialName("pos_y")
                            val posY: Float,
                            @SerialName("width")
                            val width: Float,
                            @SerialName("height")
                            val height: Float,
                            @SerialName("rotation")
                            val rotation: Float
                        ) : Parcelable
                    }
                }
            }
        }
    }
}
