/*
 * Models a discovery item of kind "prompt", which kotlinx.serialization decodes from snake_case
 * keys and Android can pass between components as a Parcel. writeToParcel and
 * CREATOR.createFromParcel are a matched pair: the creator reads values back in exactly the order
 * they were written. Adding, removing or reordering a field therefore means editing both methods
 * together.
 */
package com.galrotro.api.model.discovery.content

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.prompt.PromptData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("prompt")
data class DiscoveryContentPrompt(
    override var id: String,
    override var type: String?,
    @SerialName("data_type") override var _dataType: String?,
    @SerialName("style_type") override var _styleType: String?,
    var data: PromptData?,
    var meta: DiscoveryContentMeta? = DiscoveryContentMeta(),
    @SerialName("rank") override var _rank: Long? = 0L,
    @SerialName("parent_rank") override var _parentRank: Long? = 0L,
) : DiscoveryContent(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id is non-null but written as a plain string; the creator asserts it back with !!, so a
        // parcel holding null in this slot throws NullPointerException.
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(_dataType)
        parcel.writeString(_styleType)
        // writeParcelable records the value's class name, which the reader resolves with this
        // class's class loader.
        parcel.writeParcelable(data, flags)
        // Nullable values are prefixed with a presence flag
        val meta = meta
        if (meta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // meta's fields follow its flag with no class name, so the reader must rebuild it
            // through DiscoveryContentMeta's own creator.
            meta.writeToParcel(parcel, flags)
        }
        val rank = _rank
        // A null rank is written as the single int 0 and read back as null rather than the 0L
        // default; rank 5 becomes 1 followed by 5L.
        if (rank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(rank)
        }
        val parentRank = _parentRank
        if (parentRank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(parentRank)
        }
    }

    /**
     * The data class copy is shallow, so data and meta stay shared with the original.
     */
    override fun makeCopy(): DiscoveryContent = copy()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscoveryContentPrompt> = object : Parcelable.Creator<DiscoveryContentPrompt> {
            override fun createFromParcel(parcel: Parcel) = DiscoveryContentPrompt(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(DiscoveryContentPrompt::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcelableCreator<DiscoveryContentMeta>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
            )

            override fun newArray(size: Int): Array<DiscoveryContentPrompt?> = arrayOfNulls(size)
        }
    }
}
