package com.galrotro.domain.common.model.venue.commerce

/**
 * A color chosen by the server, as its hex string (for example "#FFFFFF").
 */
data class RemoteControlledColor(
    val hexValue: String,
)
