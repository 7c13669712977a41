package com.galrotro.android.notificationhub.data.api

import kotlinx.serialization.Serializable

/**
 * JSON wrapper for the Iterable JWT endpoint response.
 */
@Serializable
data class IterableJwtResponse(val jwt: String)
