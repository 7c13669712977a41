package com.galrotro.android.maps.view

import com.galrotro.android.maps.core.ListingBucketMeta
import com.mapbox.geojson.Point

class ViewportBuckets(
    listingsWithLambda: Collection<ListingBucketMeta>,
    isLots: Boolean,
) {
    /**
     * Grouped only on first access, then cached for this instance.
     */
    val boxes by lazy { listingsWithLambda.groupBox(isLots) }
}

/**
 * Pairs each bucket with the box around its shape (or its center when it has no shape). Buckets
 * without any coordinates are left out, since they can never fall inside the viewport. With
 * [rowsAndGaOnly], only rows and general admission sections are kept, as in the map's listings.
 */
private fun Collection<ListingBucketMeta>.groupBox(
    rowsAndGaOnly: Boolean,
): List<Pair<ListingBucketMeta, CoordinateBox>> {
    return filter { meta ->
        !rowsAndGaOnly || meta is ListingBucketMeta.Row || (meta as? ListingBucketMeta.Section)?.isGa == true
    }.mapNotNull { meta ->
        val shapePoints = meta.shape?.flatten().orEmpty()
        val points = shapePoints.ifEmpty { listOfNotNull(meta.center) }
        CoordinateBox.around(points.map { point -> Point.fromLngLat(point.longitude, point.latitude) })
            ?.let { box -> meta to box }
    }
}
