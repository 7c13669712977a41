package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcelable
import com.galrotro.api.json.ColorInt
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * meta defaults to null so responses without it still decode, while eventId has no default and
 * must be present.
 */
@Parcelize
@Serializable
data class WidgetsResponse(
    val widgets: List<Widget>,
    val meta: Meta? = null,
    val eventId: String
) : Parcelable {

    // The concrete widget type is picked from the "widget_type" JSON field.
    @Serializable
    @JsonClassDiscriminator("widget_type")
    sealed class Widget : Parcelable {

        /**
         * "generic_list" is the widget_type value that selects this class, so renaming it stops
         * these widgets from decoding.
         */
        @Parcelize
        @Serializable
        @SerialName("generic_list")
        data class GenericList(
            val id: String,
            val version: String,
            val banner: Banner,
            val items: List<Item>,
            val configurationId: Int?,
            val configurationName: String?
        ) : Widget() {

            @Parcelize
            @Serializable
            data class Title(
                val color: ColorInt,
                val text: String,
                val money: Money? = null,
                val date: Date? = null
            ) : Parcelable {

                @Parcelize
                @Serializable
                data class Money(
                    @Contextual
                    val value: BigDecimal,
                    @SerialName("currency_code")
                    val currencyCode: String
                ) : Parcelable
            }
        }

    }

}
