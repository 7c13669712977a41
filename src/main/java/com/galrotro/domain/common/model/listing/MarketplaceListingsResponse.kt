/*
 * Holds one page of listings with paging counters and optional meta, readable from JSON (perPage
 * maps to the per_page key) and passed through a Parcel by hand. writeToParcel writes perPage,
 * page, total, meta and then the list. CREATOR reads them back in exactly that order, so a new
 * field must go at the same position on both sides.
 */
package com.galrotro.domain.common.model.listing

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.galrotro.domain.common.model.response.meta.Meta

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Paged response holding a list of marketplace listings.
 */
@Serializable
data class MarketplaceListingsResponse(
    @SerialName("per_page")
    var perPage: Int,
    var page: Int,
    var total: Int,
    var meta: Meta?,
    var listings: List<MarketplaceListing>?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(perPage)
        writeInt(page)
        writeInt(total)
        writeParcelable(meta, flags)
        val l = listings
        // A null list writes only a 0 marker, so an empty list (marker 1, size 0) stays distinct
        // from null after it is read back.
        if (l == null) {
            writeInt(0)
        } else {
            // presence marker followed by the list size
            writeInt(1)
            writeInt(l.size)
            // Items are written back to back with no header of their own, so the reader learns how
            // many to read only from the size written before them.
            l.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MarketplaceListingsResponse> {
            override fun createFromParcel(source: Parcel): MarketplaceListingsResponse {
                val perPage: Int = source.readInt()
                val page: Int = source.readInt()
                val total: Int = source.readInt()
                val meta: Meta? = source.readParcelable(MarketplaceListingsResponse::class.java.classLoader)
                // Marker 0 restores null. Any other marker means a size and that many listings
                // follow. For example, the values 1, 2, A, B give a list of two items.
                val listings: List<MarketplaceListing>? = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    // The capacity comes from the written size, so the list holds every item read
                    // without growing.
                    ArrayList<MarketplaceListing>(size).apply {
                        repeat(size) { add(parcelableCreator<MarketplaceListing>().createFromParcel(source)) }
                    }
                }
                return MarketplaceListingsResponse(perPage, page, total, meta, listings)
            }

            override fun newArray(size: Int) = arrayOfNulls<MarketplaceListingsResponse>(size)
        }
    }
}
