package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcelable
import com.galrotro.domain.common.date.LocalDateSerializer
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Only meta has a default, so it may be missing from the JSON; widgets and eventId must be
 * present.
 */
@Parcelize
@Serializable
public class WidgetsResponse(
    val widgets: List<Widget>,
    val meta: Meta? = null,
    val eventId: String
) : Parcelable {

    /**
     * The "widget_type" JSON field picks the subclass by its SerialName, so a "weather" value
     * decodes as Weather.
     */
    @JsonClassDiscriminator("widget_type")
    @Serializable
    public sealed class Widget : Parcelable {

        /**
         * This name must match the "widget_type" value the server sends.
         */
        @SerialName("weather")
        @Parcelize
        @Serializable
        public class Weather(
            val id: String,
            val version: String,
            val data: Data,
            val configurationId: Int?,
            val configurationName: String?
        ) : Widget() {
            @Parcelize
            @Serializable
            public data class Data(
                val hourly: Hourly?,
                val tempUnit: TempUnit?,
                val attribution: Attribution?,
                val title: Title?,
                val graph: Graph?,
                val main: Main
            ) : Parcelable {

                @Parcelize
                @Serializable
                public data class Title(
                    val text: String?,
                    // Parsed as a local date, not a full timestamp
                    @SerialName("datetime_local_postfix")
                    @Serializable(with = LocalDateSerializer::class)
                    val datetimeLocalPostfix: Date?
                ) : Parcelable

                /**
                 * The wire values are "F" and "C"; any other string fails decoding.
                 */
                @Serializable
                public enum class TempUnit {
                    @SerialName("F")
                    FAHRENHEIT,
                    @SerialName("C")
                    CELSIUS
                }

                /**
                 * The SerialNames repeat the constant names so that a constant can be renamed in
                 * code while the wire strings stay the same.
                 */
                @Serializable
                public enum class WeatherIcon {
                    @SerialName("CLEAR_DAY")
                    CLEAR_DAY,
                    @SerialName("CLEAR_NIGHT")
                    CLEAR_NIGHT,
                    @SerialName("RAIN")
                    RAIN,
                    @SerialName("SNOW")
                    SNOW,
                    @SerialName("SLEET")
                    SLEET,
                    @SerialName("WIND")
                    WIND,
                    @SerialName("FOG")
                    FOG,
                    @SerialName("CLOUDY")
                    CLOUDY,
                    @SerialName("PARTLY_CLOUDY_DAY")
                    PARTLY_CLOUDY_DAY,
                    @SerialName("PARTLY_CLOUDY_NIGHT")
                    PARTLY_CLOUDY_NIGHT,
                    @SerialName("THUNDERSTORM")
                    THUNDERSTORM
                }
            }
        }
    }
}
