/*
 * Runs the notification hub screen as a message loop. `init` starts observing messages and the
 * login session and requests a refresh, `update` turns each `Message` into a new `Model` plus
 * effects, and `view` hands rendering to the view reducer. Analytics go through `tracked`, and
 * one-shot flags in the model keep the mark-all-read, hub-shown and hub-closed effects from
 * repeating. Promo claims made while logged out are held and replayed on login. Each session
 * change bumps `sessionGeneration`, so a claimed-codes load that finishes after the session has
 * changed again is ignored.
 */
package com.galrotro.android.notificationhub.presentation

import com.galrotro.android.notificationhub.core.model.HubMessage
import com.galrotro.android.promocodes.core.model.AddPromoCodeResult
import com.galrotro.android.promocodes.core.model.matchablePromoCode
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.utility.commit
import com.galrotro.presentation.Async
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope
import oolong.Effect
import oolong.effect.batch
import oolong.effect.none

/**
 * Tracker effects are reached through `effects.trackerEffects`, and host navigation through the
 * same `effects` object.
 */
@Inject
internal class NotificationHubPresentation(
    val effects: NotificationHubEffects,
    viewReducer: NotificationHubViewReducer,
) : OolongPresentation<Message, Model, Props> {

    /**
     * The starting model isn't read; the three startup effects are batched together, so nothing
     * here fixes their order.
     */
    override val init: (Model) -> Effect<Message> = {
        batch(
            listOf(
                effects.observeMessages(),
                effects.observeAuthSession(),
                effects.refresh(),
            ),
        )
    }

    override val update: (Message, Model) -> Pair<Model, Effect<Message>> = { message: Message, model: Model ->
        when (message) {
            is Message.OnMessagesUpdated -> {
                // True only on the first update, and only if that update has messages. If the
                // first update is empty, the flag stays false for the rest of the screen's life,
                // because `hasSnapshottedNewMessages` is set true below.
                val isFirstLoad = !model.hasSnapshottedNewMessages && message.messages.isNotEmpty()
                // Mark-all-read is sent only once, on the first messages update, since this same
                // update sets `hasSnapshottedNewMessages`.
                val markAllRead: Effect<Message> = if (!model.hasSnapshottedNewMessages) {
                    effects.markAllRead()
                } else {
                    none()
                }
                // Counts come from the first update only. For example, 5 messages with 2 unread
                // give numNotifications 5 and numNewNotifications 2.
                val trackHubShown = if (!model.hasTrackedHubShown) {
                    val total = message.messages.size
                    val unread = message.messages.count { !it.isRead }
                    tracked(effects.trackerEffects.hubShowService.notificationHubShowEffect(
                        pageViewId = model.pageViewId,
                        numNotifications = total.toLong(),
                        numNewNotifications = unread.toLong(),
                    ))
                } else {
                    none()
                }
                // Any update replaces the message state with Success, even after a failure, and
                // ends a pending retry.
                commit(model, batch(listOf(markAllRead, trackHubShown))) {
                    it.copy(
                        messages = Async.Success(message.messages),
                        isRetrying = false,
                        hasSnapshottedNewMessages = true,
                        hasTrackedHubShown = true,
                        isFirstLoad = isFirstLoad,
                    )
                }
            }

            is Message.OnMessagesVisible -> {
                // Before the list has loaded, this is empty, so nothing is tracked or recorded.
                val messages = model.messages.successOrNull().orEmpty()
                // Visible ids that aren't in the loaded list are skipped, not marked shown, so
                // they can still be tracked once the list contains them.
                val newlyVisible = messages.filter { it.id in message.messageIds && it.id !in model.shownMessageIds }
                val shownEffects = newlyVisible.map { msg ->
                    val isNew = msg.id in model.newMessageIds
                    tracked(effects.trackerEffects.messageShowService.notificationHubMessageShowEffect(
                        messageId = msg.id,
                        isNew = isNew,
                        messageTypeId = msg.messageTypeId,
                        campaignId = msg.campaignId,
                        pageViewId = model.pageViewId,
                    ))
                }
                // Recording the ids stops them from being tracked again; logging out clears this
                // set, so they are tracked again after that.
                commit(model, batch(shownEffects)) { current ->
                    current.copy(shownMessageIds = current.shownMessageIds + newlyVisible.map { it.id })
                }
            }

            is Message.OnRefreshCompleted -> {
                // A refresh outcome never supplies messages itself; the list only arrives through
                // OnMessagesUpdated.
                commit(model) { current ->
                    current.copy(
                        messages = when {
                            // On a failed refresh, messages that have already loaded stay on
                            // screen; any other state becomes Failure.
                            !message.succeeded -> if (current.messages is Async.Success) current.messages else Async.Failure(Unit)
                            // A successful refresh after a failure shows Loading until the next
                            // OnMessagesUpdated delivers the list.
                            current.messages is Async.Failure -> Async.Loading
                            else -> current.messages
                        },
                        isRetrying = false,
                    )
                }
            }

            is Message.OnRetryClicked -> {
                // `isRetrying` stays true until the refresh reports back or a messages update
                // arrives; both reset it.
                Pair(
                    model.copy(isRetrying = true),
                    effects.refresh(),
                )
            }

            is Message.OnMessageClicked -> {
                // A click on an unknown message, or on one without a deep link, does nothing and
                // isn't tracked.
                val msg = model.findMessage(message.messageId)
                val deepLink = msg?.deepLink
                commit(
                    model,
                    if (msg != null && deepLink != null) {
                        batch(
                            listOf(
                                trackClick(model, msg),
                                effects.navigateToDeepLink(deepLink),
                            ),
                        )
                    } else {
                        none()
                    },
                )
            }

            is Message.OnMessageDismissed -> {
                // Removal is requested even when the message isn't in the loaded list; only the
                // delete tracking needs it.
                val msg = model.findMessage(message.messageId)
                val trackDelete = if (msg != null) {
                    val isNew = msg.id in model.newMessageIds
                    tracked(effects.trackerEffects.messageDeleteService.notificationHubMessageDeleteEffect(
                        messageId = msg.id,
                        isNew = isNew,
                        messageTypeId = msg.messageTypeId,
                        campaignId = msg.campaignId,
                        pageViewId = model.pageViewId,
                    ))
                } else {
                    none()
                }
                commit(
                    model,
                    batch(
                        listOf(trackDelete, effects.remove(message.messageId)),
                    ),
                )
            }

            is Message.OnClaimClicked -> {
                // The click is tracked in both branches below whenever the message is found.
                val msg = model.findMessage(message.messageId)
                val trackClick = if (msg != null) trackClick(model, msg) else none()
                // Only an explicit logged-out state defers the claim; while the session is still
                // unknown (null), the claim is attempted directly.
                if (model.isLoggedIn == false) {
                    // `holding` keeps one claim per message id, so a second click on the same
                    // message keeps the first code.
                    Pair(
                        model.copy(
                            pendingAuthClaims = holding(message.messageId, message.code, model.pendingAuthClaims),
                        ),
                        batch(
                            listOf(
                                trackClick,
                                effects.navigateToAuth(),
                            ),
                        ),
                    )
                } else {
                    // The Claiming entry stays until OnClaimCompleted replaces or removes it.
                    Pair(
                        model.copy(claimStates = model.claimStates + (message.messageId to ClaimState.Claiming)),
                        batch(
                            listOf(
                                trackClick,
                                effects.claim(
                                    code = message.code,
                                    messageId = message.messageId,
                                ),
                            ),
                        ),
                    )
                }
            }

            is Message.OnClaimCompleted -> when (message.result) {
                is AddPromoCodeResult.Success -> {
                    // Success is tracked only if the message is still in the loaded list.
                    val msg = model.findMessage(message.messageId)
                    val trackClaim = if (msg != null) {
                        val isNew = msg.id in model.newMessageIds
                        tracked(effects.trackerEffects.claimCodeService.notificationHubClaimCodeEffect(
                            messageId = msg.id,
                            isNew = isNew,
                            messageTypeId = msg.messageTypeId,
                            campaignId = msg.campaignId,
                            pageViewId = model.pageViewId,
                        ))
                    } else {
                        none()
                    }
                    // If `matchablePromoCode` returns null for the code, `setOfNotNull` adds
                    // nothing.
                    commit(model, trackClaim) { current ->
                        current.copy(
                            claimStates = current.claimStates - message.messageId,
                            claimedCodes = current.claimedCodes + setOfNotNull(matchablePromoCode(message.code)),
                        )
                    }
                }

                // The claim state is cleared and the claim is held, so it is replayed once
                // OnAuthSessionUpdated reports a login.
                AddPromoCodeResult.Unauthorized -> {
                    Pair(
                        model.copy(
                            claimStates = model.claimStates - message.messageId,
                            pendingAuthClaims = holding(message.messageId, message.code, model.pendingAuthClaims),
                        ),
                        effects.navigateToAuth(),
                    )
                }

                is AddPromoCodeResult.ApiError -> commit(model, trackClaimFailed(model, message.messageId)) {
                    // The API's error text is kept for display; HttpError and UnknownError below
                    // record Failed(null).
                    it.copy(claimStates = it.claimStates + (message.messageId to ClaimState.Failed(message.result.errorMessage)))
                }

                is AddPromoCodeResult.HttpError,
                AddPromoCodeResult.UnknownError,
                -> Pair(
                    model.copy(claimStates = model.claimStates + (message.messageId to ClaimState.Failed(null))),
                    trackClaimFailed(model, message.messageId),
                )
            }

            is Message.OnAuthSessionUpdated -> {
                // Bumped on login and on logout. For example, at generation 3 a login loads codes
                // tagged 4; a logout before that load returns sets 5, so the load is dropped.
                val nextGeneration = model.sessionGeneration + 1
                if (message.isLoggedIn) {
                    // Every held claim is replayed, together with a claimed-codes load tagged with
                    // the new generation.
                    commit(
                        model,
                        batch(
                            model.pendingAuthClaims.map { event ->
                                effects.claim(code = event.code, messageId = event.messageId)
                            } + effects.loadClaimedCodes(nextGeneration),
                        ),
                    ) {
                        // Codes are emptied so the previous session's codes don't show while the
                        // new load runs.
                        it.copy(
                            isLoggedIn = true,
                            pendingAuthClaims = emptyList(),
                            claimedCodes = emptySet(),
                            sessionGeneration = nextGeneration,
                        )
                    }
                } else {
                    // Logout drops held claims, claim states, claimed codes and shown ids; no
                    // effects are started.
                    commit(model) {
                        it.copy(
                            isLoggedIn = false,
                            pendingAuthClaims = emptyList(),
                            claimStates = emptyMap(),
                            claimedCodes = emptySet(),
                            shownMessageIds = emptySet(),
                            sessionGeneration = nextGeneration,
                        )
                    }
                }
            }

            is Message.OnClaimedCodesLoaded -> {
                commit(model) {
                    // A load counts only while logged in and for the current generation; it is
                    // merged with codes already recorded, so a claim that succeeds during the load
                    // keeps its code.
                    if (it.isLoggedIn == true && message.sessionGeneration == it.sessionGeneration) {
                        it.copy(claimedCodes = it.claimedCodes + message.codes.mapNotNull(::matchablePromoCode))
                    } else {
                        it
                    }
                }
            }

            is Message.OnBackClicked -> {
                // The close is tracked only the first time, but `goBack` runs on every back click.
                Pair(
                    model.copy(hasTrackedHubClosed = true),
                    batch(
                        listOf(
                            if (!model.hasTrackedHubClosed) {
                                tracked(effects.trackerEffects.hubCloseService.notificationHubCloseEffect(model.pageViewId))
                            } else {
                                none()
                            },
                            effects.goBack(),
                        ),
                    ),
                )
            }
        }
    }

    override val view = viewReducer::invoke

    /**
     * Used by both a message click and a claim click, so a claim click is tracked as a message
     * click as well.
     */
    fun trackClick(model: Model, message: HubMessage): Effect<Message> {
        val isNew = message.id in model.newMessageIds
        return tracked(effects.trackerEffects.messageClickService.notificationHubMessageClickEffect(
            messageId = message.id,
            isNew = isNew,
            messageTypeId = message.messageTypeId,
            campaignId = message.campaignId,
            pageViewId = model.pageViewId,
        ))
    }

    /**
     * Returns no effect when the message isn't in the loaded list, so that failure goes untracked.
     */
    fun trackClaimFailed(model: Model, messageId: String): Effect<Message> {
        val msg = model.findMessage(messageId) ?: return none()
        return tracked(effects.trackerEffects.claimCodeFailedService.notificationHubClaimCodeFailedEffect(
            messageId = msg.id,
            isNew = msg.id in model.newMessageIds,
            messageTypeId = msg.messageTypeId,
            campaignId = msg.campaignId,
            pageViewId = model.pageViewId,
        ))
    }
}

/** Runs a tracker effect as an effect of this screen; any message it dispatches is forwarded. */
private fun tracked(effect: suspend CoroutineScope.((Any?) -> Unit) -> Unit): Effect<Message> = { dispatch ->
    effect { (it as? Message)?.let(dispatch) }
}

/** The message with [messageId], or null if it isn't in the loaded list. */
internal fun Model.findMessage(messageId: String): HubMessage? = messages.successOrNull()?.firstOrNull { it.id == messageId }

/** Appends a pending claim for [messageId] unless one is already held. */
internal fun holding(
  messageId: String,
  code: String,
  pendingAuthClaims: List<PendingAuthClaim>,
): List<PendingAuthClaim> =
  if (pendingAuthClaims.any { it.messageId == messageId }) pendingAuthClaims else pendingAuthClaims + PendingAuthClaim(messageId, code)
