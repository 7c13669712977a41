/*
 * Runs the guest ticket-claim screen as an Oolong presentation: init, update and view share one
 * PartiesGuestClaimModel whose party, isLoggedIn, selectedTicketCount, isLoadingClaim and
 * claimError fields drive both the effects and the props. init starts the party load by link UUID.
 * GetPartySuccess stores the party and starts observing the authenticated user, whose
 * UserIsLoggedIn or UserIsNotLoggedIn message fills isLoggedIn. Claiming goes from OnClaimTickets
 * to the claim effect and then to ClaimSuccess or ClaimFailure. Most tracking effects read ids
 * from the stored party and are replaced by none() until that party is an Async.Success.
 */
package com.galrotro.parties.presentation.unclaimed

import com.galrotro.java.tracker.OnPartiesPartiesInviteClaimDismissActionEffectService
import com.galrotro.java.tracker.OnPartiesPartiesInviteClaimErrorActionEffectService
import com.galrotro.java.tracker.OnPartiesPartiesInviteClaimStepperAddActionEffectService
import com.galrotro.java.tracker.OnPartiesPartiesInviteClaimStepperShowActionEffectService
import com.galrotro.java.tracker.OnPartiesPartiesInviteClaimStepperSubtractActionEffectService
import com.galrotro.java.tracker.OnPartiesPartiesInviteClaimSuccessActionEffectService
import com.galrotro.java.tracker.OnPartiesPartiesInviteLoggedInShowActionEffectService
import com.galrotro.java.tracker.OnPartiesPartiesInviteLoggedOutShowActionEffectService
import com.galrotro.java.tracker.OnPartiesPartiesInviteNoUnclaimedShowActionEffectService
import com.galrotro.java.tracker.OnPartiesPartiesInviteSignUpShowActionEffectService
import com.galrotro.java.tracker.OnUserTermsAndConditionsButtonClickActionEffectService
import com.galrotro.java.tracker.OnUserTermsAndConditionsModalDismissActionEffectService
import com.galrotro.java.tracker.OnUserTermsAndConditionsModalShowActionEffectService
import com.galrotro.news.presentation.NewsEffectsProvider
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.effects.asEffect
import com.galrotro.oolong.core.utility.commit
import com.galrotro.parties.presentation.PartyClaimResponseToTicketIds
import kotlinx.coroutines.CoroutineScope
import oolong.Effect
import com.galrotro.domain.common.model.party.PartyResponse
import com.galrotro.parties.presentation.DateTimeSchedule
import com.galrotro.presentation.Async
import com.galrotro.presentation.props.AsyncProps
import oolong.Dispatch

import dev.zacsweers.metro.Inject

import oolong.effect.batch
import oolong.effect.none

/**
 * The effects object supplies loading, navigation, login, sign-up and claim effects. Each tracker
 * service is used to build exactly one effect, and newsEffectsProvider is used only when a claim
 * succeeds.
 */
