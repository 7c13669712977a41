/*
 * Models an account-link item from a JSON content feed, decoded with kotlinx.serialization under
 * the "account_link" type name and parcelable so it can be passed between Android components; the
 * nested Data carries the banner's text, link and flags.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * A missing "type" key decodes as HeadingType.UNKNOWN and a missing "style_type" as null;
 * localMetadata is a var and can be reassigned after decoding.
 */
@Serializable
@SerialName("account_link")
@JsonClassDiscriminator("data_type")
@Parcelize
data class MyTicketsBuzzfeedContentAccountLink(
    override val id: String,
    override val meta: MyTicketsBuzzfeedContent.Meta?,
    val data: Data,
    @SerialName("type")
    val headingType: HeadingType = HeadingType.UNKNOWN,
    override var localMetadata: MyTicketsBuzzfeedContent.LocalMetadata?,
    @SerialName("style_type")
    override val rawStyleType: String? = null
) : MyTicketsBuzzfeedContent() {
    /**
     * None of these fields has a default, so JSON lacking any of the six snake_case keys fails to
     * decode.
     */
    @Serializable
    @Parcelize
    data class Data(
        @SerialName("banner_header")
        val bannerHeader: String,
        @SerialName("banner_text")
        val bannerText: String,
        @SerialName("link_url")
        val linkUrl: String,
        @SerialName("button_text")
        val buttonText: String,
        @SerialName("account_linked")
        val accountLinked: Boolean,
        @SerialName("show_banner")
        val showBanner: Boolean
    ) : Parcelable
}
