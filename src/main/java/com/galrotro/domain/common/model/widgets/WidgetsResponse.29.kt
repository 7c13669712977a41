package com.galrotro.domain.common.model.widgets

import android.os.Parcelable
import com.galrotro.domain.common.date.LocalDateSerializer
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Parcelize needs every nested property type to be Parcelable too.
 */
@Parcelize
@Serializable
data class WidgetsResponse(
    val data: List<Widget>,
    val meta: Meta?,
    val version: String?,
    val webviewShared: WebviewShared?
) : Parcelable {

    /**
     * The JSON field "widget_type" chooses which subclass decodes each element of data, so that
     * key must stay in step with the server's values.
     */
    @Parcelize
    @Serializable
    @JsonClassDiscriminator("widget_type")
    sealed class Widget : Parcelable {

        @Parcelize
        @Serializable
        data class Weather(
            val title: String?,
            val subtitle: String?,
            val data: Data,
            val temperature: Int?,
            val icon: String?
        ) : Widget(), Parcelable {

            /**
             * main is the only non-nullable property here.
             */
            @Parcelize
            @Serializable
            data class Data(
                val hourly: Hourly?,
                val tempUnit: TempUnit?,
                val attribution: Attribution?,
                val title: Title?,
                val graph: Graph?,
                val main: Main
            ) : Parcelable {

                @Parcelize
                @Serializable
                data class Main(
                    val primary: Primary?,
                    val summary: String?
                ) : Parcelable {

                    /**
                     * Only the snake_case keys are mapped through SerialName; the other properties
                     * decode from keys spelled exactly like the Kotlin names. The date is read
                     * through LocalDateSerializer.
                     */
                    @Parcelize
                    @Serializable
                    data class Primary(
                        @Serializable(with = LocalDateSerializer::class)
                        val date: Date?,
                        @SerialName("icon_text")
                        val iconText: String?,
                        @SerialName("temp_primary")
                        val tempPrimary: Double?,
                        @SerialName("temp_secondary")
                        val tempSecondary: Double?,
                        val icon: WeatherIcon?
                    ) : Parcelable
                }
            }
        }
    }
}
