package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@Parcelize
data class WidgetsResponse(
    val widgets: List<Widget>,
    val meta: Meta?,
    val eventId: String,
) : Parcelable {

    /**
     * The subclass is chosen by the "widget_type" JSON field rather than the default "type".
     */
    @Serializable
    @JsonClassDiscriminator("widget_type")
    sealed class Widget : Parcelable {

        abstract val id: String
        abstract val version: String
        abstract val configurationId: Int?
        abstract val configurationName: String?

        abstract fun validate(): Boolean

        /**
         * Snapchat widget
         */
        @SerialName("snapchat")
        @Serializable
        @Parcelize
        data class Snapchat(
            override val id: String,
            override val version: String,
            val data: Data?,
            @SerialName("configuration_id")
            override val configurationId: Int?,
            @SerialName("configuration_name")
            override val configurationName: String?,
        ) : Widget() {

            // Valid only with a background and at least one button
            override fun validate(): Boolean {
                // The non-null background check lets data be used without ?. when reading buttons;
                // null or empty buttons also fail.
                return data?.background != null && data.buttons?.isNotEmpty() == true
            }
        }

        @Serializable
        @Parcelize
        data class NotImplemented(
            override val id: String = "not_implemented",
            override val version: String,
            @SerialName("configuration_id")
            override val configurationId: Int?,
            @SerialName("configuration_name")
            override val configurationName: String?,
        ) : Widget() {
            /**
             * Always invalid, whatever its fields hold.
             */
            override fun validate(): Boolean {
                return false
            }
        }
    }
}
