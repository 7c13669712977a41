package com.dalrira.ballpark.tickets.domain

import kotlinx.serialization.Serializable

/**
 * Which asset of a [DynamicBackground] is meant to be shown.
 */
@Serializable
enum class BackgroundType {
    IMAGE, VIDEO, UNKNOWN
}
