/*
 * Describes a package's price type with its label and description, plus an enabled flag. Instances
 * are parcelled by hand in the order label, description, enum name, flag. `isSameAs` gives a
 * content comparison that, unlike the generated `equals`, ignores the flag.
 */
package com.galrotro.domain.common.model.listings.legacy

import android.os.Parcel
import android.os.Parcelable

data class LegacyPackageMeta(
    val priceTypeLabel: String,
    val priceTypeDescription: String,
    val packagePriceType: LegacyPackagePriceType,
    val enabled: Boolean,
) : Parcelable {

    /**
     * Two metas that differ only in `enabled` count as the same here; a null argument gives false.
     */
    fun isSameAs(other: LegacyPackageMeta?): Boolean {
        if (other == null) {
            return false
        }

        return priceTypeLabel == other.priceTypeLabel
            && priceTypeDescription == other.priceTypeDescription
            && packagePriceType == other.packagePriceType
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(priceTypeLabel)
        dest.writeString(priceTypeDescription)
        // Written by constant name and restored with `valueOf`, so a name with no matching
        // constant makes reading throw `IllegalArgumentException`.
        dest.writeString(packagePriceType.name)
        // Stored as 1 or 0; on read, any nonzero int becomes true.
        dest.writeInt(if (enabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LegacyPackageMeta> {
            override fun createFromParcel(parcel: Parcel): LegacyPackageMeta = LegacyPackageMeta(
                priceTypeLabel = parcel.readString()!!,
                priceTypeDescription = parcel.readString()!!,
                packagePriceType = LegacyPackagePriceType.valueOf(parcel.readString()!!),
                enabled = parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<LegacyPackageMeta?> {
                return arrayOfNulls(size)
            }
        }
    }
}
