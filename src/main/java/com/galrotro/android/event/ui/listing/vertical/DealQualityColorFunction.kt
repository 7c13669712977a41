/*
 * Maps a listing's deal-quality bucket to its map bucket's color resource, then reads the actual
 * color int from the given Context through ContextCompat.
 */
package com.galrotro.android.event.ui.listing.vertical

import android.content.Context
import androidx.core.content.ContextCompat
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.maps.mapbox.hybrid.toMapDealQualityBucket

public class DealQualityColorFunction(private val listing: Listing): (Context) -> Int {
    override fun invoke(context: Context): Int =
        listing.dealQuality.bucket.toMapDealQualityBucket().rgbColorRes.let { ContextCompat.getColor(context, it) }
}
