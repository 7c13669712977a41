/*
 * Exposes the deal-quality bucket that each HybridBucket case overrides.
 */
package com.galrotro.maps.model.util.hybrid

import com.galrotro.android.api.listings.model.DealQualityBucket

sealed interface HybridBucketInterface {
    val bucket: DealQualityBucket
}
