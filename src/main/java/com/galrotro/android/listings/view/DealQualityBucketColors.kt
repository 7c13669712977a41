/*
 * Maps each deal quality bucket to one color resource, which ListingHelper then resolves to an
 * actual color int.
 */
package com.galrotro.android.listings.view

import androidx.annotation.ColorRes
import com.galrotro.android.R
import com.galrotro.domain.common.model.listings.DealQualityBucket

/**
 * Return a color resource that represents this deal quality bucket
 */
@ColorRes
fun DealQualityBucket.colorRes(): Int {
    // The when has no else branch, so adding a bucket value will not compile until it is given a
    // color here.
    return when (this) {
        DealQualityBucket.AMAZING -> R.color.sg_map_amazing
        DealQualityBucket.GREAT -> R.color.sg_map_great
        DealQualityBucket.GOOD -> R.color.sg_map_good
        DealQualityBucket.OKAY -> R.color.sg_map_okay
        DealQualityBucket.NONE -> R.color.sg_map_no_deal_score
        DealQualityBucket.SOSO -> R.color.sg_map_moderate
        DealQualityBucket.BAD -> R.color.sg_map_deluxe
        DealQualityBucket.AWFUL -> R.color.sg_map_premium
        DealQualityBucket.PACKAGE -> R.color.sg_map_package
        DealQualityBucket.PRIME -> R.color.sg_map_prime
    }
}