@Inject
class PartiesGuestClaimPresentation(
    val effects: PartiesGuestClaimEffects,
    val newsEffectsProvider: NewsEffectsProvider<PartiesGuestClaimedNews>,
    val onPartiesInviteClaimDismiss: OnPartiesPartiesInviteClaimDismissActionEffectService,
    val onUserTermsAndConditionsModalShow: OnUserTermsAndConditionsModalShowActionEffectService,
    val onUserTermsAndConditionsModalDismiss: OnUserTermsAndConditionsModalDismissActionEffectService,
    val onUserTermsAndConditionsModalButtonClick: OnUserTermsAndConditionsButtonClickActionEffectService,
    val onPartiesInviteLoggedInShow: OnPartiesPartiesInviteLoggedInShowActionEffectService,
    val onPartiesInviteLoggedOutShow: OnPartiesPartiesInviteLoggedOutShowActionEffectService,
    val onPartiesSignUpShow: OnPartiesPartiesInviteSignUpShowActionEffectService,
    val onPartiesInviteClaimStepperShow: OnPartiesPartiesInviteClaimStepperShowActionEffectService,
    val onPartiesInviteClaimStepperAdd: OnPartiesPartiesInviteClaimStepperAddActionEffectService,
    val onPartiesInviteClaimStepperSubtract: OnPartiesPartiesInviteClaimStepperSubtractActionEffectService,
    val onPartiesInviteClaimSuccess: OnPartiesPartiesInviteClaimSuccessActionEffectService,
    val onPartiesInviteClaimError: OnPartiesPartiesInviteClaimErrorActionEffectService,
    val onPartiesNoUnclaimedShow: OnPartiesPartiesInviteNoUnclaimedShowActionEffectService,
) : OolongPresentation<PartiesGuestClaimMessage, PartiesGuestClaimModel, PartiesGuestClaimProps> {
    /**
     * Receives the starting model and returns only the getParty effect for its link UUID. The
     * model itself is left to the framework.
     */
    override val init = { model: PartiesGuestClaimModel ->
        effects.getParty(model.partyLinkUuid.value)
    }

    /**
     * The three locals are read from the incoming model before the when, so each branch sees the
     * state as it stood when the message arrived. Branches return either a model-effect pair or
     * the result of commit.
     */
    override val update = { message: PartiesGuestClaimMessage, model: PartiesGuestClaimModel ->
        val partyLinkUuid = model.partyLinkUuid
        val ticketCount = model.selectedTicketCount
        val party = model.party
        when (message) {
            is PartiesGuestClaimMessage.OnDismiss -> {
                // The dismiss tracking event needs the party's ids, so it is built only for a
                // loaded party. Otherwise none() stands in and the screen still goes back.
                val dismissEvent = when (party) {
                    is Async.Success -> {
                        // Async.Success holds nullable data in this code, so a success wrapping
                        // null would throw here and at every other party.data!! in this class.
                        val partyResponse = party.data!!
                        // The host id is widened to Long, the event id passes through
                        // toLegacyEventIdOrDefault and the ticket list is reduced to ids. The
                        // other party-based tracking calls below follow the same pattern.
                        onPartiesInviteClaimDismiss.partiesPartiesInviteClaimDismissEffect(
                            partyId = partyResponse.id,
                            hostId = partyResponse.host.id.toLong(),
                            eventId = partyResponse.eventId.toLegacyEventIdOrDefault(),
                            ticketIds = partyResponse.tickets.PartyClaimResponseToTicketIds()
                        ).asGuestClaimEffect()
                    }

                    else -> none()
                }

                // The model is returned unchanged. The tracking effect and goBack are batched, so
                // both are issued from one update.
                commit(model, batch(dismissEvent, effects.goBack()))
            }

            is PartiesGuestClaimMessage.GetPartySuccess ->
                model.copy(party = Async.Success(message.party)) to effects.observeAuthenticatedUser()

            is PartiesGuestClaimMessage.GetPartyFailed ->
                model.copy(party = Async.Failure(message)) to none()

            is PartiesGuestClaimMessage.UserIsLoggedIn -> {
                // Storing Success(true) is what lets the view move the footer from Loading to the
                // claim options. The logged-in show event is added only when the party is already
                // loaded.
                commit(
                    model = model.copy(isLoggedIn = Async.Success(true)),
                    effect = when (party) {
                        is Async.Success -> onPartiesInviteLoggedInShow.partiesPartiesInviteLoggedInShowEffect(
                            partyId = party.data!!.id,
                            hostId = party.data!!.host.id.toLong(),
                            eventId = party.data!!.eventId.toLegacyEventIdOrDefault(),
                            ticketIds = party.data!!.tickets.PartyClaimResponseToTicketIds()
                        ).asGuestClaimEffect()

                        else -> none()
                    }
                )
            }

            is PartiesGuestClaimMessage.UserIsNotLoggedIn -> {
                // Success(false) makes the view show the log-in and sign-up footer. As with the
                // logged-in case, tracking depends on a loaded party.
                commit(
                    model = model.copy(isLoggedIn = Async.Success(false)),
                    effect = when (party) {
                        is Async.Success -> onPartiesInviteLoggedOutShow.partiesPartiesInviteLoggedOutShowEffect(
                            partyId = party.data!!.id,
                            hostId = party.data!!.host.id.toLong(),
                            eventId = party.data!!.eventId.toLegacyEventIdOrDefault(),
                            ticketIds = party.data!!.tickets.PartyClaimResponseToTicketIds()
                        ).asGuestClaimEffect()

                        else -> none()
                    }
                )
            }

            is PartiesGuestClaimMessage.RequestLogIn -> {
                // Only the login effect is issued. No tracking event is sent and the model stays
                // as it is.
                commit(model, effects.onClickLogin())
            }

            is PartiesGuestClaimMessage.RequestSignUp -> {
                // The sign-up effect is batched with its tracking event. The tracking event falls
                // back to none() while the party is not loaded, but sign-up is requested either
                // way.
                commit(
                    model,
                    batch(
                        effects.onClickSignUp(),
                        when (party) {
                            is Async.Success -> onPartiesSignUpShow.partiesPartiesInviteSignUpShowEffect(
                                partyId = party.data!!.id,
                                hostId = party.data!!.host.id.toLong(),
                                eventId = party.data!!.eventId.toLegacyEventIdOrDefault(),
                                ticketIds = party.data!!.tickets.PartyClaimResponseToTicketIds()
                            ).asGuestClaimEffect()

                            else -> none()
                        }
                    )
                )
            }

            is PartiesGuestClaimMessage.ClaimSuccess -> {
                // The model is not copied, so isLoadingClaim stays true and the footer keeps
                // showing LoadingClaim while the remaining effects run. Tracking reads the stored
                // party for ids and maxQuantity and takes the quantity from the message. The news
                // and the event navigation use message.partyResponse instead. The batch also
                // requests the review prompt.
                commit(
                    model = model,
                    effect = batch(
                        when (party) {
                            is Async.Success -> onPartiesInviteClaimSuccess.partiesPartiesInviteClaimSuccessEffect(
                                partyId = party.data!!.id,
                                hostId = party.data!!.host.id.toLong(),
                                eventId = party.data!!.eventId.toLegacyEventIdOrDefault(),
                                ticketIds = party.data!!.tickets.PartyClaimResponseToTicketIds(),
                                quantity = message.claimQuantity.toLong(),
                                maxQuantity = party.data!!.unclaimedTicketCount().toLong()
                            ).asGuestClaimEffect()

                            else -> none()
                        },
                        newsEffectsProvider.publishNews(
                            PartiesGuestClaimedNews.PartyClaimedTicketsSuccessfully(
                                eventId = message.partyResponse.eventId,
                                partyId = message.partyResponse.id,
                                host = message.partyResponse.host
                            )
                        ) { null },
                        effects.reviewPromptRequester.asEffect().asGuestClaimEffect(),
                        effects.navigateToEvent(eventId = message.partyResponse.eventId)
                    )
                )
            }

            is PartiesGuestClaimMessage.ClaimFailure -> {
                // This branch resets the screen for another try: the loading flag is cleared, the
                // stepper returns to 1 and the error is stored for the view. The party is then
                // fetched again with the same link UUID. If that fetch ends in GetPartySuccess,
                // that branch also starts observing the user again.
                commit(
                    model = model.copy(isLoadingClaim = false, selectedTicketCount = 1, claimError = message.claimError),
                    effect = batch(
                        when (party) {
                            is Async.Success -> {
                                // Missing error details get placeholder values. For example, a
                                // claimError with a null errorCode and a null message is tracked
                                // as -1 with an empty string.
                                onPartiesInviteClaimError.partiesPartiesInviteClaimErrorEffect(
                                    errorCode = message.claimError.errorCode?.toLong() ?: -1L,
                                    errorMessage = message.claimError.message ?: "",
                                    partyId = party.data!!.id,
                                    hostId = party.data!!.host.id.toLong(),
                                    eventId = party.data!!.eventId.toLegacyEventIdOrDefault(),
                                    ticketIds = party.data!!.tickets.PartyClaimResponseToTicketIds(),
                                    quantity = message.claimQuantity.toLong(),
                                    maxQuantity = party.data!!.unclaimedTicketCount().toLong()
                                ).asGuestClaimEffect()
                            }

                            else -> none()
                        },
                        effects.getParty(partyLinkUuid.value),
                    )
                )
            }

            is PartiesGuestClaimMessage.ClaimErrorDismissed -> {
                // commit is called with the model alone, so clearing the error produces no effect
                // of this branch's own.
                commit(
                    model = model.copy(claimError = null),
                )
            }

            is PartiesGuestClaimMessage.OnClaimTickets -> {
                // Setting isLoadingClaim makes the view show LoadingClaim until ClaimSuccess or
                // ClaimFailure arrives. The ticket count comes from the model's
                // selectedTicketCount, and only the acknowledgements come from the message.
                commit(
                    model = model.copy(isLoadingClaim = true),
                    effect = effects.claimAvailableTickets(
                        partyLinkUuid = partyLinkUuid.value,
                        ticketCount = ticketCount,
                        acknowledgements = message.acknowledgements,
                    )
                )
            }

            is PartiesGuestClaimMessage.OnAcknowledgementsShown -> {
                // Acknowledgement tracking takes no party ids, so this and the next two branches
                // send their event even before the party has loaded.
                commit(
                    model = model,
                    effect = onUserTermsAndConditionsModalShow.userTermsAndConditionsModalShowEffect().asGuestClaimEffect(),
                )
            }

            is PartiesGuestClaimMessage.OnAcknowledgementsDismissed -> {
                // The model is unchanged, and the tracking effect is the only result.
                commit(
                    model = model,
                    effect = onUserTermsAndConditionsModalDismiss.userTermsAndConditionsModalDismissEffect().asGuestClaimEffect(),
                )
            }

            is PartiesGuestClaimMessage.OnAcknowledgementsAccepted -> {
                // The accept button's display value is passed through from the message as it is.
                commit(
                    model = model,
                    effect = onUserTermsAndConditionsModalButtonClick.userTermsAndConditionsButtonClickEffect(
                        displayValue = message.acceptButtonDisplayValue,
                    ).asGuestClaimEffect(),
                )
            }

            is PartiesGuestClaimMessage.OnStepperShown ->
                commit(
                    model = model,
                    effect = when (party) {
                        is Async.Success -> onPartiesInviteClaimStepperShow.partiesPartiesInviteClaimStepperShowEffect(
                            partyId = party.data!!.id,
                            hostId = party.data!!.host.id.toLong(),
                            eventId = party.data!!.eventId.toLegacyEventIdOrDefault(),
                            ticketIds = party.data!!.tickets.PartyClaimResponseToTicketIds(),
                            maxQuantity = party.data!!.unclaimedTicketCount().toLong(),
                        ).asGuestClaimEffect()

                        else -> none()
                    },
                )

            is PartiesGuestClaimMessage.OnStepperAdd -> {
                // The tracked quantity is the new count, not the old one. For example, with
                // selectedTicketCount 2, both the model and guestTicketQuantity get 3.
                val newSelectedTicketCount = ticketCount + 1
                commit(
                    model = model.copy(
                        selectedTicketCount = newSelectedTicketCount,
                    ),
                    effect = when (party) {
                        is Async.Success -> onPartiesInviteClaimStepperAdd.partiesPartiesInviteClaimStepperAddEffect(
                            partyId = party.data!!.id,
                            hostId = party.data!!.host.id.toLong(),
                            eventId = party.data!!.eventId.toLegacyEventIdOrDefault(),
                            guestTicketQuantity = newSelectedTicketCount.toLong(),
                        ).asGuestClaimEffect()

                        else -> none()
                    },
                )
            }

            is PartiesGuestClaimMessage.OnStepperSubtract -> {
                // This is the mirror of add: a count of 3 becomes 2, and 2 is both stored and
                // tracked.
                val newSelectedTicketCount = ticketCount - 1
                commit(
                    model = model.copy(
                        selectedTicketCount = newSelectedTicketCount,
                    ),
                    effect = when (party) {
                        is Async.Success -> onPartiesInviteClaimStepperSubtract.partiesPartiesInviteClaimStepperSubtractEffect(
                            partyId = party.data!!.id,
                            hostId = party.data!!.host.id.toLong(),
                            eventId = party.data!!.eventId.toLegacyEventIdOrDefault(),
                            guestTicketQuantity = newSelectedTicketCount.toLong(),
                        ).asGuestClaimEffect()

                        else -> none()
                    },
                )
            }

            is PartiesGuestClaimMessage.OnNoUnclaimedTicketsShown -> {
                // The view dispatches this message from the NoTicketsToClaim footer's onShown
                // callback. The event is sent only when the party is loaded.
                commit(
                    model = model,
                    effect = when (party) {
                        is Async.Success -> onPartiesNoUnclaimedShow.partiesPartiesInviteNoUnclaimedShowEffect(
                            partyId = party.data!!.id,
                            hostId = party.data!!.host.id.toLong(),
                            eventId = party.data!!.eventId.toLegacyEventIdOrDefault(),
                            ticketIds = party.data!!.tickets.PartyClaimResponseToTicketIds(),
                        ).asGuestClaimEffect()

                        else -> none()
                    },
                )
            }
        }
    }

    /**
     * The event details come from the party's event tickets pointer; the footer waits for both the
     * party and the login state, and a failed party load shows as a failed footer.
     */
    override val view = { model: PartiesGuestClaimModel, dispatch: Dispatch<PartiesGuestClaimMessage> ->
        PartiesGuestClaimProps(
            partyEventProps = when (val party = model.party) {
                is Async.Success -> AsyncProps.Success(party.data?.toPartyEventProps())
                is Async.Failure -> AsyncProps.Failure(party.failure)
                // A party that is still loading and one whose load has not started look the same
                // in the event section.
                Async.Loading, Async.Uninitialized -> AsyncProps.Loading
            },
            footerProps = when (val party = model.party) {
                is Async.Failure -> AsyncProps.Failure(party.failure)
                is Async.Success -> when (model.isLoggedIn.successOrNull()) {
                    // The party is loaded but no login result has arrived, so the footer keeps
                    // loading.
                    null -> AsyncProps.Loading
                    // A logged-out guest gets log-in and sign-up buttons, whatever the ticket
                    // count.
                    false -> AsyncProps.Success(
                        FooterProps.AuthProps(
                            onLogInClick = { dispatch(PartiesGuestClaimMessage.RequestLogIn) },
                            onSignUpClick = { dispatch(PartiesGuestClaimMessage.RequestSignUp) },
                        ),
                    )
                    true -> {
                        // Null party data counts as zero unclaimed tickets, which leads to the
                        // NoTicketsToClaim footer.
                        val unclaimedTicketCount = party.data?.unclaimedTicketCount() ?: 0
                        AsyncProps.Success(
                            when {
                                // An in-flight claim takes precedence over the count checks. For
                                // example, with 3 unclaimed tickets and a claim running, the
                                // footer is LoadingClaim rather than the stepper.
                                model.isLoadingClaim -> FooterProps.LoadingClaim
                                unclaimedTicketCount == 0 -> FooterProps.NoTicketsToClaim(
                                    onShown = { dispatch(PartiesGuestClaimMessage.OnNoUnclaimedTicketsShown) },
                                )
                                // With exactly one ticket there is no stepper, so no stepper
                                // callbacks are wired. Two or more tickets fall to the
                                // MultipleTickets branch.
                                unclaimedTicketCount == 1 -> FooterProps.ClaimProps.SingleTicket
                                else -> FooterProps.ClaimProps.MultipleTickets(
                                    availableTicketCount = unclaimedTicketCount,
                                    selectedTicketCount = model.selectedTicketCount,
                                    onStepperShown = { dispatch(PartiesGuestClaimMessage.OnStepperShown) },
                                    onStepperAdd = { dispatch(PartiesGuestClaimMessage.OnStepperAdd) },
                                    onStepperSubtract = { dispatch(PartiesGuestClaimMessage.OnStepperSubtract) },
                                )
                            },
                        )
                    }
                }
                // The footer also waits while the party is loading or not yet requested. Only a
                // failed party load shows a failed footer.
                Async.Loading, Async.Uninitialized -> AsyncProps.Loading
            },
            onDismiss = { dispatch(PartiesGuestClaimMessage.OnDismiss) },
            onClaimTickets = { acknowledgements -> dispatch(PartiesGuestClaimMessage.OnClaimTickets(acknowledgements)) },
            claimError = model.claimError,
            onAcknowledgementsShown = { dispatch(PartiesGuestClaimMessage.OnAcknowledgementsShown) },
            onAcknowledgementsDismissed = { dispatch(PartiesGuestClaimMessage.OnAcknowledgementsDismissed) },
            onAcknowledgementsAccepted = { displayValue -> dispatch(PartiesGuestClaimMessage.OnAcknowledgementsAccepted(displayValue)) },
            onClaimErrorDismissed = { dispatch(PartiesGuestClaimMessage.ClaimErrorDismissed) },
        )
    }
}

