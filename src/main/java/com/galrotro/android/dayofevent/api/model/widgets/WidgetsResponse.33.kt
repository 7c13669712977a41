package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcelable
import com.galrotro.domain.common.date.LocalDateSerializer
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * A missing "meta" key decodes as null; widgets and eventId must be present.
 */
@Parcelize
@Serializable
data class WidgetsResponse(
    val widgets: List<Widget>,
    val meta: Meta? = null,
    val eventId: String,
) : Parcelable {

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
            /**
             * main is private, so only Data's own code can read it, though serialization and
             * parceling still carry it.
             */
            @Parcelize
            @Serializable
            data class Data(
                private val main: Main?,
            ) : Parcelable {
                @Parcelize
                @Serializable
                data class Main(
                    private val primary: Primary?,
                    val summary: String?,
                ) : Parcelable {

                    /**
                     * date is read through LocalDateSerializer, not the default Date handling.
                     */
                    @Serializable
                    @Parcelize
                    data class Primary(
                        @Serializable(with = LocalDateSerializer::class)
                        val date: Date?,
                        @SerialName("icon_text")
                        val iconText: String?,
                        @SerialName("temp_primary")
                        val tempPrimary: Double?,
                        @SerialName("temp_secondary")
                        val tempSecondary: Double?,
                        val icon: WeatherIcon?,
                    ) : Parcelable
                }

                @Serializable
                enum class TempUnit {
                    FAHRENHEIT,
                    CELSIUS,
                }
            }
        }
    }

}
