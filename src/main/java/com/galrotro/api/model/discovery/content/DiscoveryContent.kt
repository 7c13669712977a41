/*
 * Serves as the common base for discovery items, where kotlinx.serialization picks the subclass
 * from the "data_type" JSON field. Subclasses supply the raw nullable fields. The base class turns
 * the ranks into values that default to zero and maps the raw data and style strings to enum
 * entries by serializedName.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("data_type")
sealed class DiscoveryContent() : Parcelable {

    abstract var id: String

    abstract var type: String?

    @SerialName("_data_type")
    abstract var _dataType: String?

    @SerialName("_style_type")
    abstract var _styleType: String?

    @SerialName("_rank")
    abstract var _rank: Long?

    @SerialName("_parent_rank")
    abstract var _parentRank: Long?

    @JvmField
    @SerialName("promotion_id")
    val promotionId: Long? = 0L

    /**
     * A missing _rank reads as 0, so unranked items sort as if ranked 0.
     */
    val rank: Long
        get() = _rank ?: 0L

    val parentRank: Long
        get() = _parentRank ?: 0L

    /**
     * The [DiscoveryContentDataType] for this resource.  Null if no data type matches.
     *
     * @see DiscoveryContentDataType
     */
    val dataType: DiscoveryContentDataType?
        get() = DiscoveryContentDataType.entries.firstOrNull { it.serializedName == _dataType }

    /**
     * Each entry is checked in order against _styleType, and the result is null when nothing
     * matches.
     */
    val styleType: DiscoveryContentStyleType?
        get() = DiscoveryContentStyleType.entries.firstOrNull { it.serializedName == _styleType }

    /**
     * Creates a copy of this DiscoveryContent.
     */
    abstract fun makeCopy(): DiscoveryContent
    /**
     * Equality is declared abstract so every subclass must define its own instead of inheriting
     * identity equality.
     */
    abstract override fun equals(other: Any?): Boolean
    abstract override fun hashCode(): Int
}
