/*
 * Gives each API deal quality bucket a fixed integer, with one constant for every bucket listed
 * here.
 */
package com.galrotro.maps.model.listing

import com.galrotro.android.api.listings.model.DealQualityBucket

/**
 * The second argument of every constant is written as a literal number, which this suppression
 * allows.
 */
@Suppress("MagicNumber")
public enum class MapDealQualityBucket(public val apiBucket: DealQualityBucket, public val rgbColorRes: Int) {
    AMAZING(DealQualityBucket.AMAZING, 2131100398),
    GREAT(DealQualityBucket.GREAT, 2131100404),
    GOOD(DealQualityBucket.GOOD, 2131100403),
    OKAY(DealQualityBucket.OKAY, 2131100407),
    SOSO(DealQualityBucket.SOSO, 2131100405),
    BAD(DealQualityBucket.BAD, 2131100400),
    AWFUL(DealQualityBucket.AWFUL, 2131100410),
    NONE(DealQualityBucket.NONE, 2131100406),
    PACKAGE(DealQualityBucket.PACKAGE, 2131100408),
    PRIME(DealQualityBucket.PRIME, 2131100411),
}