/**
 * Title, venue and schedule of the party's event as its event tickets pointer gives them; the
 * pointer carries no image, so the envelope shows its generic ticket.
 */
private fun PartyResponse.toPartyEventProps(): PartyEventProps {
    // All event fields are read from the pointer's data, and each optional part may be null on its
    // own.
    val pointerData = eventTicketsPointer.data
    val schedule = pointerData.schedule
    val startLocal = schedule?.eventStartLocal
    return PartyEventProps(
        eventTitle = pointerData.displayInfo?.title?.primary,
        location = pointerData.venue?.name,
        schedule = when {
            // With no schedule object at all, no schedule is shown.
            schedule == null -> null
            // Both flags set gives DateTimeTBD even when no start time exists. This check comes
            // before the startLocal null check for that reason.
            schedule.eventDateTbd && schedule.eventTimeTbd -> DateTimeSchedule.DateTimeTBD
            // Past this point a start time is required: for example, only the date flagged TBD but
            // no eventStartLocal still yields null.
            startLocal == null -> null
            // Only the date is TBD, so the known start time is kept for the time part.
            schedule.eventDateTbd -> DateTimeSchedule.DateTBDTimeSet(startLocal)
            // Only the time is TBD, so the start time carries the date. Neither flag set falls
            // through to DateSetTimeSet.
            schedule.eventTimeTbd -> DateTimeSchedule.DateSetTimeTBD(startLocal)
            else -> DateTimeSchedule.DateSetTimeSet(startLocal)
        },
        imageUrl = null,
        acknowledgements = acknowledgements,
    )
}

/**
 * The tracker services' effects dispatch untyped actions; they are passed on as this screen's
 * messages.
 */
internal fun <Action> (suspend CoroutineScope.((Action) -> Unit) -> Unit).asGuestClaimEffect(): Effect<PartiesGuestClaimMessage> =
    { dispatch -> this@asGuestClaimEffect(this) { dispatch(it as PartiesGuestClaimMessage) } }
