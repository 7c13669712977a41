/*
 * Wraps an Event as a discovery content item that kotlinx serialization names "event" and that can
 * be passed through an Android Parcel. writeToParcel and createFromParcel must agree on field
 * order, and the two nullable ranks are stored as a presence flag followed by an optional long.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.domain.common.model.event.Event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("event")
data class DiscoveryContentEvent @JvmOverloads constructor(
    override var id: String,
    override var type: String?,

    @SerialName("data_type")
    override var _dataType: String?,

    @SerialName("style_type")
    override var _styleType: String?,

    var data: Event,
    var isTracking: Boolean = false,
    @SerialName("rank")
    override var _rank: Long? = 0,

    @SerialName("parent_rank")
    override var _parentRank: Long? = 0
) : DiscoveryContent(), Parcelable {

    /**
     * The data class copy is shallow, so the copy shares the same Event instance.
     */
    override fun makeCopy() = copy()

    override fun describeContents(): Int = 0
    /**
     * Fields are written in the exact order createFromParcel reads them, so reordering or adding a
     * field needs matching changes on both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        dest.writeString(_dataType)
        dest.writeString(_styleType)
        dest.writeParcelable(data, flags)
        dest.writeInt(if (isTracking) 1 else 0)
        // A 0 flag means null; otherwise 1 is followed by the value, so a rank of 5 is written as
        // 1 then 5L.
        _rank.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(it)
            }
        }
        _parentRank.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(it)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DiscoveryContentEvent> = object : Parcelable.Creator<DiscoveryContentEvent> {
            override fun newArray(size: Int): Array<DiscoveryContentEvent?> = arrayOfNulls(size)

            // Ranks are left at their default of 0 by the constructor and then replaced in apply,
            // because their flags come after isTracking in the parcel.
            override fun createFromParcel(parcel: Parcel): DiscoveryContentEvent = DiscoveryContentEvent(
                id = parcel.readString()!!,
                type = parcel.readString(),
                _dataType = parcel.readString(),
                _styleType = parcel.readString(),
                data = parcel.readParcelable(DiscoveryContentEvent::class.java.classLoader)!!,
                isTracking = parcel.readInt() != 0
            ).apply {
                if (parcel.readInt() == 0) {
                    _rank = null
                } else {
                    _rank = parcel.readLong()
                }
                // The parent rank flag is read after the rank block, matching the write order.
                if (parcel.readInt() != 0) {
                    _parentRank = parcel.readLong()
                } else {
                    _parentRank = null
                }
            }
        }
    }
}
