package com.galrotro.android.payout.di

/**
 * Marker for the generated implementation of [PayoutFragmentDagger].
 */
internal interface PayoutFragmentDaggerGeneratedImplMarker : PayoutFragmentDagger
