/*
 * Represents a performer entry of discovery content that kotlinx.serialization handles under the
 * name "performer" and that Android can pass between components as a Parcelable. writeToParcel
 * writes the fields in a fixed order, and Creator.createFromParcel reads them back in exactly that
 * order, so any change to one must be mirrored in the other.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.performer.Performer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "performer")
data class DiscoveryContentPerformer @JvmOverloads constructor(
    override var id: String,
    override var type: String?,

    @SerialName(value = "data_type")
    override var _dataType: String?,

    @SerialName(value = "style_type")
    override var _styleType: String?,

    var data: Performer,

    var isTracking: Boolean = false,

    @SerialName(value = "rank")
    override var _rank: Long? = 0,

    @SerialName(value = "parent_rank")
    override var _parentRank: Long? = 0
) : DiscoveryContent(), Parcelable {

    /**
     * Returns a shallow data-class copy, so the copy shares the same Performer instance in data.
     */
    override fun makeCopy() = copy()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(_dataType)
        parcel.writeString(_styleType)
        parcel.writeParcelable(data, flags)
        // The Boolean is stored as an int, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isTracking) 1 else 0)

        // A nullable rank is written as a presence flag followed by the value. For example, rank 5
        // writes 1 then 5, while null writes only 0, so reading restores null rather than the
        // default of 0.
        _rank
            ?.let {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
            ?: parcel.writeInt(0)

        _parentRank
            ?.let {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
            ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DiscoveryContentPerformer> {
        override fun createFromParcel(parcel: Parcel): DiscoveryContentPerformer {
            // The !! calls throw if id or data come back null.
            return DiscoveryContentPerformer(
                id = parcel.readString()!!,
                type = parcel.readString(),
                _dataType = parcel.readString(),
                _styleType = parcel.readString(),
                data = parcel.readParcelable(DiscoveryContentPerformer::class.java.classLoader)!!,
                isTracking = parcel.readInt() != 0,
                _rank = if (parcel.readInt() != 0) parcel.readLong() else null,
                _parentRank = if (parcel.readInt() != 0) parcel.readLong() else null
            )
        }

        override fun newArray(size: Int): Array<DiscoveryContentPerformer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscoveryContentPerformer> = Creator()
    }
}
