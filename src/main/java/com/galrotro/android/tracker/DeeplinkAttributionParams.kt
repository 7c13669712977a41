package com.galrotro.android.tracker

/**
 * Every field is nullable, so any subset may be absent.
 */
public data class DeeplinkAttributionParams constructor(
    val affiliateId: String?,
    val productId: String?,
    val placementId: String?,
    val campaignUrl: String?,
)
