package com.galrotro.domain.common.model.widgets

import android.os.Parcelable
import com.galrotro.domain.common.constraint.ColorHex
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Null defaults let meta, eventId and webviewShared be absent from the JSON; widgets has no
 * default, so a response without it fails to decode.
 */
@Serializable
@Parcelize
data class WidgetsResponse(
    val widgets: List<Widget>,
    private val meta: Meta? = null,
    val eventId: String? = null,
    val webviewShared: WebviewShared? = null,
) : Parcelable {

    // Concrete widget types are picked by the "widget_type" field of the JSON
    @Serializable
    @JsonClassDiscriminator("widget_type")
    sealed class Widget : Parcelable {

        @Serializable
        @Parcelize
        data class GenericList(
            val id: String,
            val version: String,
            private val banner: Banner,
            val items: List<Item>,
            val configurationId: Int?,
            val configurationName: String?,
        ) : Widget(), Parcelable {

            /**
             * Only text is required; color, money and date become null when missing.
             */
            @Serializable
            @Parcelize
            data class Title(
                private val color: ColorHex? = null,
                private val text: String,
                private val money: Money? = null,
                private val date: Date? = null,
            ) : Parcelable {

                /**
                 * The currency field is mapped explicitly because its JSON key differs from the
                 * Kotlin name.
                 */
                @Serializable
                @Parcelize
                data class Money(
                    // BigDecimal has no built-in serializer; it comes from the serializers module
                    @Contextual
                    val value: BigDecimal,
                    @SerialName("currency_code")
                    val currencyCode: String,
                ) : Parcelable
            }
        }
    }
}
