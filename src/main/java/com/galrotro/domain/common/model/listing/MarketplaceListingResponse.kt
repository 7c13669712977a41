/*
 * Holds one marketplace listing with optional meta, readable from JSON and passed through an
 * Android Parcel by hand. writeToParcel writes meta and then the listing's own fields, and CREATOR
 * reads them back in that same order. Both sides must change together.
 */
package com.galrotro.domain.common.model.listing

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.galrotro.domain.common.model.response.meta.Meta

import kotlinx.serialization.Serializable

/**
 * Response holding a single marketplace listing.
 */
@Serializable
data class MarketplaceListingResponse(
    var meta: Meta?,
    var listing: MarketplaceListing
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(meta, flags)
        // The listing is written inline with no null marker or class name, so the reader must call
        // the listing creator directly instead of readParcelable.
        listing.writeToParcel(this, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MarketplaceListingResponse> {
            override fun createFromParcel(source: Parcel) = MarketplaceListingResponse(
                meta = source.readParcelable(MarketplaceListingResponse::class.java.classLoader),
                listing = parcelableCreator<MarketplaceListing>().createFromParcel(source)
            )

            override fun newArray(size: Int) = arrayOfNulls<MarketplaceListingResponse>(size)
        }
    }
}
