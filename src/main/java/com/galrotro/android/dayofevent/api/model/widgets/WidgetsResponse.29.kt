package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Parcelable so the decoded response can be passed in a Bundle.
 */
@Parcelize
@Serializable
data class WidgetsResponse(
    val widgets: List<Widget>,
    val meta: Meta?,
    val eventId: String,
) : Parcelable {
    /**
     * The JSON "widget_type" field picks the subclass, and "weather" selects Weather; any other
     * value fails decoding unless the Json instance supplies a default.
     */
    @Serializable
    @JsonClassDiscriminator("widget_type")
    sealed class Widget : Parcelable {
        @Parcelize
        @Serializable
        @SerialName("weather")
        data class Weather(
            val id: String,
            val version: String,
            val data: Data,
            val configurationId: Int?,
            val configurationName: String?,
        ) : Widget() {
            @Parcelize
            @Serializable
            data class Data(
                val graph: Graph,
            ) : Parcelable {
                /**
                 * Multiword keys arrive in snake_case, so each names its JSON key explicitly;
                 * renaming a property leaves its key unchanged.
                 */
                @Parcelize
                @Serializable
                data class Graph(
                    @SerialName("min_y")
                    val minY: Float,
                    @SerialName("max_y")
                    val maxY: Float,
                    @SerialName("y_labels")
                    val yLabels: List<Label>?,
                    val colors: Colors,
                    @SerialName("x_labels")
                    val xLabels: List<Label>?,
                    val data: List<GraphPoint>?,
                ) : Parcelable {

                    @Parcelize
                    @Serializable
                    data class Colors(
                        val fill: String?,
                    ) : Parcelable
                }
            }
        }
    }
}
