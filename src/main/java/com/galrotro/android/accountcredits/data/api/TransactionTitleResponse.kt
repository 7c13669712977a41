/*
 * Holds a transaction's title from JSON: a prefix, an event title, and a ticket link given as both
 * a URL and a deeplink.
 */
package com.galrotro.android.accountcredits.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode as null through the defaults.
 */
@Serializable
data class TransactionTitleResponse(
    val prefix: String? = null,
    @SerialName("event_title")
    val eventTitle: String? = null,
    @SerialName("ticket_url")
    val ticketUrl: String? = null,
    @SerialName("ticket_deeplink")
    val ticketDeeplink: String? = null,
)
