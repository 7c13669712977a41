package com.galrotro.domain.common.model.widgets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Parcelize
@Serializable
data class WidgetsResponse(
    val widgets: List<Widget>,
    val meta: Meta?,
    val id: String?,
    val shared: WebviewShared?
) : Parcelable {
    // Concrete widget types are picked by the "widget_type" field of the JSON object.
    @Serializable
    @JsonClassDiscriminator("widget_type")
    sealed class Widget : Parcelable {
        @Parcelize
        @Serializable
        class Weather(
            val id: String?,
            val type: String?,
            private val data: Data,
            val count: Int?,
            val link: String?
        ) : Widget() {
            /**
             * Main is non-null with no default, so an object without "main" fails to decode.
             */
            @Parcelize
            @Serializable
            data class Data(
                private val hourly: Hourly?,
                @SerialName("temp_unit")
                private val tempUnit: TempUnit?,
                val attribution: Attribution?,
                private val title: Title?,
                private val graph: Graph?,
                private val main: Main
            ) : Parcelable {
                @Parcelize
                @Serializable
                data class Attribution(val url: String?, val text: String?) : Parcelable

                @Parcelize
                @Serializable
                data class Graph(
                    private val minY: Float,
                    private val maxY: Float,
                    private val yLabels: List<Label>?,
                    private val colors: Colors,
                    private val xLabels: List<Label>?,
                    private val data: List<GraphPoint>?
                ) : Parcelable
            }
        }
    }
}
