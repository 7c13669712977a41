/*
 * Properties shared by map bucket metadata: an optional center, an optional outline as nested
 * point lists, the listings, and their deal quality bucket.
 */
package com.galrotro.maps.model.map

import com.galrotro.maps.model.listing.MapDealQualityBucket

import android.os.Parcelable

interface Meta {
    val center: MapPoint?
    val shape: List<List<MapPoint>>?
    val listings: List<Parcelable>
    val bucket: MapDealQualityBucket
}
