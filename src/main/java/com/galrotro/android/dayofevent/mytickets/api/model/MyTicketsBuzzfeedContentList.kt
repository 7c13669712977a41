package com.galrotro.android.dayofevent.mytickets.api.model

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * A missing "type" key leaves headingType as HeadingType.UNKNOWN, and a missing "style_type" key
 * leaves rawStyleType null.
 */
@Serializable
@SerialName("list")
@JsonClassDiscriminator("data_type")
@Parcelize
data class MyTicketsBuzzfeedContentList(
    override val id: String,
    val data: MyTicketsBuzzfeedList,

    @SerialName("type")
    @Serializable(with = HeadingTypeSerializer::class)
    val headingType: HeadingType = HeadingType.UNKNOWN,

    override val meta: Meta?,
    override var localMetadata: LocalMetadata?,
    @SerialName("style_type")
    override val rawStyleType: String? = null,

) : MyTicketsBuzzfeedContent() {

    /**
     * Auto-pagination depends only on this check, so changing it changes which lists load more
     * data.
     */
    fun isVerticalList(): Boolean = styleType == MyTicketsBuzzfeedStyleType.LIST_VERTICAL

    /**
     * Returns a boolean on whether this content should automatically trigger a load
     * for more data to display to the user.
     */
    fun shouldAutoPaginate(): Boolean =
        isVerticalList()
}
