/*
 * Holds the display data for a card, decoded from JSON with kotlinx.serialization and passed
 * between Android components as a Parcelable. The card carries two colours, a required title and
 * description, and an optional logo, background image, subtitle, meta, action and hero text.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcelable
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.ui.ColorRgb
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MyTicketsCardPointerData(
    @SerialName("logo_url")
    val logoUrl: String?,
    @SerialName("background_image_url")
    val backgroundImageUrl: String?,
    @SerialName("background_color")
    val backgroundColor: ColorRgb,
    @SerialName("tint_color")
    val labelUnderlayColor: ColorRgb,
    val title: LabeledValue,
    val subtitle: LabeledValue?,
    val meta: Meta?,
    val action: GenericContent.Item.ItemAction.Action?,
    val description: String,
    @SerialName("hero_text")
    val heroText: String?,
) : Parcelable {
    @Parcelize
    @Serializable
    data class LabeledValue(
        val label: String,
        val value: String,
        @SerialName("label_color")
        val labelColor: ColorRgb,
        @SerialName("value_color")
        val valueColor: ColorRgb,
    ) : Parcelable

    @Parcelize
    @Serializable
    data class Meta(
        @SerialName("domain_slug")
        val domainSlug: String?,
    ) : Parcelable

    @Parcelize
    @Serializable
    data class Action(
        val meta: Meta,
        val type: String,
    ): Parcelable {
        companion object {
            const val TYPE_WEBVIEW = "webview"
            const val TYPE_ROUTE = "route"
        }

        @Parcelize
        @Serializable
        data class Meta(val url: String?, val path: String?) : Parcelable
    }
}
