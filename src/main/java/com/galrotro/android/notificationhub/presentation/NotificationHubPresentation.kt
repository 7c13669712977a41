package com.galrotro.android.notificationhub.presentation

import com.galrotro.android.notificationhub.core.model.HubMessage

/** The message with [messageId], or null if it isn't in the loaded list. */
internal fun Model.findMessage(messageId: String): HubMessage? = messages.successOrNull()?.firstOrNull { it.id == messageId }

/** Appends a pending claim for [messageId] unless one is already held. */
internal fun holding(
  messageId: String,
  code: String?,
  pendingAuthClaims: List<PendingAuthClaim>,
): List<PendingAuthClaim> =
  if (pendingAuthClaims.any { it.messageId == messageId }) pendingAuthClaims else pendingAuthClaims + PendingAuthClaim(messageId, code)
