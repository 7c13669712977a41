/*
 * Packs a set of LegacyPackageMeta values into a Parcel as a count followed by each element's own
 * parcel form. The CREATOR reads that count, then reads the same number of elements back, in
 * order, into a LinkedHashSet.
 */
package com.galrotro.domain.common.model.listings.legacy

import android.os.Parcel
import android.os.Parcelable

data class LegacyPackageMetaGroup(
    val meta: Set<LegacyPackageMeta>,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count must be written first, because createFromParcel reads it to know how many
        // elements follow.
        dest.writeInt(meta.size)
        meta.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LegacyPackageMetaGroup> = object : Parcelable.Creator<LegacyPackageMetaGroup> {

            override fun createFromParcel(input: Parcel): LegacyPackageMetaGroup {
                val count = input.readInt()
                val metaSet = LinkedHashSet<LegacyPackageMeta>(count)
                for (x in 0 until count) {
                    metaSet.add(LegacyPackageMeta.CREATOR.createFromParcel(input))
                }
                return LegacyPackageMetaGroup(metaSet)
            }

            override fun newArray(size: Int): Array<LegacyPackageMetaGroup?> {
                return arrayOfNulls(size)
            }
        }
    }
}
