package com.galrotro.android.api.listings

import com.galrotro.android.api.listings.model.DealQualityBucket
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The listings API sends a deal-quality bucket as a number; the listing screens rank and label
 * listings by the mapped [DealQualityBucket]. Codes 0..9 map in declaration order, anything else
 * (negative or too large) is NONE.
 */
class DealQualityBucketMappingTest {

    @Test
    fun `codes 0 to 9 map one to one in declaration order`() {
        DealQualityBucket.values().forEachIndexed { code, bucket ->
            assertEquals(bucket, dealQualityBucketLongToDealQualityBucket(code.toLong()))
        }
    }

    @Test
    fun `unknown codes fall back to NONE`() {
        assertEquals(DealQualityBucket.NONE, dealQualityBucketLongToDealQualityBucket(-1L))
        assertEquals(DealQualityBucket.NONE, dealQualityBucketLongToDealQualityBucket(10L))
        assertEquals(DealQualityBucket.NONE, dealQualityBucketLongToDealQualityBucket(Long.MAX_VALUE))
    }
}
