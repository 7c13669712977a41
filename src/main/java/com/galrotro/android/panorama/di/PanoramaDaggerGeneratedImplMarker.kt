package com.galrotro.android.panorama.di

/**
 * Marker interface for the generated [PanoramaDagger] implementation.
 */
internal interface PanoramaDaggerGeneratedImplMarker : PanoramaDagger
