/*
 * Runs the party creation screen as an Oolong loop. init fetches the signed-in user and the
 * event's creation data, update turns each message into a next model plus effects, and view maps
 * the model to props whose callbacks dispatch messages back. The guests' ticket count is steered
 * toward the range 1 to tickets minus one by the steppers, text parsing and focus normalization.
 * After a party is created, sharing and an event tickets refresh run side by side, and whichever
 * finishes second publishes the outcome news. Most user actions also emit an analytics effect.
 */
package com.galrotro.parties.presentation

import com.galrotro.android.contract.CrashReporter
import com.galrotro.oolong.core.OolongPresentation
import dev.zacsweers.metro.Inject
import kotlin.text.Regex
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.parties.SharePartyEffectsProviderParams
import com.galrotro.oolong.core.utility.commit
import com.galrotro.presentation.Async
import oolong.Dispatch
import com.galrotro.domain.common.model.tickets.EventTicket
import oolong.Effect
import oolong.effect.batch
import oolong.effect.effect
import oolong.effect.none

/**
 * crashReporter is used only by onInvalidReservedForGuestsInvite; the other dependencies supply
 * the effects returned from update.
 */
internal class PartiesCreationPresentation @Inject constructor(
    val effects: PartiesCreationEffects,
    val sharePartyEffectsProvider: SharePartyEffectsProvider,
    val crashReporter: CrashReporter,
    val partiesCreationAnalytics: PartiesCreationAnalytics,
) : OolongPresentation<
    PartiesCreationMessage,
    PartiesCreationModel,
    PartiesCreationProps> {

    /** Waits for the signed-in user and observes the event's tickets the party is made of. */
    override val init = { model: PartiesCreationModel ->
        batch(
            effects.getAuthUser(),
            effects.getPartyCreationDataEffect(model.eventId),
        )
    }

    override val update = this::partiesCreationUpdate

    override val view = ::partiesCreationView

    /**
     * Every branch returns the next model paired with the effect to run, using none() when nothing
     * follows; analytics calls also yield effects rather than acting directly.
     */
    private fun partiesCreationUpdate(
        message: PartiesCreationMessage,
        prevModel: PartiesCreationModel,
    ): Pair<PartiesCreationModel, Effect<PartiesCreationMessage>> {
        // Captured so the effect lambda and the share provider call below reach this instance.
        val presentation = this
        val analytics = partiesCreationAnalytics
        val regex = reservedForGuestsRegex

        return when (message) {
            PartiesCreationMessage.OnClickDecrease -> {
                // Empty stays Empty but is still tracked; Data drops by one and never below 1, so
                // 4 becomes 3 and 1 stays 1.
                val nextModel = when (val reservedForGuests = prevModel.reservedForGuests) {
                    ReservedForGuestsModel.Empty -> {
                        prevModel
                    }

                    is ReservedForGuestsModel.Data -> {
                        prevModel.copy(
                            reservedForGuests = ReservedForGuestsModel.Data(
                                value = (reservedForGuests.value - 1).coerceAtLeast(minimumValue = 1),
                            ),
                        )
                    }
                }

                nextModel to analytics.trackQuantityDecrease(prevModel.eventId)
            }

            PartiesCreationMessage.OnClickIncrease -> {
                // Empty starts at 1; Data rises by one, capped at the ticket count, so with 5
                // tickets 3 becomes 4 and 5 stays 5; with no tickets loaded the cap is 0.
                val nextModel = when (val reservedForGuests = prevModel.reservedForGuests) {
                    ReservedForGuestsModel.Empty -> {
                        prevModel.copy(
                            reservedForGuests = ReservedForGuestsModel.Data(value = 1),
                        )
                    }

                    is ReservedForGuestsModel.Data -> {
                        prevModel.copy(
                            reservedForGuests = ReservedForGuestsModel.Data(
                                value = (reservedForGuests.value + 1).coerceAtMost(maximumValue = prevModel.tickets.size),
                            ),
                        )
                    }
                }

                nextModel to analytics.trackQuantityIncrease(prevModel.eventId)
            }

            is PartiesCreationMessage.OnClickReservedForGuests -> {
                // Tapping the field only records analytics; the model is unchanged.
                prevModel to analytics.trackQuantityEdit(prevModel.eventId)
            }

            is PartiesCreationMessage.OnModifyReservedForGuests -> {
                // Non-digits are stripped, so "1a2" parses to 12. An empty result, or digits too
                // large for Int, give null and the count becomes Empty. No clamping happens here;
                // out-of-range values stay until focus loss and the view marks them Low or High.
                val stripped = message.reservedForGuests
                    .replace(regex = regex, replacement = "")
                val forGuests = stripped.toIntOrNull()
                val nextModel = if (forGuests == null) {
                    prevModel.copy(reservedForGuests = ReservedForGuestsModel.Empty)
                } else {
                    prevModel.copy(
                        reservedForGuests = ReservedForGuestsModel.Data(
                            value = forGuests,
                        ),
                    )
                }
                nextModel to none()
            }

            is PartiesCreationMessage.OnReservedForGuestsClearFocus -> {
                // This normalizes the field when it loses focus. Empty becomes one less
                // than the ticket count, values below 1 become 1, values above the ticket
                // count or at it become one less than that count, and anything else is kept. For
                // example, with 5 tickets: Empty gives 4, 0 gives 1, 9 gives 4, and 3
                // stays 3.
                val data = when (val reservedForGuests = prevModel.reservedForGuests) {
                    is ReservedForGuestsModel.Empty -> {
                        // With no tickets loaded this gives -1.
                        ReservedForGuestsModel.Data(
                            value = prevModel.tickets.size - 1,
                        )
                    }

                    is ReservedForGuestsModel.Data -> {
                        if (reservedForGuests.value < 1) {
                            ReservedForGuestsModel.Data(
                                value = 1,
                            )
                        } else if (reservedForGuests.value >= prevModel.tickets.size) {
                            ReservedForGuestsModel.Data(
                                value = prevModel.tickets.size - 1,
                            )
                        } else {
                            reservedForGuests
                        }
                    }
                }
                prevModel.copy(reservedForGuests = data) to none()
            }

            PartiesCreationMessage.OnClickInvite -> {
                when (val reservedForGuests = prevModel.reservedForGuests) {
                    is ReservedForGuestsModel.Data -> {
                        // With 5 tickets and 2 reserved for guests, hostTicketCount is 3.
                        val hostTicketCount = prevModel.tickets.size - reservedForGuests.value
                        val nextModel = prevModel.copy(asyncCreatePartyData = Async.Loading)

                        nextModel to batch(
                            analytics.trackInviteClick(prevModel.eventId),
                            effects.createPartyEffect(
                                prevModel.tickets.mapIndexed { index, ticket ->
                                    Pair((ticket as EventTicket).id, index < hostTicketCount)
                                },
                            ),
                        )
                    }

                    else -> {
                        // With an Empty count no request is sent and the model is unchanged; the
                        // case is only reported through onInvalidReservedForGuestsInvite.
                        prevModel to effect {
                            presentation.onInvalidReservedForGuestsInvite()
                        }
                    }
                }
            }

            is PartiesCreationMessage.OnCreatePartySuccess -> {
                val party = message.party
                // Share and refresh are both marked Loading before they start, so their completion
                // handlers can tell whether the other one has already finished.
                val nextModel =
                    prevModel.copy(
                        asyncCreatePartyData = Async.Success(party),
                        asyncShareParty = Async.Loading,
                        asyncRefreshEventTickets = Async.Loading,
                    )
                nextModel to batch(
                    analytics.trackPartiesCreationSuccess(
                        party.id,
                        party.host.id,
                        party.eventId,
                        party.tickets.PartyClaimResponseToTicketIds(),
                        getUserTicketQuantity(party.host.id, party.tickets),
                        party.tickets.getTicketQuantity(),
                    ),
                    presentation.sharePartyEffectsProvider.shareParty(
                        params = SharePartyEffectsProviderParams(
                            shareUrl = party.shareUrl,
                            hostIdentifier = party.host.calculatedName,
                            eventTitle = prevModel.asyncGetPartyCreationData.successOrNull()?.eventTitle,
                        ),
                        onShareSheetDismissed = { PartiesCreationMessage.OnShareSheetDismissed },
                    ),
                    effects.refreshEventEffect(prevModel.eventId),
                )
            }

            is PartiesCreationMessage.OnCreatePartyFailure -> {
                val failure = message.failure
                // Derives a name and code for analytics. An API-driven error gives its verbose
                // message and code, an HTTP error gives its message and status code (for example
                // 500), and any other failure gives only its class simple name.
                val (failureName, failureCode) = when (failure) {
                    is GalroTroRestrictedApiFailureDomain.Failure.General -> {
                        when (val general = failure.failure) {
                            is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage -> {
                                general.error?.getVerboseMessageOrMessageIfEmpty() to general.error?.code
                            }

                            is GalroTroApiFailureDomain.Failure.HttpErrorCode -> {
                                general.message to general.code
                            }

                            else -> {
                                general::class.java.simpleName to null
                            }
                        }
                    }

                    else -> {
                        failure::class.java.simpleName to null
                    }
                }
                val nextModel = prevModel.copy(
                    asyncCreatePartyData = Async.Failure(failure = failure),
                )
                nextModel to analytics.trackPartiesCreationError(
                    prevModel.eventId,
                    failureCode?.toLong() ?: -1L,
                    failureName ?: failure::class.java.simpleName,
                    prevModel.hostId,
                    (prevModel.reservedForGuests as? ReservedForGuestsModel.Data)?.value?.toLong(),
                    prevModel.tickets.size.toLong(),
                )
            }

            is PartiesCreationMessage.OnDismissed -> {
                // Clearing handleBackPress means a repeated dismiss skips the dismiss analytics.
                val nextModel = prevModel.copy(handleBackPress = false)
                nextModel to batch(
                    if (prevModel.handleBackPress) {
                        analytics.trackPartiesCreationDismiss(prevModel.hostId, prevModel.eventId)
                    } else {
                        none()
                    },
                    effects.navigate(),
                )
            }

            is PartiesCreationMessage.OnShareSheetDismissed -> {
                // News is published only if the refresh has already finished. Failure news is
                // published when it failed, success otherwise. If the refresh is still running,
                // its own handler publishes once it completes. The share is marked Success either
                // way.
                val effect: Effect<PartiesCreationMessage> = if (prevModel.asyncRefreshEventTickets.hasResult()) {
                    val domainFailure = prevModel.asyncRefreshEventTickets.failureOrNull()
                    if (domainFailure != null) {
                        effects.partiesCreationResultNewsEffectsProvider.publishNews(
                            PartiesCreationResultNews.PartyCreatedButEventTicketsRefreshFailed(
                                prevModel.eventId,
                                prevModel.asyncCreatePartyData.successOrNull()?.id,
                                domainFailure as GalroTroRestrictedApiFailureDomain,
                            ),
                        ) { null }
                    } else {
                        effects.publishPartyCreatedSuccessfully(
                            prevModel.eventId,
                            prevModel.asyncCreatePartyData.successOrNull()?.id,
                        )
                    }
                } else {
                    none()
                }
                prevModel.copy(asyncShareParty = Async.Success(Unit)) to effect
            }

            is PartiesCreationMessage.OnGetPartyCreationDataFailure -> {
                // A load failure clears the count and stores the message itself as the failure,
                // which works because it delegates GalroTroRestrictedApiFailureDomain.
                prevModel.copy(
                    reservedForGuests = ReservedForGuestsModel.Empty,
                    asyncGetPartyCreationData = Async.Failure(message),
                ) to none()
            }

            is PartiesCreationMessage.OnGetPartyCreationDataSuccess -> {
                // Nothing is published here; the share sheet and refresh handlers publish
                // the completion. Every load also resets
                // reservedForGuests to one less than the ticket count, replacing any value
                // the user typed.
                val effect: Effect<PartiesCreationMessage> = none()
                // With a single ticket the count becomes 0, which the view shows as Low.
                val nextModel = prevModel.copy(
                    reservedForGuests = ReservedForGuestsModel.Data(
                        value = message.partyCreationData.tickets.size - 1,
                    ),
                    asyncGetPartyCreationData = Async.Success(message.partyCreationData),
                )
                nextModel to effect
            }

            is PartiesCreationMessage.Navigation -> {
                // The result comes entirely from commit with the unchanged model.
                presentation.commit(prevModel)
            }

            is PartiesCreationMessage.OnRefreshEventTicketsSucceeded -> {
                // Publishes success only when the share sheet has already been dismissed;
                // otherwise OnShareSheetDismissed publishes later.
                val effect: Effect<PartiesCreationMessage> = if (prevModel.asyncShareParty.hasResult()) {
                    effects.publishPartyCreatedSuccessfully(
                        prevModel.eventId,
                        prevModel.asyncCreatePartyData.successOrNull()?.id,
                    )
                } else {
                    none()
                }
                val nextModel = prevModel.copy(
                    asyncRefreshEventTickets = Async.Success(Unit),
                )
                nextModel to effect
            }

            is PartiesCreationMessage.OnRefreshEventTicketsFailure -> {
                // Mirrors the success branch: failure news goes out only if sharing has finished,
                // carrying this message as the failure.
                val effect: Effect<PartiesCreationMessage> = if (prevModel.asyncShareParty.hasResult()) {
                    effects.partiesCreationResultNewsEffectsProvider.publishNews(
                        PartiesCreationResultNews.PartyCreatedButEventTicketsRefreshFailed(
                            prevModel.eventId,
                            prevModel.asyncCreatePartyData.successOrNull()?.id,
                            message,
                        ),
                    ) { null }
                } else {
                    none()
                }
                val nextModel = prevModel.copy(
                    asyncRefreshEventTickets = Async.Failure(message),
                )
                nextModel to effect
            }

            is PartiesCreationMessage.OnUserReceived -> {
                val userId = message.authUser.id
                // Setting hostId is one of the conditions the view requires before it offers
                // invite.
                prevModel.copy(hostId = userId) to analytics.trackPartiesCreationShow(
                    userId,
                    prevModel.eventId,
                )
            }
        }
    }

    companion object {
        // Matches every character that is not a digit
        @JvmField
        val reservedForGuestsRegex = Regex("[^0-9]")
    }
}

