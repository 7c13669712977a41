package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Parcelize
@Serializable
public class WidgetsResponse(
    public val widgets: List<Widget>,
    public val meta: Meta?,
    public val eventId: String,
) : Parcelable {

    @Serializable
    @JsonClassDiscriminator("widget_type")
    public sealed class Widget : Parcelable {

        public abstract val id: String
        public abstract val version: String
        public abstract val configurationId: Int?
        public abstract val configurationName: String?

        public abstract fun validate(): Boolean

        /**
         * "weather" is the discriminator value, so changing it stops existing weather payloads
         * from decoding as this class.
         */
        @Parcelize
        @Serializable
        @SerialName("weather")
        public data class Weather(
            override val id: String,
            override val version: String,
            public val data: Data,
            @SerialName("configuration_id")
            override val configurationId: Int?,
            @SerialName("configuration_name")
            override val configurationName: String?,
        ) : Widget() {

            override fun validate(): Boolean {
                return data != null
                    && data.main != null
            }

            @Parcelize
            @Serializable
            public data class Data(
                public val hourly: Hourly?,
                public val tempUnit: TempUnit?,
                public val attribution: Attribution?,
                public val title: Title?,
                public val graph: Graph?,
                public val main: Main,
            ) : Parcelable {

                @Serializable
                public enum class TempUnit {
                    FAHRENHEIT, CELSIUS
                }
            }
        }
    }
}
