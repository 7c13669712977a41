package com.galrotro.android.analytics

/**
 * Declares no members, so it serves only as a type.
 */
interface DeviceInfoHandler
