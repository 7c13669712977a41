package com.galrotro.android.listings.data

import com.galrotro.domain.common.model.listings.DealQualityBucket

/**
 * Turns the numeric bucket code from the response into a bucket. Any code outside 0..9 falls back
 * to NONE, the same as 7.
 */
internal fun Long.dealQualityBucketLongToDealQualityBucket(): DealQualityBucket = when (this) {
    0L -> DealQualityBucket.AMAZING
    1L -> DealQualityBucket.GREAT
    2L -> DealQualityBucket.GOOD
    3L -> DealQualityBucket.OKAY
    4L -> DealQualityBucket.SOSO
    5L -> DealQualityBucket.BAD
    6L -> DealQualityBucket.AWFUL
    7L -> DealQualityBucket.NONE
    8L -> DealQualityBucket.PACKAGE
    9L -> DealQualityBucket.PRIME
    else -> DealQualityBucket.NONE
}
