package com.galrotro.android.maps.view

import com.galrotro.android.maps.core.BucketLookup

/**
 * Holds a viewport listings state together with its BucketLookup, null until one is built.
 */
class ViewportResult(
    val listings: ViewportListings,
    val lookup: BucketLookup?
)
