package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcelable
import com.galrotro.domain.common.date.LocalDateSerializer
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Parcelize
@Serializable
data class WidgetsResponse(
    val widgets: List<Widget>,
    val meta: Meta? = null,
    val eventId: String
) : Parcelable {

    @Serializable
    @JsonClassDiscriminator("widget_type")
    sealed class Widget : Parcelable {

        @Parcelize
        @Serializable
        @SerialName(value = "weather")
        data class Weather(
            val id: String,
            val version: String,
            val data: Data,
            val configurationId: Int?,
            val configurationName: String?
        ) : Widget() {

            @Parcelize
            @Serializable
            data class Data(
                @SerialName(value = "hourlyforecast") val hourly: Hourly?,
                val tempUnit: TempUnit?,
                val attribution: Attribution?,
                val title: Title?,
                val graph: Graph?,
                val main: Main
            ) : Parcelable {

                @Parcelize
                @Serializable
                data class Hourly(val data: List<Item>) : Parcelable {

                    @Parcelize
                    @Serializable
                    data class Item(
                        @Serializable(with = LocalDateSerializer::class)
                        val date: Date?,
                        @SerialName("icon_text")
                        val iconText: String?,
                        val temp: Double,
                        val icon: WeatherIcon?
                    ) : Parcelable
                }
            }
        }
    }
}
