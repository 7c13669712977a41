/*
 * Models a "prompt" variant of MyTicketsBuzzfeedContent that kotlinx.serialization reads from JSON
 * and Parcelize lets travel between Android components. It holds an id, optional metadata, a style
 * string taken from "style_type", and a Data payload of images, display text and actions.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import com.galrotro.api.model.image.Image
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This serial name identifies the subclass when content is decoded polymorphically.
 */
@SerialName(value = "prompt")
@Serializable
@Parcelize
data class MyTicketsBuzzfeedContentPrompt(
    override val id: String,
    override var localMetadata: MyTicketsBuzzfeedContent.LocalMetadata?,
    override val meta: MyTicketsBuzzfeedContent.MetaDefault?,
    val data: Data,
    @SerialName("style_type")
    override val rawStyleType: String? = null
) : MyTicketsBuzzfeedContent() {
    /**
     * The payload under "data"; any part may be null.
     */
    @Serializable
    @Parcelize
    data class Data(
        val images: Image?,
        @SerialName("display_info")
        val displayInfo: DisplayInfo?,
        val actions: List<Action>?,
    ) : Parcelable {
        /**
         * Only imageOnly is non-nullable without a default, so "image_only" must decode to true or
         * false.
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
            val imageOnly: Boolean,
        ) : Parcelable
    }
}
