package com.galrotro.maps.model.listing

@Suppress("EnumNaming")
public enum class LegacyDealQualityBucket {
    AMAZING, GREAT, GOOD, OKAY, SOSO, BAD, AWFUL, NONE, PACKAGE, PRIME;

    // Both enums list the buckets in the same order, so the colour comes from DealQualityBucket.
    val rgbColorRes: Int
        get() = DealQualityBucket.values()[ordinal].rgbColorRes

    /**
     * Source-only annotation, not kept in bytecode or visible through reflection.
     */
    @Retention(AnnotationRetention.SOURCE)
    public annotation class ListingBucketInt
}
