package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * A missing "widgets" field decodes as an empty list. "meta" has no default, so under default Json
 * settings it must be present even when null, and a missing "eventId" fails decoding.
 */
@Parcelize
@Serializable
public data class WidgetsResponse(
    val widgets: List<Widget> = emptyList(),
    val meta: Meta?,
    val eventId: String
) : Parcelable {

    /**
     * Widgets are told apart by their "widget_type" field.
     */
    @JsonClassDiscriminator(discriminator = "widget_type")
    @Serializable
    public sealed class Widget : Parcelable {

        /**
         * A "widget_type" of "weather" selects this class when decoding.
         */
        @Serializable
        @SerialName(value = "weather")
        @Parcelize
        public data class Weather (
            public val id: String,
            public val version: String,
            public val data: Data,
            public val configurationId: Int?,
            public val configurationName: String?
        ) : Widget() {

            @Serializable
            @Parcelize
            public data class Data(
                public val graph: Graph?
            ) : Parcelable {

                /**
                 * The labels and point lists may each be null independently of the other fields.
                 */
                @Serializable
                @Parcelize
                public data class Graph(
                    public val minY: Float,
                    public val maxY: Float,
                    public val yLabels: List<Label>?,
                    public val colors: Colors,
                    public val xLabels: List<Label>?,
                    public val data: List<GraphPoint>?
                ) : Parcelable {

                    @Serializable
                    @Parcelize
                    public data class GraphPoint(
                        public val x: Float,
                        public val y: Float,
                        public val error: Float
                    ) : Parcelable

                    /**
                     * A label may carry a value with no text.
                     */
                    @Serializable
                    @Parcelize
                    public data class Label(
                        public val value: Float,
                        public val label: String?
                    ) : Parcelable
                }
            }
        }

    }
}
