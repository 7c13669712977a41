/*
 * Describes one map bucket of listings as either a section or a row, with its map key, optional
 * center point and outline, listings and deal quality bucket. Both kinds are Parcelable by hand.
 * Each writeToParcel writes fields in a fixed order and the matching CREATOR reads them back in
 * exactly that order, so the two must change together.
 */
package com.galrotro.android.maps.core

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.listings.DealQualityBucket
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.listings.MapKey
import com.galrotro.domain.common.model.listings.SeatLocation
import com.galrotro.domain.common.model.maps.MapPoint

/**
 * Sealed so that BucketLookup can split buckets with filterIsInstance into Section and Row.
 */
sealed class ListingBucketMeta : Parcelable, Meta {

    abstract val mapKey: MapKey

    data class Section(
        val sectionKey: String,
        override val mapKey: MapKey,
        override val center: MapPoint?,
        override val shape: List<List<MapPoint>>?,
        override val listings: List<Listing>,
        override val bucket: DealQualityBucket,
    ) : ListingBucketMeta() {

        /**
         * True when every listing's seat location is a SeatLocation.Section; an empty listings
         * list also gives true.
         */
        val isGa = listings.all { it.seatLocation is SeatLocation.Section }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Layout is sectionKey, mapKey, center (which may be null), shape, the listing count and
         * listings, then the bucket enum name.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(sectionKey)
            parcel.writeParcelable(mapKey, flags)
            parcel.writeParcelable(center, flags)
            // A 0 flag means null. Otherwise it writes flag 1, the ring count, then each ring's
            // point count and points. Example: [[a, b, c]] writes 1, 1, 3, a, b, c, while an empty
            // list writes 1, 0.
            shape.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it.size)
                    it.forEach {
                        parcel.writeInt(it.size)
                        it.forEach { parcel.writeParcelable(it, flags) }
                    }
                }
            }
            parcel.writeInt(listings.size)
            listings.forEach { parcel.writeParcelable(it, flags) }
            // The bucket is stored by name, so reading fails with IllegalArgumentException from
            // valueOf if the name matches no DealQualityBucket constant.
            parcel.writeString(bucket.name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Section> {
                // Reads fields in the order writeToParcel wrote them. A null sectionKey, mapKey,
                // shape point or listing throws NullPointerException from the !! checks.
                override fun createFromParcel(parcel: Parcel) = Section(
                    parcel.readString()!!,
                    parcel.readParcelable<MapKey>(Section::class.java.classLoader)!!,
                    parcel.readParcelable<MapPoint>(Section::class.java.classLoader),
                    if (parcel.readInt() != 0) {
                        // ArrayList capacities come from the counts just read, and each ring is
                        // read as its own point count followed by that many points.
                        val shapeSize = parcel.readInt()
                        ArrayList<List<MapPoint>>(shapeSize).apply {
                            repeat(shapeSize) {
                                val pointCount = parcel.readInt()
                                add(
                                    ArrayList<MapPoint>(pointCount).apply {
                                        repeat(pointCount) { add(parcel.readParcelable<MapPoint>(Section::class.java.classLoader)!!) }
                                    },
                                )
                            }
                        }
                    } else {
                        // A 0 flag restores null, which stays distinct from the empty list
                        // produced by flag 1 with a count of 0.
                        null
                    },
                    parcel.readInt().let { listingCount ->
                        ArrayList<Listing>(listingCount).apply { repeat(listingCount) { add(parcel.readParcelable<Listing>(Section::class.java.classLoader)!!) } }
                    },
                    DealQualityBucket.valueOf(parcel.readString()!!),
                )

                // Required by Parcelable.Creator for unparceling arrays; every slot starts as
                // null.
                override fun newArray(size: Int): Array<Section?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Same as Section but without a section key, so its parcel layout starts at mapKey.
     */
    data class Row(
        override val mapKey: MapKey,
        override val center: MapPoint?,
        override val shape: List<List<MapPoint>>?,
        override val listings: List<Listing>,
        override val bucket: DealQualityBucket,
    ) : ListingBucketMeta() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Uses the same order as Section.writeToParcel minus the leading sectionKey string; the
         * CREATOR below must mirror it.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(mapKey, flags)
            parcel.writeParcelable(center, flags)
            shape.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it.size)
                    it.forEach {
                        parcel.writeInt(it.size)
                        it.forEach { parcel.writeParcelable(it, flags) }
                    }
                }
            }
            parcel.writeInt(listings.size)
            listings.forEach { parcel.writeParcelable(it, flags) }
            parcel.writeString(bucket.name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Row> {
                // Reads in writeToParcel's order; the shape and listing steps match Section's
                // reader but use Row's class loader for nested parcelables.
                override fun createFromParcel(parcel: Parcel) = Row(
                    parcel.readParcelable<MapKey>(Row::class.java.classLoader)!!,
                    parcel.readParcelable<MapPoint>(Row::class.java.classLoader),
                    if (parcel.readInt() != 0) {
                        val shapeSize = parcel.readInt()
                        ArrayList<List<MapPoint>>(shapeSize).apply {
                            repeat(shapeSize) {
                                val pointCount = parcel.readInt()
                                add(
                                    ArrayList<MapPoint>(
                                        pointCount,
                                    ).apply {
                                        repeat(pointCount) {
                                            add(
                                                parcel.readParcelable<MapPoint>(
                                                    Row::class.java.classLoader,
                                                )!!,
                                            )
                                        }
                                    },
                                )
                            }
                        }
                    } else {
                        null
                    },
                    parcel.readInt().let { listingCount ->
                        ArrayList<Listing>(listingCount).apply { repeat(listingCount) { add(parcel.readParcelable<Listing>(Row::class.java.classLoader)!!) } }
                    },
                    DealQualityBucket.valueOf(parcel.readString()!!),
                )

                override fun newArray(size: Int): Array<Row?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