/**
 * The guests' share is valid from 1 to one less than the event's tickets (the host keeps the
 * rest); the steppers stop at those bounds and invite needs a valid share.
 */
private fun partiesCreationView(
    model: PartiesCreationModel,
    dispatch: Dispatch<PartiesCreationMessage>,
): PartiesCreationProps {
    val totalTickets = model.tickets.size
    // null means the count is Empty.
    val reserved = (model.reservedForGuests as? ReservedForGuestsModel.Data)?.value
    // With 5 tickets: null gives Invalid, 0 gives Low, 5 or more gives High, and 2 gives
    // Valid("2", 3), where 3 is the host's share.
    val reservedForGuestsProps = when {
        reserved == null -> ReservedForGuestsProps.Invalid()
        reserved < 1 -> ReservedForGuestsProps.Low("$reserved")
        reserved >= totalTickets -> ReservedForGuestsProps.High("$reserved")
        else -> ReservedForGuestsProps.Valid("$reserved", totalTickets - reserved)
    }
    return PartiesCreationProps(
        totalTickets = totalTickets,
        onDecreaseReservedForGuests = if (reserved != null && reserved > 1) { { dispatch(PartiesCreationMessage.OnClickDecrease) } } else null,
        onIncreaseReservedForGuests = if (reserved == null || reserved < totalTickets - 1) { { dispatch(PartiesCreationMessage.OnClickIncrease) } } else null,
        onClickReservedForGuests = { dispatch(PartiesCreationMessage.OnClickReservedForGuests) },
        onModifyReservedForGuests = { dispatch(PartiesCreationMessage.OnModifyReservedForGuests(it)) },
        onClickInvite = if (reservedForGuestsProps is ReservedForGuestsProps.Valid && model.hostId != null &&
            model.asyncCreatePartyData !is Async.Loading && model.asyncShareParty !is Async.Loading
        ) { { dispatch(PartiesCreationMessage.OnClickInvite) } } else null,
        onDismissed = { dispatch(PartiesCreationMessage.OnDismissed) },
        getPartyCreationDataFailure = (model.asyncGetPartyCreationData as? Async.Failure)?.failure
            ?.let { (it as? GalroTroRestrictedApiFailureDomain)?.failure as? GalroTroRestrictedApiFailureDomain.Failure },
        createPartyFailure = (model.asyncCreatePartyData as? Async.Failure)?.failure as? GalroTroRestrictedApiFailureDomain.Failure,
        reservedForGuestsProps = reservedForGuestsProps,
        onReservedForGuestsClearFocus = { dispatch(PartiesCreationMessage.OnReservedForGuestsClearFocus) },
        handleBackPress = model.handleBackPress,
        performerImageUrl = model.performerImageUrl,
    )
}
