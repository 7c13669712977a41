package com.galrotro.domain.common.model.widgets

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import com.galrotro.domain.common.date.LocalDateSerializer
import java.util.Date
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Keep
@SuppressLint("ParcelCreator")
@Parcelize
@Serializable
class WidgetsResponse(
    val widgets: List<Widget>,
    val meta: Meta?,
    val eventId: String?,
    @SerialName("webview_shared") val webviewShared: WebviewShared?
) : Parcelable {

    /**
     * The JSON field "widget_type" picks the subclass by its SerialName. A new widget type needs
     * its own subclass here.
     */
    @OptIn(ExperimentalSerializationApi::class)
    @Keep
    @Serializable
    @JsonClassDiscriminator("widget_type")
    sealed class Widget : Parcelable {

        /**
         * "weather" is the widget_type value that decodes to this class.
         */
        @Keep
        @Parcelize
        @Serializable
        @SerialName("weather")
        data class Weather(
            val id: String,
            val version: String,
            val data: Data,
            @SerialName("configuration_id") val configurationId: Int?,
            @SerialName("configuration_name") val configurationName: String?,
        ) : Widget(), Parcelable {

            /**
             * Main is the only non-null block, so a null main fails decoding. The other blocks may
             * be null.
             */
            @Keep
            @Parcelize
            @Serializable
            data class Data(
                val hourly: Hourly?,
                @SerialName("temp_unit") val tempUnit: TempUnit?,
                val attribution: Attribution?,
                val title: Title?,
                val graph: Graph?,
                val main: Main,
            ) : Parcelable {

                /**
                 * The wire strings are lowercase, so each constant needs its SerialName to decode.
                 */
                @Keep
                @Serializable
                enum class TempUnit {
                    @SerialName("fahrenheit")
                    FAHRENHEIT,

                    @SerialName("celsius")
                    CELSIUS,
                }

                /**
                 * The datetime_local_postfix field is decoded by LocalDateSerializer rather than
                 * as a raw string.
                 */
                @Keep
                @SuppressLint("ParcelCreator")
                @Parcelize
                @Serializable
                data class Title(val text: String?, @Serializable(with = LocalDateSerializer::class) @SerialName("datetime_local_postfix") val datetimeLocalPostfix: Date?) : Parcelable

                /**
                 * Each SerialName must match the hyphenated wire string exactly.
                 */
                @Keep
                @Serializable
                enum class WeatherIcon {
                    @SerialName("clear-day")
                    CLEAR_DAY,

                    @SerialName("clear-night")
                    CLEAR_NIGHT,

                    @SerialName("rain")
                    RAIN,

                    @SerialName("snow")
                    SNOW,

                    @SerialName("sleet")
                    SLEET,

                    @SerialName("wind")
                    WIND,

                    @SerialName("fog")
                    FOG,

                    @SerialName("cloudy")
                    CLOUDY,

                    @SerialName("partly-cloudy-day")
                    PARTLY_CLOUDY_DAY,

                    @SerialName("partly-cloudy-night")
                    PARTLY_CLOUDY_NIGHT,

                    @SerialName("thunderstorm")
                    THUNDERSTORM,
                }

                @Keep
                @SuppressLint("ParcelCreator")
                @Parcelize
                @Serializable
                data class Hourly(val eyebrow: String, @SerialName("last_updated") val lastUpdated: String?, val tooltip: String?) : Parcelable

                @Keep
                @SuppressLint("ParcelCreator")
                @Parcelize
                @Serializable
                data class Attribution(val text: String, val links: List<Link>) : Parcelable {

                    @Keep
                    @SuppressLint("ParcelCreator")
                    @Parcelize
                    @Serializable
                    data class Link(val from: Int, val to: Int, val type: String, val href: String) : Parcelable
                }

                /**
                 * The JSON key is "data", but the property is exposed as values.
                 */
                @Keep
                @SuppressLint("ParcelCreator")
                @Parcelize
                @Serializable
                data class Graph(val min: Int, val max: Int, @SerialName("data") val values: List<Int>) : Parcelable

                @Keep
                @SuppressLint("ParcelCreator")
                @Parcelize
                @Serializable
                data class Main(val eyebrow: String?, val value: String?, val icon: WeatherIcon?, val tooltip: String?) : Parcelable {
                    /**
                     * Not written to the parcel; it is rebuilt from value after unparceling. Being
                     * delegated, it is also left out of JSON. For example, a value of "72" gives
                     * "72°", and a null value gives null.
                     */
                    @IgnoredOnParcel
                    val temperature: String? by lazy { value?.let { "${it}°" } }
                }
            }
        }

    }
}
