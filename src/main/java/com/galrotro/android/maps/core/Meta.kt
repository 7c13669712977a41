/*
 * Internal contract both listing bucket kinds implement: an optional center and outline rings, the
 * bucket's listings and its deal quality bucket.
 */
package com.galrotro.android.maps.core

import com.galrotro.domain.common.model.listings.DealQualityBucket
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.maps.MapPoint

internal sealed interface Meta {

    val center: MapPoint?

    val shape: List<List<MapPoint>>?

    val listings: List<Listing>

    val bucket: DealQualityBucket
}
