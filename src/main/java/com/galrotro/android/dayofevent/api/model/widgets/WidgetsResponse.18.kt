package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcelable
import com.galrotro.api.json.ColorInt
import com.galrotro.api.json.ColorIntSerializer
import com.galrotro.domain.common.date.UtcIso8601DateSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@Parcelize
data class WidgetsResponse(
    val widgets: List<Widget>,
    val meta: Meta? = null,
    val eventId: String,
) : Parcelable {
    /**
     * The JSON field "widget_type" picks the subclass by its SerialName, so a "generic_list" value
     * decodes as GenericList.
     */
    @JsonClassDiscriminator("widget_type")
    @Serializable
    sealed class Widget : Parcelable {
        @Serializable
        @SerialName("generic_list")
        @Parcelize
        class GenericList : Widget() {
            /**
             * Every field defaults to null, so any subset of color, text, money and date may be
             * present.
             */
            @Serializable
            @Parcelize
            data class Title(
                @Serializable(with = ColorIntSerializer::class) val color: ColorInt? = null,
                val text: String? = null,
                val money: Money? = null,
                val date: Date? = null,
            ) : Parcelable {
                /**
                 * Both fields are required, so a date object without value or format fails to
                 * decode.
                 */
                @Serializable
                @Parcelize
                data class Date(
                    @Serializable(with = UtcIso8601DateSerializer::class) val value: java.util.Date,
                    val format: String,
                ) : Parcelable
            }
        }
    }
}
