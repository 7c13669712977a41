package com.galrotro.android.api.listings

import com.galrotro.android.api.listings.model.DealQualityBucket

/**
 * Codes 0 to 9 map one-to-one; any other value, negatives included, falls back to NONE, the same
 * as 7.
 */
public fun dealQualityBucketLongToDealQualityBucket(value: Long) : DealQualityBucket = when (value) {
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
