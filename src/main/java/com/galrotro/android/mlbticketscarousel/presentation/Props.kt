/*
 * View state that mirrors Model field for field, built directly from the current Model.
 */
package com.galrotro.android.mlbticketscarousel.presentation

data class Props(
    val ticketGroupId: String,
    val ticketGroupPatronId: String,
    val ticketGroupEventId: Long,
    val parentEventId: Long,
    val quantity: Long,
    val directConnectSdkPayload: String,
)
