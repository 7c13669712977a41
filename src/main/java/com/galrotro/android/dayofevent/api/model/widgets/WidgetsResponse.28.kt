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
    val version: String?,
) : Parcelable {

    @Serializable
    @JsonClassDiscriminator("widget_type")
    sealed class Widget : Parcelable {
        @Serializable
        @Parcelize
        class Weather(
            val id: String,
            val version: String,
            val data: Data,
            val configurationId: Int?,
            val configurationName: String?,
        ) : Widget() {

            /**
             * "main" is the only field here that cannot hold null. tempUnit is read from the JSON
             * key "temp_unit".
             */
            @Serializable
            @Parcelize
            data class Data(
                val hourly: Hourly?,
                @SerialName("temp_unit")
                val tempUnit: TempUnit?,
                val attribution: Attribution?,
                val title: Title?,
                val graph: Graph?,
                val main: Main,
            ) : Parcelable {

                @Serializable
                enum class TempUnit {
                    FAHRENHEIT,
                    CELSIUS,
                }

                @Serializable
                @Parcelize
                data class Attribution(
                    val url: String?,
                    val text: String?,
                ) : Parcelable

                @Serializable
                @Parcelize
                data class Graph(
                    val minY: Float,
                    val maxY: Float,
                    val yLabels: List<Label>?,
                    val colors: Colors,
                    val xLabels: List<Label>?,
                    val data: List<GraphPoint>?,
                ) : Parcelable
            }

        }
    }
}
