/*
 * Serializable input holding only a defaulted Unit field, so it carries no data.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import kotlinx.serialization.Serializable

@Serializable
data class MyTicketsBuzzfeedInput(
    val x: Unit = Unit,
)
