/*
 * Holds the fields copied from one Iterable inbox message; createdAtMillis is epoch milliseconds,
 * and missing values stay null.
 */
package com.galrotro.android.notificationhub.data.iterable

import org.json.JSONObject

public data class IterableInboxMessage(
    val messageId: String,
    val campaignId: Long?,
    val createdAtMillis: Long?,
    val isRead: Boolean,
    val title: String?,
    val subtitle: String?,
    val icon: String?,
    val customPayload: JSONObject?,
)
