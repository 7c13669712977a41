package com.galrotro.android.notificationhub.presentation

import com.galrotro.android.notificationhub.core.model.HubMessage
import com.galrotro.android.promocodes.core.model.AddPromoCodeResult
import kotlin.jvm.JvmInline

/**
 * Sealed, so every when over Message must handle a new case before it compiles.
 */
sealed interface Message {
  /**
   * A value class holds exactly one property; a second field means making it a data class.
   */
  @JvmInline
  value class OnMessageClicked(val messageId: String) : Message

  data class OnMessagesUpdated(val messages: List<HubMessage>) : Message

  /**
   * A Set, so an id reported twice in one update counts once.
   */
  data class OnMessagesVisible(val messageIds: Set<String>) : Message

  /** The refresh reports its outcome here. */
  @JvmInline
  value class OnRefreshCompleted(val succeeded: Boolean) : Message

  data object OnRetryClicked : Message

  @JvmInline
  value class OnMessageDismissed(val messageId: String) : Message

  data object OnBackClicked : Message

  /** A claim click on [messageId] for the promo code [code]. */
  data class OnClaimClicked(val messageId: String, val code: String) : Message

  /** The outcome of adding the promo code [code] claimed from [messageId]. */
  data class OnClaimCompleted(
    val messageId: String,
    val code: String,
    val result: AddPromoCodeResult,
  ) : Message

  /**
   * The persisted claimed codes finished loading. [sessionGeneration] identifies the login session
   * the load was started for.
   */
  data class OnClaimedCodesLoaded(
    val codes: Set<String>,
    val sessionGeneration: Long,
  ) : Message

  /** Fired when the login session changes. */
  @JvmInline
  value class OnAuthSessionUpdated(val isLoggedIn: Boolean) : Message
}
