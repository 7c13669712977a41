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
import com.galrotro.presentation.Async

import dev.zacsweers.metro.Inject

import oolong.effect.batch
import oolong.effect.none

/**
 * Update loop for the guest claim screen. Every analytics effect here needs a loaded party: while
 * `party` is not `Async.Success`, tracking becomes `none()` and only the navigation or model
 * change goes through.
 */
@Inject
class PartiesGuestClaimPresentation(
    val effects: PartiesGuestClaimEffects,
    val newsEffectsProvider: NewsEffectsProvider,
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
     * The first step is always fetching the party for the link, so the initial model must already
     * carry `partyLinkUuid`.
     */
    override val init = { model: PartiesGuestClaimModel ->
        effects.getParty(model.partyLinkUuid)
    }

    /**
     * These values are read from the model before the message is applied. A branch that copies the
     * model still tracks with the party it held on entry.
     */
    override val update = { message: PartiesGuestClaimMessage, model: PartiesGuestClaimModel ->
        val partyLinkUuid = model.partyLinkUuid
        val ticketCount = model.selectedTicketCount
        val party = model.party
        when (message) {
            is PartiesGuestClaimMessage.OnDismiss -> {
                // Dismiss tracking needs party data, so it is skipped while the party is loading
                // or has failed.
                val dismissEvent = when (party) {
                    is Async.Success -> {
                        // The same four identifiers go with nearly every party event. `hostId` is
                        // widened to `Long`, and `eventId` goes through
                        // `toLegacyEventIdOrDefault()`.
                        val partyResponse = party.data
                        onPartiesInviteClaimDismiss.partiesPartiesInviteClaimDismissEffect(
                            partyResponseId = partyResponse.id,
                            hostId = partyResponse.host.id.toLong(),
                            eventId = partyResponse.eventId.toLegacyEventIdOrDefault(),
                            ticketIds = PartyClaimResponseToTicketIds(partyResponse.tickets)
                        )
                    }

                    else -> none()
                }

                // `goBack()` is batched next to the tracking effect, so leaving the screen never
                // depends on the party having loaded.
                commit(model, batch(dismissEvent, effects.goBack()))
            }

            is PartiesGuestClaimMessage.GetPartySuccess ->
                model.copy(party = Async.Success(message.party)) to effects.observeAuthenticatedUser()

            is PartiesGuestClaimMessage.GetPartyFailed ->
                model.copy(party = Async.Failure(message)) to none()

            is PartiesGuestClaimMessage.UserIsLoggedIn -> {
                // `observeAuthenticatedUser()` is only started from `GetPartySuccess`. So
                // `UserIsLoggedIn` and `UserIsNotLoggedIn` normally arrive with the party already
                // loaded.
                commit(
                    model = model.copy(isLoggedIn = Async.Success(true)),
                    effect = when (party) {
                        is Async.Success -> onPartiesInviteLoggedInShow.partiesPartiesInviteLoggedInShowEffect(
                            partyResponseId = party.data.id,
                            hostId = party.data.host.id.toLong(),
                            eventId = party.data.eventId.toLegacyEventIdOrDefault(),
                            ticketIds = PartyClaimResponseToTicketIds(party.data.tickets)
                        )

                        else -> none()
                    }
                )
            }

            is PartiesGuestClaimMessage.UserIsNotLoggedIn -> {
                // Stores the logged-out state as a successful result, which is separate from "not
                // known yet".
                commit(
                    model = model.copy(isLoggedIn = Async.Success(false)),
                    effect = when (party) {
                        is Async.Success -> onPartiesInviteLoggedOutShow.partiesPartiesInviteLoggedOutShowEffect(
                            partyResponseId = party.data.id,
                            hostId = party.data.host.id.toLong(),
                            eventId = party.data.eventId.toLegacyEventIdOrDefault(),
                            ticketIds = PartyClaimResponseToTicketIds(party.data.tickets)
                        )

                        else -> none()
                    }
                )
            }

            is PartiesGuestClaimMessage.RequestLogIn -> {
                // Login only hands off to the effect. It has no tracking and no model change.
                commit(model, effects.onClickLogin())
            }

            is PartiesGuestClaimMessage.RequestSignUp -> {
                // Sign-up navigation runs even when the party is not loaded; only its tracking is
                // dropped.
                commit(
                    model,
                    batch(
                        effects.onClickSignUp(),
                        when (party) {
                            is Async.Success -> onPartiesSignUpShow.partiesPartiesInviteSignUpShowEffect(
                                partyResponseId = party.data.id,
                                hostId = party.data.host.id.toLong(),
                                eventId = party.data.eventId.toLegacyEventIdOrDefault(),
                                ticketIds = PartyClaimResponseToTicketIds(party.data.tickets)
                            )

                            else -> none()
                        }
                    )
                )
            }

            is PartiesGuestClaimMessage.ClaimSuccess -> {
                // The model stays unchanged because the screen navigates away. The news and event
                // navigation use `message.partyResponse`, while tracking uses the party held in
                // the model. Effects are batched as: tracking, news, review prompt, navigation.
                commit(
                    model = model,
                    effect = batch(
                        when (party) {
                            is Async.Success -> onPartiesInviteClaimSuccess.partiesPartiesInviteClaimSuccessEffect(
                                partyResponseId = party.data.id,
                                hostId = party.data.host.id.toLong(),
                                eventId = party.data.eventId.toLegacyEventIdOrDefault(),
                                ticketIds = PartyClaimResponseToTicketIds(party.data.tickets),
                                quantity = message.claimQuantity,
                                unclaimedCount = party.data.unclaimedTicketCount()
                            )

                            else -> none()
                        },
                        newsEffectsProvider.publishNews(
                            PartiesGuestClaimedNews.PartyClaimedTicketsSuccessfully(
                                eventId = message.partyResponse.eventId,
                                partyResponseId = message.partyResponse.id,
                                host = message.partyResponse.host
                            )
                        ),
                        effects.reviewPromptRequester.asEffect(),
                        effects.navigateToEvent(eventId = message.partyResponse.eventId)
                    )
                )
            }

            is PartiesGuestClaimMessage.ClaimFailure -> {
                // Failure clears `isClaiming` and resets the stepper to 1, so a retry starts
                // fresh. It also refetches the party, so the unclaimed count shown afterwards
                // comes from the server.
                commit(
                    model = model.copy(isClaiming = false, selectedTicketCount = 1, claimError = message.claimError),
                    effect = batch(
                        when (party) {
                            is Async.Success -> {
                                // A missing error code is reported as -1 and a missing message as
                                // "". The attempted quantity goes in `unclaimedQuantity`, and the
                                // unclaimed count is widened to `Long` for this event only.
                                onPartiesInviteClaimError.partiesPartiesInviteClaimErrorEffect(
                                    errorCode = message.claimError.errorCode?.toLong() ?: -1L,
                                    errorMessage = message.claimError.message ?: "",
                                    partyResponseId = party.data.id,
                                    hostId = party.data.host.id.toLong(),
                                    eventId = party.data.eventId.toLegacyEventIdOrDefault(),
                                    ticketIds = PartyClaimResponseToTicketIds(party.data.tickets),
                                    unclaimedQuantity = message.claimQuantity,
                                    unclaimedCount = party.data.unclaimedTicketCount().toLong()
                                )
                            }

                            else -> none()
                        },
                        effects.getParty(partyLinkUuid),
                    )
                )
            }

            is PartiesGuestClaimMessage.ClaimErrorDismissed -> {
                // Only hides the error. `isClaiming` and the stepper were already reset by
                // `ClaimFailure`.
                commit(
                    model = model.copy(claimError = null),
                )
            }

            is PartiesGuestClaimMessage.OnClaimTickets -> {
                // `isClaiming` stays true until `ClaimSuccess` or `ClaimFailure` arrives. The
                // quantity sent is the stepper's current count, for example 2 after one add from
                // 1.
                commit(
                    model = model.copy(isClaiming = true),
                    effect = effects.claimAvailableTickets(
                        partyLinkUuid = partyLinkUuid,
                        quantity = ticketCount,
                        acceptedAcknowledgements = message.acknowledgements,
                    )
                )
            }

            is PartiesGuestClaimMessage.OnAcknowledgementsShown -> {
                // The acknowledgement modal events are tracking only and never touch the model.
                commit(
                    model = model,
                    effect = onUserTermsAndConditionsModalShow.userTermsAndConditionsModalShowEffect(),
                )
            }

            is PartiesGuestClaimMessage.OnAcknowledgementsDismissed -> {
                commit(
                    model = model,
                    effect = onUserTermsAndConditionsModalDismiss.userTermsAndConditionsModalDismissEffect(),
                )
            }

            is PartiesGuestClaimMessage.OnAcknowledgementsAccepted -> {
                // Tracks the label of the button the user pressed, as passed in by the message.
                commit(
                    model = model,
                    effect = onUserTermsAndConditionsModalButtonClick.userTermsAndConditionsButtonClickEffect(
                        acceptButtonDisplayValue = message.acceptButtonDisplayValue,
                    ),
                )
            }

            is PartiesGuestClaimMessage.OnStepperShown ->
                commit(
                    model = model,
                    effect = when (party) {
                        is Async.Success -> onPartiesInviteClaimStepperShow.partiesPartiesInviteClaimStepperShowEffect(
                            partyResponseId = party.data.id,
                            hostId = party.data.host.id.toLong(),
                            eventId = party.data.eventId.toLegacyEventIdOrDefault(),
                            ticketIds = PartyClaimResponseToTicketIds(party.data.tickets),
                            unclaimedCount = party.data.unclaimedTicketCount(),
                        )

                        else -> none()
                    },
                )

            is PartiesGuestClaimMessage.OnStepperAdd -> {
                // The tracked quantity is the value after the change: going from 2 to 3 reports
                // `selectedQuantity = 3`.
                val newSelectedTicketCount = ticketCount + 1
                commit(
                    model = model.copy(
                        selectedTicketCount = newSelectedTicketCount,
                    ),
                    effect = when (party) {
                        is Async.Success -> onPartiesInviteClaimStepperAdd.partiesPartiesInviteClaimStepperAddEffect(
                            partyResponseId = party.data.id,
                            hostId = party.data.host.id.toLong(),
                            eventId = party.data.eventId.toLegacyEventIdOrDefault(),
                            selectedQuantity = newSelectedTicketCount,
                        )

                        else -> none()
                    },
                )
            }

            is PartiesGuestClaimMessage.OnStepperSubtract -> {
                // Mirrors the add branch: going from 3 to 2 stores and reports 2.
                val newSelectedTicketCount = ticketCount - 1
                commit(
                    model = model.copy(
                        selectedTicketCount = newSelectedTicketCount,
                    ),
                    effect = when (party) {
                        is Async.Success -> onPartiesInviteClaimStepperSubtract.partiesPartiesInviteClaimStepperSubtractEffect(
                            partyResponseId = party.data.id,
                            hostId = party.data.host.id.toLong(),
                            eventId = party.data.eventId.toLegacyEventIdOrDefault(),
                            selectedQuantity = newSelectedTicketCount,
                        )

                        else -> none()
                    },
                )
            }

            is PartiesGuestClaimMessage.OnNoUnclaimedTicketsShown -> {
                // Tracking only; the model is left as it is.
                commit(
                    model = model,
                    effect = when (party) {
                        is Async.Success -> onPartiesNoUnclaimedShow.partiesPartiesInviteNoUnclaimedShowEffect(
                            partyResponseId = party.data.id,
                            hostId = party.data.host.id.toLong(),
                            eventId = party.data.eventId.toLegacyEventIdOrDefault(),
                            ticketIds = PartyClaimResponseToTicketIds(party.data.tickets),
                        )

                        else -> none()
                    },
                )
            }
        }
    }

    /**
     * This presentation builds nothing in its view; it only holds state and effects.
     */
    override val view = View<PartiesGuestClaimModel> {}
}
