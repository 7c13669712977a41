/*
 * Models a notice entry in the tickets content feed as a serializable, parcelable subtype of
 * MyTicketsBuzzfeedContent, holding a description and a two-part title.
 */
package com.galrotro.domain.common.model.mytickets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
@SerialName("notice")
data class MyTicketsBuzzfeedContentNotice(
    override val id: String,
    override var localMetadata: MyTicketsBuzzfeedContent.LocalMetadata?,
    override val meta: MyTicketsBuzzfeedContent.MetaDefault?,
    val data: Data,
    @SerialName("style_type")
    override val rawStyleType: String? = null,
) : MyTicketsBuzzfeedContent(), Parcelable {

    @Parcelize
    @Serializable
    data class Data(
        val description: String,
        val title: Title,
    ) : Parcelable {
        @Parcelize
        @Serializable
        data class Title(
            val primary: String,
            val secondary: String,
        ) : Parcelable
    }
}
