/*
 * Bundles a listings response with price bounds, a market lookup, access-code state, a verified
 * mark, package metadata and seat types, and moves them all through an Android Parcel.
 * writeToParcel and the parcel constructor walk the fields in the same order. Nested Parcelables
 * write their own fields inline. The map goes as a count followed by key and market pairs, and the
 * optional mark sits behind an int presence flag.
 */
package com.galrotro.maps.model.listing

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.listings.market.LegacyMarket as Market
import com.galrotro.maps.model.response.ListingsResponse
import java.math.BigDecimal
import java.util.LinkedHashMap

data class ListingsResponseMeta(
    var response: ListingsResponse,
    var maxPrice: BigDecimal = BigDecimal(0),
    var minPrice: BigDecimal = BigDecimal(Int.MAX_VALUE),
    var maxPriceWithFees: BigDecimal = BigDecimal(0),
    var minPriceWithFees: BigDecimal = BigDecimal(Int.MAX_VALUE),
    var marketLookup: Map<String, Market> = HashMap(),
    var accessCode: String? = null,
    var accessCodeError: Boolean = false,
    var verifiedMark: ListingMark? = null,
    var packages: PackageMetaGroup = PackageMetaGroup(emptySet()),
    var seatTypes: SeatTypeGroup = SeatTypeGroup()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        ListingsResponse.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readInt().let {
            var count = it
            // The map is presized to the written count and keeps insertion order, so entries come
            // back in the order the writer's map iterated them.
            val map = LinkedHashMap<String?, Market?>(count)

            // Reads exactly count key and market pairs; a zero count leaves the map empty.
            while (count != 0) {
                map[parcel.readString()] = parcel.readParcelable<Market>(ListingsResponseMeta::class.java.classLoader)
                count--
            }

            map as Map<String, Market>
        },
        parcel.readString(),
        parcel.readInt()!=0,
        parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<ListingMark>().createFromParcel(parcel) },
        PackageMetaGroup.CREATOR.createFromParcel(parcel),
        SeatTypeGroup.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        response.writeToParcel(parcel, 0)
        parcel.writeSerializable(maxPrice)
        parcel.writeSerializable(minPrice)
        parcel.writeSerializable(maxPriceWithFees)
        parcel.writeSerializable(minPriceWithFees)
        // The entry count goes first so the reader knows how many key and market pairs to read
        // back.
        parcel.writeInt(marketLookup.size)

        for ((key, value) in marketLookup) {
            parcel.writeString(key)
            parcel.writeParcelable(value, flags)
        }

        parcel.writeString(accessCode)
        parcel.writeInt(if (accessCodeError) 1 else 0)

        if (verifiedMark != null) {
            parcel.writeInt(1)
            verifiedMark?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        packages.writeToParcel(parcel, 0)
        seatTypes.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<ListingsResponseMeta> {
        override fun createFromParcel(parcel: Parcel): ListingsResponseMeta {
            return ListingsResponseMeta(parcel)
        }

        override fun newArray(size: Int): Array<ListingsResponseMeta?> {
            return arrayOfNulls(size)
        }
    }
}
