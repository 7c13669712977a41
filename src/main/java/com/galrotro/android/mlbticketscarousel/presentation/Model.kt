/*
 * Immutable carousel state; the presentation's view copies every field into Props unchanged.
 */
package com.galrotro.android.mlbticketscarousel.presentation

data class Model(
    val ticketGroupId: String,
    val ticketGroupPatronId: String,
    val ticketGroupEventId: Long,
    val parentEventId: Long,
    val quantity: Long,
    val directConnectSdkPayload: String,
)
