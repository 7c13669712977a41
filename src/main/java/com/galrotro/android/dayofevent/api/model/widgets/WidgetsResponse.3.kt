package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Parcelize
@Serializable
data class WidgetsResponse(
    val widgets: List<Widget>,
    @SerialName("_meta")
    private val meta: Meta?,
    @SerialName("event_id")
    val eventId: String,
) : Parcelable {
    @JsonClassDiscriminator("widget_type")
    @Serializable
    sealed class Widget : Parcelable {
        abstract val id: String
        abstract val version: String

        @SerialName("configuration_id")
        abstract val configurationId: Int?

        @SerialName("configuration_name")
        abstract val configurationName: String?

        abstract fun validate(): Boolean

        @Parcelize
        @Serializable
        @SerialName("action_buttons")
        data class ActionButtons(
            override val id: String,
            override val version: String,
            @SerialName("configuration_id")
            override val configurationId: Int?,
            @SerialName("configuration_name")
            override val configurationName: String?,
            val items: List<ActionButton>,
        ) : Widget() {
            override fun validate(): Boolean {
                // An empty button list fails validation even when every item is well formed.
                return items.isNotEmpty() && items.hasNoAccidentalNulls()
            }

            @Serializable
            @Parcelize
            data class ActionButton(
                val type: String,
                @SerialName("data_type")
                val dataType: String,
                val value: Data,
            ) : Parcelable
        }
    }
}
