package com.galrotro.android.maps.core

/**
 * Declares no members, so it serves only as a type tag.
 */
interface SeatGeometryFeature
