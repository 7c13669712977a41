/*
 * Ranks listing deal quality, from AMAZING through AWFUL, with NONE, PACKAGE and PRIME after them;
 * each constant pairs a numeric bucket with an icon drawable and a color resource.
 */
package com.galrotro.maps.model.listing

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.galrotro.android.R

/**
 * The bucket values run from 0 to 9 in declaration order, so each one equals its constant's
 * ordinal.
 */
enum class DealQualityBucket(@JvmField val bucket: Int, @DrawableRes iconRes: Int, @JvmField @ColorRes val rgbColorRes: Int) {
    AMAZING(0, R.drawable.ic_listing_ds_amazing, R.color.ds_amazing),
    GREAT(1, R.drawable.ic_listing_ds_great, R.color.ds_great),
    GOOD(2, R.drawable.ic_listing_ds_good, R.color.ds_good),
    OKAY(3, R.drawable.ic_listing_ds_okay, R.color.ds_okay),
    SOSO(4, R.drawable.ic_listing_ds_soso, R.color.ds_soso),
    BAD(5, R.drawable.ic_listing_ds_bad, R.color.ds_bad),
    AWFUL(6, R.drawable.ic_listing_ds_awful, R.color.ds_awful),
    NONE(7, R.drawable.ic_listing_ds_none, R.color.ds_none),
    PACKAGE(8, R.drawable.ic_listing_star, R.color.ds_package),
    PRIME(9, R.drawable.ic_listing_prime, R.color.ds_prime),
}
