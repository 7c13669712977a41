package com.galrotro.android.notificationhub.presentation

import com.galrotro.android.notificationhub.core.model.HubMessage
import com.galrotro.presentation.Async

/**
 * Immutable; each update is a copy. Appending through holding() keeps pendingAuthClaims to at most
 * one claim per message id, and the first one held wins.
 */
internal data class Model(
  /** The time for the UNREAD grouping. */
  val nowMillis: Long,
  /** The shared analytics correlation id, supplied by the caller. */
  val pageViewId: String,
  val messages: Async<List<HubMessage>, Unit>,
  /** The message ids that were NEW at view start. */
  val newMessageIds: Set<String>,
  val hasSnapshottedNewMessages: Boolean,
  /** The message ids that have already been tracked as shown. */
  val shownMessageIds: Set<String>,
  val hasTrackedHubShown: Boolean,
  val hasTrackedHubClosed: Boolean,
  val claimStates: Map<String, ClaimState>,
  /** The claimed codes loaded for the active session. */
  val claimedCodes: Set<String>,
  /** The login session; null when it isn't known. */
  val isLoggedIn: Boolean?,
  val sessionGeneration: Long,
  /** Claims held while logged out. */
  val pendingAuthClaims: List<PendingAuthClaim>,
  val isRetrying: Boolean,
  /** True only after the first messages update that carried at least one message. */
  val isFirstLoad: Boolean,
)
