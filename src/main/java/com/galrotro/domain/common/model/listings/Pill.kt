/*
 * Pill is a serializable listing entry that also writes itself to an Android Parcel, and its
 * Creator reads it back.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Pill(
    val id: Long,
    val label: String,
    val icon: String?,
    val key: String?,
    val data: PillData,
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Fields are written as id, label, icon, key, data; createFromParcel must read them in this
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        dest.writeLong(id)
        writeString(label)
        writeString(icon)
        writeString(key)
        writeParcelable(data, flags)
    }

    class Creator : Parcelable.Creator<Pill> {
        override fun createFromParcel(parcel: Parcel): Pill = with(parcel) {
            // A null label or data throws at the non-null assertion.
            Pill(readLong(), readString()!!, readString(), readString(), readParcelable(Pill::class.java.classLoader)!!)
        }
        override fun newArray(size: Int): Array<Pill?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Parcel looks up a static CREATOR field on the class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Pill> = Creator()
    }
}
