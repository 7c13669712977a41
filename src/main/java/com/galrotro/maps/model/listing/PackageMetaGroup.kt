/*
 * Holds a set of package metadata and parcels it as an element count followed by each PackageMeta
 * written inline.
 */
package com.galrotro.maps.model.listing

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashSet

data class PackageMetaGroup(
    val meta: Set<PackageMeta>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            var count = it
            // The set is insertion ordered and presized to the count, so elements come back in the
            // order they were written.
            val set = LinkedHashSet<PackageMeta>(count)

            while (count != 0) {
                set.add(PackageMeta.CREATOR.createFromParcel(parcel))
                count--
            }

            set
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count lets the reader loop exactly that many times; an empty set writes only 0.
        parcel.writeInt(meta.size)

        for (m in meta) {
            m.writeToParcel(parcel, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PackageMetaGroup> {
        override fun createFromParcel(parcel: Parcel): PackageMetaGroup {
            return PackageMetaGroup(parcel)
        }

        override fun newArray(size: Int): Array<PackageMetaGroup?> {
            return arrayOfNulls(size)
        }
    }
}
