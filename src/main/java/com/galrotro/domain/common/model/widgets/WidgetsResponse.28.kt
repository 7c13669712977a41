package com.galrotro.domain.common.model.widgets

import android.os.Parcelable
import com.galrotro.domain.common.date.LocalDateSerializer
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * With default Json settings, a key missing for a property with no default value fails decoding,
 * even when its type is nullable.
 */
@Serializable
@OptIn(ExperimentalSerializationApi::class)
@Parcelize
data class WidgetsResponse(
    val widgets: List<Widget>,
    val meta: Meta?,
    @SerialName("markup_partner_view")
    val markupPartnerView: String?,
    @SerialName("webview_shared")
    val webviewShared: WebviewShared?,
) : Parcelable {

    // The concrete widget type is chosen by the "widget_type" JSON field.
    @Serializable
    @OptIn(ExperimentalSerializationApi::class)
    @JsonClassDiscriminator("widget_type")
    @Parcelize
    sealed class Widget : Parcelable {

        @Serializable
        @Parcelize
        data class Weather(
            val title: String?,
            val subtitle: String?,
            val data: Data,
            val index: Int?,
            val label: String?,
        ) : Widget() {

            /**
             * "main" is non-nullable, so a missing or null value fails decoding of the whole
             * response.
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
                @Parcelize
                data class Hourly(val data: List<Item>) : Parcelable {
                    /**
                     * A single hourly item without "temp" fails the whole response.
                     */
                    @Serializable
                    @Parcelize
                    data class Item(
                        @Serializable(with = LocalDateSerializer::class)
                        val date: Date?,
                        @SerialName("icon_text")
                        val iconText: String?,
                        val temp: Double,
                        val icon: WeatherIcon?,
                    ) : Parcelable
                }
            }
        }
    }
}
