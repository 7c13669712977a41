/*
 * Carries a seating chart's section and row bucket metadata across Android parcels, and offers
 * helpers that classify and group listings into buckets. Parceling writes each list as a count
 * followed by its items, and the Creator reads them back in that same order, so the two sides must
 * stay in step. determineBucketForFeature picks one listing and ranks an amazing deal above
 * package pricing, while bucket groups data by key and sorts the resulting buckets.
 */
package com.galrotro.android.maps.core

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.android.maps.core.logic.DetermineSelectedListingLogic
import com.galrotro.domain.common.model.listings.BucketInterface
import com.galrotro.domain.common.model.listings.DealQualityBucket
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.listings.ListingsPackage

data class SeatingChart(
    val sections: List<ListingBucketMeta.Section>,
    val rows: List<ListingBucketMeta.Row>,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Sections go before rows, each list preceded by its size, and createFromParcel relies on
        // exactly this layout.
        parcel.writeInt(sections.size)
        sections.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(rows.size)
        rows.forEach { it.writeToParcel(parcel, flags) }
    }

    class Creator : Parcelable.Creator<SeatingChart> {
        override fun createFromParcel(parcel: Parcel): SeatingChart {
            val sectionCount = parcel.readInt()
            val sections = ArrayList<ListingBucketMeta.Section>(sectionCount)
            repeat(sectionCount) { sections.add(ListingBucketMeta.Section.CREATOR.createFromParcel(parcel)) }
            val rowCount = parcel.readInt()
            val rows = ArrayList<ListingBucketMeta.Row>(rowCount)
            repeat(rowCount) { rows.add(ListingBucketMeta.Row.CREATOR.createFromParcel(parcel)) }
            return SeatingChart(
                sections = sections,
                rows = rows,
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SeatingChart>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeatingChart> = Creator()

        /**
         * The order of checks matters: an AMAZING deal wins even for a Prime listing, then Prime
         * gives PRIME, Vip or VipNonSgo gives PACKAGE, and otherwise the listing's own bucket or
         * NONE is returned, which also covers the case where no listing is selected.
         */
        fun determineBucketForFeature(listings: List<Listing>): DealQualityBucket {
            val selectedListing = DetermineSelectedListingLogic(listings)

            if (selectedListing?.dealQuality?.bucket == DealQualityBucket.AMAZING) {
                return DealQualityBucket.AMAZING
            }

            val isSgo = selectedListing?.priceType?.packagePriceType == ListingsPackage.PackagePriceType.Prime
            if (isSgo) return DealQualityBucket.PRIME

            val packagePriceType = selectedListing?.priceType?.packagePriceType
            val isPackage = packagePriceType == ListingsPackage.PackagePriceType.Vip ||
                packagePriceType == ListingsPackage.PackagePriceType.VipNonSgo

            if (isPackage) return DealQualityBucket.PACKAGE

            return selectedListing?.dealQuality?.bucket ?: DealQualityBucket.NONE
        }

        /**
         * Items whose key is null are dropped, and the cast is needed because filterKeys does not
         * narrow Key? to Key; the buckets come back sorted by their bucket value.
         */
        @Suppress("UNCHECKED_CAST")
        fun <Key, Data> bucket(
            list: List<Data>,
            keySelector: (Data) -> Key?,
            dataTransform: (key: Key, value: List<Data>) -> BucketInterface,
        ): List<BucketInterface> =
            list
                .groupBy(keySelector = keySelector)
                .filterKeys { it != null }
                .mapValues { dataTransform(it.key as Key, it.value) }
                .values
                .sortedBy { it.bucket }
    }
}
