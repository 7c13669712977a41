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
    val meta: Meta? = null,
    val eventId: String? = null,
    val webviewShared: WebviewShared? = null
) : Parcelable {

    @Serializable
    @JsonClassDiscriminator("widget_type")
    sealed class Widget : Parcelable {
        abstract val id: String
        abstract val version: String
        abstract val configurationId: Int?
        abstract val configurationName: String?
        open fun validate(): Boolean {
            // Returns false by default, so a subtype that doesn't override it, such as Spotify,
            // never passes validation.
            return false
        }

        @Parcelize
        @Serializable
        @SerialName("spotify")
        data class Spotify(
            override val id: String,
            override val version: String,
            val data: Data?,
            override val configurationId: Int?,
            override val configurationName: String?
        ) : Widget(), Parcelable

        @Parcelize
        @Serializable
        @SerialName("weather")
        data class Weather(
            override val id: String,
            override val version: String,
            val data: Data,
            @SerialName("configuration_id")
            override val configurationId: Int?,
            @SerialName("configuration_name")
            override val configurationName: String?
        ) : Widget(), Parcelable {

            override fun validate(): Boolean {
                return data != null && data.main != null
            }

            @Parcelize
            @Serializable
            data class Data(
                val hourly: Hourly?,
                @SerialName("temp_unit")
                val tempUnit: TempUnit?,
                val attribution: Attribution?,
                val title: Title?,
                val graph: Graph?,
                val main: Main
            ) : Parcelable
        }
    }
}
