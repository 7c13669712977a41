/*
 * Models a "prompt" card in the my-tickets content feed as a Serializable, Parcelable subtype of
 * MyTicketsBuzzfeedContent, carrying images, display text and actions decoded from JSON.
 */
package com.galrotro.domain.common.model.mytickets

import android.os.Parcelable
import com.galrotro.domain.common.model.image.EventImages
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "prompt" is the class discriminator that picks this subtype during polymorphic
 * decoding, and rawStyleType falls back to null when "style_type" is absent.
 */
@Serializable
@Parcelize
@SerialName(value = "prompt")
data class MyTicketsBuzzfeedContentPrompt(
    override val id: String,
    override var localMetadata: MyTicketsBuzzfeedContent.LocalMetadata?,
    override val meta: MyTicketsBuzzfeedContent.MetaDefault?,
    val data: Data,
    @SerialName("style_type") override val rawStyleType: String? = null,
) : MyTicketsBuzzfeedContent() {

    @Serializable
    @Parcelize
    data class Data(
        val images: EventImages?,
        @SerialName(value = "display_info")
        val displayInfo: DisplayInfo?,
        val actions: List<Action>?
    ) : Parcelable {
        /**
         * imageOnly has no default, so a display_info object without "image_only" fails to decode.
         */
        @Serializable
        @Parcelize
        data class DisplayInfo(
            @SerialName(value = "short_description")
            val shortDescription: String?,
            @SerialName(value = "short_name")
            val shortName: String?,
            val name: String?,
            @SerialName(value = "image_only")
            val imageOnly: Boolean
        ) : Parcelable
    }
}
