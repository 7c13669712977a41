package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcelable
import com.galrotro.domain.common.model.content.GenericContent
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Decoding fails when "widgets" or "eventId" is absent, since neither has a default; "meta" may be
 * omitted and then stays null.
 */
@Serializable
@Parcelize
public data class WidgetsResponse(
    val widgets: List<Widget>,
    val meta: Meta? = null,
    val eventId: String,
) : Parcelable {

    // Concrete widget types are picked by the "widget_type" field of the JSON.
    @Serializable
    @JsonClassDiscriminator("widget_type")
    public sealed class Widget : Parcelable {

        /**
         * "generic" is the "widget_type" value that selects this class, so renaming it stops
         * existing payloads from matching.
         */
        @SerialName("generic")
        @Serializable
        @Parcelize
        public data class Generic(
            override val id: String,
            override val version: String,
            @SerialName("configuration_id") override val configurationId: Int?,
            @SerialName("configuration_name") override val configurationName: String?,
            val items: List<GenericContent.Item>,
        ) : Widget() {
            /**
             * A null items list fails validation; otherwise the result is whatever
             * hasNoAccidentalNulls reports for the list.
             */
            override fun validate(): Boolean {
                return when (items) {
                    null -> false
                    else -> items.hasNoAccidentalNulls()
                }
            }
        }

        /**
         * Chosen when "widget_type" is "generic_image_card".
         */
        @SerialName("generic_image_card")
        @Serializable
        @Parcelize
        public data class GenericImageCard(
            override val id: String,
            override val version: String,
            val data: GenericImageCard.Data,
            @SerialName("configuration_id") override val configurationId: Int?,
            @SerialName("configuration_name") override val configurationName: String?,
        ) : Widget()
    }
}
