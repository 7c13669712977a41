/*
 * A single function object whose behaviour is chosen by classId: target holds the captured value
 * and input is the call argument. Case 0 builds the batch of start-up effects from a Model. Case 1
 * turns an optional TicketActionType into a show-modal or dismiss-modal message and dispatches it.
 * Every other id maps a Model so that ticket state not yet loaded becomes a Failure carrying the
 * captured message. Callers must pair each classId with the matching target and input types,
 * because every branch casts them unchecked.
 */
package com.galrotro.eventtickets.presentation

import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramPurchase
import com.galrotro.android.mlbaccountlinking.presentation.MlbAccountLinkingNews
import com.galrotro.contract.navigation.destination.EventTicketsNavDestination
import com.galrotro.domain.common.model.MlbUserIntentType
import com.galrotro.java.tracker.TsmEnumUserAccountLinkingPromptType
import com.galrotro.presentation.Async
import oolong.effect.batch
import oolong.effect.none

class EventTicketsPresentationExternalSyntheticLambda0(
    private val classId: Byte,
    private val target: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Only 0 and 1 have their own branches; every other id, including negative ones, falls
        // into else.
        when (classId.toInt()) {
            0 -> {
                // Builds the initial effects of the screen.
                val presentation = target as EventTicketsPresentation
                val effects = presentation.effects
                val model = input as EventTicketsPresentation.Model
                val accountLinkingDeepLink = model.accountLinkingDeepLink
                val seed = model.seed
                // Tracking happens only when a deep link is present; its success flag picks the
                // success or error event.
                val trackAccountLinkingEffect = if (accountLinkingDeepLink != null) {
                    // Only relinking is tracked as its own flow; every other intent counts as a first link.
                    val type = if (accountLinkingDeepLink.userIntentType == MlbUserIntentType.RELINK) {
                        TsmEnumUserAccountLinkingPromptType.MLB_RELINK_FLOW
                    } else {
                        TsmEnumUserAccountLinkingPromptType.MLB_ACCOUNT_LINK
                    }
                    if (accountLinkingDeepLink.success) {
                        effects.trackAccountLinkingSuccess(type)
                    } else {
                        effects.trackAccountLinkingError(type)
                    }
                } else {
                    none()
                }
                val toastCopy = accountLinkingDeepLink?.toastCopy
                // News needs both a deep link and toast copy. A failed link with null toastCopy is
                // still tracked above but publishes nothing.
                val accountLinkingNewsEffect = if (accountLinkingDeepLink != null && toastCopy != null) {
                    val news = if (accountLinkingDeepLink.success) {
                        MlbAccountLinkingNews.MlbAccountLinkingSuccess(toastCopy)
                    } else {
                        MlbAccountLinkingNews.MlbAccountLinkingFailure(toastCopy)
                    }
                    presentation.mlbAccountLinkingNewsEffectsProvider.publishNews(news) { null }
                } else {
                    none()
                }
                // Every auth-user update maps to OnEventTicketsRefreshRetried, so a user change
                // goes through the same path as a manual retry.
                val authUserEffect = presentation.authUserEffects.observeAuthUserUpdates {
                    EventTicketsPresentation.Message.OnEventTicketsRefreshRetried
                }
                val eventId = seed.eventId
                // The acknowledgement is observed for every origin, not just post-purchase.
                val acknowledgementEffect = effects.observePartiesPostPurchasePriorAcknowledgement(eventId)
                // The purchase and incentive-program effects start only when the screen was opened
                // from checkout post-purchase.
                val postPurchaseEffect = if (seed.origin == EventTicketsNavDestination.Origin.CHECKOUT_POST_PURCHASE) {
                    val lastPurchaseEffect = effects.getLastPurchaseForEvent(eventId)
                    val incentiveProgramEffect = effects.observeIncentiveProgram()
                    val incentiveProgramBaseline = seed.incentiveProgramBaseline
                    // The counted-purchase wait needs a baseline; with a null baseline only the
                    // last purchase and the program itself are observed.
                    val incentiveProgramCountedEffect = if (incentiveProgramBaseline != null) {
                        effects.awaitIncentiveProgramCounted(
                            IncentiveProgramPurchase(incentiveProgramBaseline, seed.completesIncentiveProgram),
                        )
                    } else {
                        none()
                    }
                    batch(lastPurchaseEffect, incentiveProgramEffect, incentiveProgramCountedEffect)
                } else {
                    none()
                }
                // The refresh is skipped when successOrNull() yields a value. For example, with
                // Loading or Failure state a refresh runs, and with loaded Success data it does
                // not.
                return batch(
                    authUserEffect,
                    trackAccountLinkingEffect,
                    accountLinkingNewsEffect,
                    acknowledgementEffect,
                    postPurchaseEffect,
                    if (model.eventTicketsAsync.successOrNull() != null) none() else effects.refreshEventTickets(eventId),
                )
            }
            // Here target is the dispatch function and input is a nullable TicketActionType; the
            // result is always Unit.
            1 -> {
                val dispatch = target as (EventTicketsPresentation.Message) -> Unit
                val type = input as TicketActionType?
                if (type != null) {
                    dispatch(EventTicketsPresentationMessageMultiTicketGroupSelectorMessageShowModal(type))
                } else {
                    dispatch(EventTicketsPresentationMessageMultiTicketGroupSelectorMessageDismissModal)
                }
                return Unit
            }
            else -> {
                // Here target is the message to store as the failure and input is the current
                // Model.
                val message = target as EventTicketsPresentation.Message
                val model = input as EventTicketsPresentation.Model
                val eventTicketsAsync = model.eventTicketsAsync
                // Uninitialized, Loading and an earlier Failure all become Failure(message). A
                // Success is returned unchanged, so tickets that already loaded are never replaced
                // by an error.
                val newTicketsAsync = if (eventTicketsAsync is Async.Uninitialized ||
                    eventTicketsAsync is Async.Loading ||
                    eventTicketsAsync is Async.Failure
                ) {
                    Async.Failure(message)
                } else if (eventTicketsAsync is Async.Success) {
                    eventTicketsAsync
                } else {
                    // Any Async subtype other than the four checked ends here and throws.
                    throw NoWhenBranchMatchedException()
                }
                // Only eventTicketsAsync changes; copy keeps every other field of the model.
                return model.copy(eventTicketsAsync = newTicketsAsync)
            }
        }
    }
}
