package com.galrotro.android.messaging.message

import kotlinx.serialization.Serializable

/**
 * @property route - the route to which to direct the user
 */
@Serializable
data class PartiesStatusUpdate(
    val message: String,
    val route: String,
)
