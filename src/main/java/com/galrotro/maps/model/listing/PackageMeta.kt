/*
 * Describes one package price type with a label, a description, the price type and an enabled
 * flag, and parcels it as three strings followed by an int.
 */
package com.galrotro.maps.model.listing

import android.os.Parcel
import android.os.Parcelable

data class PackageMeta(
    val priceTypeLabel: String,
    val priceTypeDescription: String,
    val packagePriceType: Listing.PackagePriceType,
    val enabled: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        Listing.PackagePriceType.valueOf(parcel.readString()!!),
        parcel.readInt() != 0
    )

    /**
     * Compares label, description and price type but not enabled, so two entries that differ only
     * in enabled count as the same. A null argument gives false.
     */
    fun isSameAs(meta: PackageMeta?) =
        if (meta == null) false
        else priceTypeLabel == meta.priceTypeLabel &&
                priceTypeDescription == meta.priceTypeDescription &&
                packagePriceType == meta.packagePriceType

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(priceTypeLabel)
        parcel.writeString(priceTypeDescription)
        parcel.writeString(packagePriceType.name)
        parcel.writeInt(if (enabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PackageMeta> {
        override fun createFromParcel(parcel: Parcel): PackageMeta {
            return PackageMeta(parcel)
        }

        override fun newArray(size: Int): Array<PackageMeta?> {
            return arrayOfNulls(size)
        }
    }
}
