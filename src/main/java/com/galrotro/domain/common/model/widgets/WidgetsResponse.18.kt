package com.galrotro.domain.common.model.widgets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Only widgets is required. The other fields default to null when their keys are absent.
 */
@Parcelize
@Serializable
data class WidgetsResponse(
    val widgets: List<Widget>,
    val meta: Meta? = null,
    val eventId: String? = null,
    val webviewShared: WebviewShared? = null,
) : Parcelable {
    /**
     * The "widget_type" JSON field picks which subclass is decoded. Data sits inside this class
     * but does not extend Widget, so it is not one of the polymorphic choices.
     */
    @Parcelize
    @Serializable
    @JsonClassDiscriminator("widget_type")
    sealed class Widget : Parcelable {
        abstract val id: String
        abstract val version: String
        abstract val configurationId: Int?
        abstract val configurationName: String?

        abstract fun validate(): Boolean

        /**
         * The id defaults to "not_implemented" when the payload has no id.
         */
        @Parcelize
        @Serializable
        data class NotImplemented(
            override val id: String = "not_implemented",
            override val version: String,
            @SerialName("configuration_id")
            override val configurationId: Int?,
            @SerialName("configuration_name")
            override val configurationName: String?,
        ) : Widget() {
            /**
             * Always false, so any check on validate() rejects this widget.
             */
            override fun validate(): Boolean = false
        }

        @Parcelize
        @Serializable
        data class Snapchat(
            override val id: String,
            override val version: String,
            val data: Data,
            @SerialName("configuration_id")
            override val configurationId: Int?,
            @SerialName("configuration_name")
            override val configurationName: String?,
        ) : Widget() {
            // Valid only when a background is set and there is at least one button
            override fun validate(): Boolean {
                return data.background != null && data.buttons.isNotEmpty()
            }
        }

        @Parcelize
        @Serializable
        data class Data(
            val buttons: List<GenericContent.Item.ItemAction>,
            val background: Background? = null,
        ) : Parcelable
    }

    companion object
}
