package com.galrotro.domain.common.model.widgets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Parcelize
@Serializable
data class WidgetsResponse(
    val widgets: List<Widget>,
    val meta: Meta?,
    val eventId: String?,
    val webviewShared: WebviewShared?,
) : Parcelable {

    // The concrete widget type is read from the "widget_type" JSON field.
    @Serializable
    @JsonClassDiscriminator("widget_type")
    sealed class Widget : Parcelable {

        @Parcelize
        @Serializable
        data class Weather(
            val id: String,
            val version: String,
            val data: Data,
            val configurationId: Int?,
            val configurationName: String?,
        ) : Widget() {

            /**
             * Only main is required; the other parts may be null. All fields are private, so they
             * can be read only from inside this class.
             */
            @Parcelize
            @Serializable
            data class Data(
                private val hourly: Hourly?,
                private val tempUnit: TempUnit?,
                private val attribution: Attribution?,
                private val title: Title?,
                private val graph: Graph?,
                private val main: Main,
            ) : Parcelable {

                /**
                 * The y bounds are always present, while the label and point lists may be null.
                 */
                @Parcelize
                @Serializable
                data class Graph(
                    private val minY: Float,
                    private val maxY: Float,
                    private val yLabels: List<Label>?,
                    private val colors: Colors,
                    private val xLabels: List<Label>?,
                    private val data: List<GraphPoint>?,
                ) : Parcelable {

                    @Parcelize
                    @Serializable
                    data class GraphPoint(
                        val x: Float,
                        val y: Float,
                        val error: Float,
                    ) : Parcelable

                    @Parcelize
                    @Serializable
                    data class Label(
                        val value: Float,
                        val label: String?,
                    ) : Parcelable
                }
            }
        }
    }
}
