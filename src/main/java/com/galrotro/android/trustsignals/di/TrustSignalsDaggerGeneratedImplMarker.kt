package com.galrotro.android.trustsignals.di

/**
 * Marker for the generated implementation of [TrustSignalsDagger].
 */
internal interface TrustSignalsDaggerGeneratedImplMarker: TrustSignalsDagger
