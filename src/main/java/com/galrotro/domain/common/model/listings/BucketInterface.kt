/*
 * Requires implementers to expose a DealQualityBucket; Bucket's three subclasses each override it.
 */
package com.galrotro.domain.common.model.listings

interface BucketInterface {
    val bucket: DealQualityBucket
}
