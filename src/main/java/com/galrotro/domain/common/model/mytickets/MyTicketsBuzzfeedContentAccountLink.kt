/*
 * Models a "My Tickets" feed item that prompts the user to link an account. It is decoded from
 * JSON and can be passed between Android components as a Parcelable, with the banner content and
 * link state held in the nested Data object.
 */
package com.galrotro.domain.common.model.mytickets

import android.os.Parcelable
import com.galrotro.domain.common.model.MlbUserIntentType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Registered under the polymorphic name "account_link". When "type" is absent, headingType falls
 * back to UNKNOWN, and a missing "style_type" leaves rawStyleType null; localMetadata is a mutable
 * var.
 */
@Parcelize
@Serializable
@SerialName("account_link")
@JsonClassDiscriminator("data_type")
data class MyTicketsBuzzfeedContentAccountLink(
    override val id: String,
    override val meta: MyTicketsBuzzfeedContent.Meta?,
    val data: Data,
    @SerialName("type")
    @Serializable(HeadingTypeSerializer::class)
    val headingType: HeadingType = HeadingType.UNKNOWN,
    override var localMetadata: MyTicketsBuzzfeedContent.LocalMetadata?,
    @SerialName("style_type")
    override val rawStyleType: String? = null,
) : MyTicketsBuzzfeedContent(), Parcelable {

    /**
     * None of these fields has a default, so JSON missing any of these keys fails to decode.
     */
    @Parcelize
    @Serializable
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
        val showBanner: Boolean,
        @SerialName("mlb_user_intent_type")
        val mlbUserIntentType: MlbUserIntentType,
    ) : Parcelable
}
