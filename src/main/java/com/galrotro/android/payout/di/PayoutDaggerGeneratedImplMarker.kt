package com.galrotro.android.payout.di

/**
 * Marker for the generated implementation of [PayoutDagger].
 */
internal interface PayoutDaggerGeneratedImplMarker : PayoutDagger
