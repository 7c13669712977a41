/*
 * Builds the event tickets screen's starting effect from the initial Model as one batch. The deep
 * link and the seed decide which parts are real and which are none(). Account linking tracking and
 * its toast need a linking deep link, the post purchase effects need a checkout origin, and
 * incentive counting also needs a baseline. Auth user observation, the parties acknowledgement and
 * the tickets cache are part of every start. The tickets refresh runs whenever they are not yet
 * loaded, so update later receives OnAuthUserUpdate, cache and refresh messages.
 */
package com.galrotro.eventtickets.presentation

import com.galrotro.android.auth.presentation.effect.AuthUserEffects
import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramPurchase
import com.galrotro.android.mlbaccountlinking.presentation.MlbAccountLinkingNews
import com.galrotro.contract.navigation.destination.EventTicketsNavDestination
import com.galrotro.domain.common.model.MlbUserIntentType
import com.galrotro.eventtickets.presentation.effects.EventTicketsEffects
import com.galrotro.java.tracker.TsmEnumUserAccountLinkingPromptType
import com.galrotro.news.presentation.NewsEffectsProvider
import oolong.Effect
import oolong.effect.batch
import oolong.effect.none

/**
 * The screen's first effects for a Model (the presentation's init): account linking tracking and
 * news, auth user updates, the parties acknowledgement, the post purchase effects and the tickets
 * cache and refresh.
 */
internal class EventTicketsPresentationInit(
    private val effects: EventTicketsEffects,
    private val authUserEffects: AuthUserEffects,
    private val mlbAccountLinkingNewsEffectsProvider: NewsEffectsProvider<MlbAccountLinkingNews>,
) : (EventTicketsPresentation.Model) -> Effect<EventTicketsPresentation.Message> {

    override fun invoke(model: EventTicketsPresentation.Model): Effect<EventTicketsPresentation.Message> {
        // Both the tracking and the toast read this one nullable deep link, so a Model without it
        // starts with neither.
        val accountLinkingDeepLink = model.accountLinkingDeepLink
        val seed = model.seed
        val trackAccountLinkingEffect: Effect<EventTicketsPresentation.Message> = if (accountLinkingDeepLink != null) {
            // Only relinking is tracked as its own flow; every other intent counts as a first link.
            val type = if (accountLinkingDeepLink.userIntentType == MlbUserIntentType.RELINKER) {
                TsmEnumUserAccountLinkingPromptType.MLB_RELINK_FLOW
            } else {
                TsmEnumUserAccountLinkingPromptType.MLB_ACCOUNT_LINK
            }
            // The deep link's success flag picks between the success and error events, both
            // carrying the type chosen above.
            if (accountLinkingDeepLink.success) {
                effects.trackAccountLinkingSuccess(type)
            } else {
                effects.trackAccountLinkingError(type)
            }
        } else {
            none()
        }
        val toastCopy = accountLinkingDeepLink?.toastCopy
        // A toast is published only when the deep link carries copy; a deep link without toastCopy
        // is still tracked but shows nothing.
        val accountLinkingNewsEffect: Effect<EventTicketsPresentation.Message> =
            if (accountLinkingDeepLink != null && toastCopy != null) {
                val news = if (accountLinkingDeepLink.success) {
                    MlbAccountLinkingNews.MlbAccountLinkingSuccess(toastCopy)
                } else {
                    MlbAccountLinkingNews.MlbAccountLinkingFailure(toastCopy)
                }
                val publish = mlbAccountLinkingNewsEffectsProvider.publishNews<EventTicketsPresentation.Message>(news) { null }
                // publishNews returns a function of scope and dispatch; wrapping it here runs it
                // with the effect's own coroutine scope.
                val effect: Effect<EventTicketsPresentation.Message> = { dispatch -> publish(this, dispatch) }
                effect
            } else {
                none()
            }
        // Every auth user update is passed on; a change of user refreshes the tickets (see update).
        val authUserEffect: Effect<EventTicketsPresentation.Message> = authUserEffects.observeAuthUserUpdates { authUser ->
            EventTicketsPresentation.Message.OnAuthUserUpdate(authUser)
        }
        // Every effect below uses the seed's eventId, never a value from the deep link.
        val eventId = seed.eventId
        val acknowledgementEffect = effects.observePartiesPostPurchasePriorAcknowledgement(eventId)
        val postPurchaseEffect: Effect<EventTicketsPresentation.Message> =
            if (seed.origin == EventTicketsNavDestination.Origin.CHECKOUT_POST_PURCHASE) {
                val lastPurchaseEffect = effects.getLastPurchaseForEvent(eventId)
                val incentiveProgramEffect = effects.observeIncentiveProgram()
                val incentiveProgramBaseline = seed.incentiveProgramBaseline
                // Counting is awaited only with a baseline; seed.completesIncentiveProgram travels
                // with it into IncentiveProgramPurchase.
                val incentiveProgramCountedEffect: Effect<EventTicketsPresentation.Message> = if (incentiveProgramBaseline != null) {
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
        // Tickets come from the cache; they are refreshed unless the model already holds a
        // successful result.
        return batch(
            authUserEffect,
            trackAccountLinkingEffect,
            accountLinkingNewsEffect,
            acknowledgementEffect,
            postPurchaseEffect,
            effects.observeEventTicketsCache(eventId),
            if (model.eventTicketsAsync.successOrNull() != null) none() else effects.refreshEventTickets(eventId),
        )
    }
}
