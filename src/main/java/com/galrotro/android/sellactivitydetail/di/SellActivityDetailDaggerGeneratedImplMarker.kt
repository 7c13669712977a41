package com.galrotro.android.sellactivitydetail.di

/**
 * Marker for the generated implementation of [SellActivityDetailDagger].
 */
private interface SellActivityDetailDaggerGeneratedImplMarker : SellActivityDetailDagger
