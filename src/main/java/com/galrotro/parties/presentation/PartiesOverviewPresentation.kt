/*
 * Runs the parties overview screen as an Oolong presentation. init starts three effects: auth user
 * updates, overview data for the model's event and party, and polling of the non-null values of
 * updatedTicketClaims. update turns each message and the previous model into a next model plus an
 * effect, and partiesOverviewView turns the model into props whose callbacks dispatch messages
 * back. Host stepper clicks become OnHostAdjustedClaims, which writes a pending edit into
 * updatedTicketClaims, and the UpdatePartyClaims results clear it. Cancel and leave use a
 * confirmation model that opens enabled, disables confirm while the request runs, and is hidden on
 * the result.
 */
package com.galrotro.parties.presentation

import com.galrotro.android.contract.CrashReporter
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.parties.core.logic.DerivePrioritizedPartyUsersListLogic
import com.galrotro.presentation.Async
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import com.galrotro.domain.common.model.parties.SharePartyEffectsProviderParams
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.party.PartyClaimTicket
import com.galrotro.domain.common.model.party.PartyClaimTicketsRequest
import com.galrotro.kotlin.extensions.copyWithUpdatedItems
import com.galrotro.oolong.core.utility.commit
import com.galrotro.parties.core.entity.PartiesEvent
import com.galrotro.parties.core.entity.Party
import com.galrotro.presentation.mergeGuaranteed
import com.galrotro.presentation.props.AsyncProps
import oolong.Dispatch
import oolong.Effect
import oolong.effect.batch
import oolong.effect.effect
import oolong.effect.none

/**
 * The update branches read the effect, share, crash and analytics collaborators.
 * derivePrioritizedPartyUsersList is a plain constructor parameter, not a property, so it is not
 * kept on the instance.
 */
@Inject
internal class PartiesOverviewPresentation(
    internal val effects: PartiesOverviewEffects,
    derivePrioritizedPartyUsersList: DerivePrioritizedPartyUsersListLogic,
    internal val sharePartyEffectsProvider: SharePartyEffectsProvider,
    internal val crashReporter: CrashReporter,
    internal val overviewAnalytics: PartiesOverviewAnalytics,
    internal val cancelAnalytics: PartiesCancelAnalytics,
    internal val leaveAnalytics: PartiesLeaveAnalytics,
) : OolongPresentation<PartiesOverviewMessage, PartiesOverviewModel, PartiesOverviewProps> {

    /**
     * This state is shared between update and the polling effect started in init, which only sees
     * non-null values through filterNotNull. Null means no pending host edit. A value holds the
     * party as loaded and either the locally adjusted party or a null newParty.
     * OnHostAdjustedClaims sets it, and both UpdatePartyClaims results reset it to null. As a
     * StateFlow it keeps only the latest value, so quick successive clicks leave one pending
     * state.
     */
    internal val updatedTicketClaims = MutableStateFlow<PartyUpdateState?>(null)

    /**
     * Observes the signed-in user and the party named by the model, and sends the host's claim
     * edits once they settle.
     */
    override val init = { model: PartiesOverviewModel ->
        batch(
            effects.authUserEffects.observeAuthUserUpdates<PartiesOverviewMessage> { PartiesOverviewMessage.OnAuthorizedUserUpdate(it?.id) },
            effect { dispatch -> effects.observePartyOverviewData(this, dispatch, model.eventId, model.partyId) },
            effect { dispatch -> effects.pollForUpdatedTicketClaims(updatedTicketClaims.filterNotNull(), dispatch) },
        )
    }

    /**
     * Bound to this instance so the branches can reach the collaborators and updatedTicketClaims.
     * The view, by contrast, is a top-level function that sees only the model and dispatch.
     */
    override val update = this::partiesOverviewUpdate

    override val view = ::partiesOverviewView

    /**
     * Returns the next model paired with the effect to run. Branches that leave the model alone
     * still go through commit to produce that pair. eventId and partyId come from the previous
     * model, and no branch changes them, so every effect built in one call targets the same event
     * and party.
     */
    private fun partiesOverviewUpdate(
        message: PartiesOverviewMessage,
        prevModel: PartiesOverviewModel,
    ): Pair<PartiesOverviewModel, Effect<PartiesOverviewMessage>> {
        val presentation = this
        val eventId = prevModel.eventId
        val partyId = prevModel.partyId

        // The when is used as an expression with no else branch. That makes it exhaustive over
        // PartiesOverviewMessage, so a new message subtype needs a branch here before it compiles.
        return when (message) {
            is PartiesOverviewMessage.OnDismissed -> {
                // Tracking needs both the overview data and the user id, which are combined by
                // mergeGuaranteed. Only the Success case builds an analytics effect. Failure,
                // Loading and Uninitialized are passed through, and successOrNull below then falls
                // back to none().
                val dismissAnalytics = when (
                    val merged = mergeGuaranteed(
                        prevModel.asyncPartyOverviewData,
                        prevModel.asyncAuthorizedUserId,
                    )
                ) {
                    is Async.Success -> {
                        // The combined value is cast to a pair in the same order the two sources
                        // were passed: the event first, then the user id.
                        val (event, userId) = merged.data as Pair<PartiesEvent, String>
                        val host = event.party.host
                        val ticketIds = event.party.tickets.PartyClaimResponseToTicketIds()
                        Async.Success(
                            if (!prevModel.handleBackPress) {
                                null
                            } else if (host.id == userId) {
                                overviewAnalytics.trackHostOverviewDismiss(partyId, userId, eventId, ticketIds)
                            } else {
                                overviewAnalytics.trackGuestOverviewDismiss(partyId, host.id, eventId, ticketIds)
                            },
                        )
                    }

                    is Async.Failure -> Async.Failure(merged.failure)
                    Async.Loading -> Async.Loading
                    Async.Uninitialized -> Async.Uninitialized
                }

                // The flag is cleared on every dismiss, even when tracking was skipped, and the
                // view passes it straight into the props. The Back navigation is always in the
                // batch, whatever state the data is in.
                val nextModel = prevModel.copy(handleBackPress = false)
                nextModel to batch(
                    dismissAnalytics.successOrNull() ?: none(),
                    effect { effects.navigate(this, `PartiesOverviewMessage$Navigation$Global`.Back) },
                )
            }

            // region Load Party Data
            is PartiesOverviewMessage.LoadParty.OnSuccess -> {
                // userId stays null until the auth user update has stored an id. In that case the
                // check below cannot fire, and the flag is kept for a later load.
                val userId = prevModel.asyncAuthorizedUserId.successOrNull()

                // The leave confirmation opens automatically only for a known non-host. With the
                // flag set, user u2 and host u1, OnClickLeaveParty is dispatched. If the user is
                // u1, or is still unknown, the effect is none().
                val autoTriggerEffect: Effect<PartiesOverviewMessage> = if (
                    prevModel.shouldAutoTriggerLeaveModal &&
                    userId != null &&
                    userId != message.partyOverviewData.party.host.id
                ) {
                    // auto-trigger the leave modal
                    effect { dispatch -> dispatch(PartiesOverviewMessage.OnClickLeaveParty) }
                } else {
                    none()
                }

                // The flag survives only when the check above did not fire, that is when the user
                // is unknown or is the host. Once it fires for a guest it is cleared, so a later
                // reload does not reopen the modal. reservedForGuestsModel is reset to Editable
                // with the freshly loaded count, which also ends any Updating state.
                prevModel.copy(
                    asyncPartyOverviewData = Async.Success(message.partyOverviewData),
                    shouldAutoTriggerLeaveModal = prevModel.shouldAutoTriggerLeaveModal &&
                        (userId == null || userId == message.partyOverviewData.party.host.id),
                    reservedForGuestsModel = PartiesOverviewModel.TicketsReservedForGuestsModel.Editable(
                        message.partyOverviewData.numTicketsReservedForGuests(),
                    ),
                ) to autoTriggerEffect
            }

            is PartiesOverviewMessage.LoadParty.OnFailure -> {
                // The failure replaces any earlier success, so the view falls into its Failure
                // branch rather than showing stale data.
                presentation.commit(prevModel) {
                    it.copy(asyncPartyOverviewData = Async.Failure(message.value))
                }
            }
            // endregion

            // region Update Party
            is `PartiesOverviewMessage$UpdatePartyClaims$OnStart` -> {
                // The current count is frozen as Updating, and the view shows it with the Updating
                // props. UpdatePartyClaims OnSuccess leaves this state in place until the next
                // LoadParty.OnSuccess resets it to Editable. OnFailure resets it directly.
                val updating = PartiesOverviewModel.TicketsReservedForGuestsModel.Updating(
                    prevModel.reservedForGuestsModel.numReservedForGuests,
                )
                presentation.commit(prevModel) {
                    it.copy(reservedForGuestsModel = updating)
                }
            }

            is PartiesOverviewMessage.OnScreenShown -> {
                // Nothing is tracked until overview data is loaded. If the user id is not loaded
                // yet, the comparison with host.id is false and the guest show event is sent.
                val userId = prevModel.asyncAuthorizedUserId.successOrNull()
                val overview = prevModel.asyncPartyOverviewData.successOrNull()
                val showAnalytics: Effect<PartiesOverviewMessage> = if (overview == null) {
                    none()
                } else {
                    val party = overview.party
                    val host = party.host
                    val ticketIds = party.tickets.PartyClaimResponseToTicketIds()
                    if (host.id == userId) {
                        overviewAnalytics.trackHostOverviewShow(party.id, host.id, eventId, ticketIds)
                    } else {
                        overviewAnalytics.trackGuestOverviewShow(party.id, host.id, eventId, ticketIds)
                    }
                }

                presentation.commit(prevModel, showAnalytics)
            }

            is `PartiesOverviewMessage$UpdatePartyClaims$OnSuccess` -> {
                // The pending edit is cleared first because a result has arrived. The null value
                // is then filtered out of the flow given to the polling effect.
                updatedTicketClaims.value = null
                val partyResponse = message.partyResponse

                // Ticket counts are taken for the host id and for null, the user value
                // OnHostAdjustedClaims gives to tickets released to guests. Host holding 0
                // publishes HOST_NO_CLAIMED_TICKETS. Host holding 2 with no null-user tickets
                // publishes HOST_ALL_TICKETS_CLAIMED. Host 2 with 1 free publishes no warning. The
                // host check comes first, so when both counts are 0 only the no-claimed warning
                // goes out.
                val hostClaimedTicketCount =
                    getUserTicketQuantity(partyResponse.host.id, partyResponse.tickets).toInt()
                val leftoverTicketCount =
                    getUserTicketQuantity(null, partyResponse.tickets).toInt()
                val warningEffect: Effect<PartiesOverviewMessage> = when {
                    hostClaimedTicketCount == 0 -> effects.overviewNewsEffectsProvider.publishNews(
                        PartiesOverviewNews.Host.UpdatePartyWarning(
                            eventId,
                            PartiesOverviewNews.Host.UpdatePartyWarning.Type.HOST_NO_CLAIMED_TICKETS,
                        ),
                    ) { null }

                    leftoverTicketCount == 0 -> effects.overviewNewsEffectsProvider.publishNews(
                        PartiesOverviewNews.Host.UpdatePartyWarning(
                            eventId,
                            PartiesOverviewNews.Host.UpdatePartyWarning.Type.HOST_ALL_TICKETS_CLAIMED,
                        ),
                    ) { null }

                    else -> none()
                }

                // The model is left unchanged here. The event refresh runs in the same batch as
                // the warning, if there is one.
                presentation.commit(
                    prevModel,
                    batch(effect { dispatch -> effects.refreshEventEffect(eventId, dispatch) }, warningEffect),
                )
            }

            is `PartiesOverviewMessage$UpdatePartyClaims$OnFailure` -> {
                // The pending edit is cleared. If data is loaded, the stepper is reset to the
                // loaded count, dropping the host's attempted value; the event is refreshed and
                // UpdatePartyFailed is published with the failure. Without loaded data nothing
                // changes and no news goes out.
                updatedTicketClaims.value = null
                val event = prevModel.asyncPartyOverviewData.successOrNull()
                if (event != null) {
                    val updateEffects: Effect<PartiesOverviewMessage> = batch(
                        effect { dispatch -> effects.refreshEventEffect(eventId, dispatch) },
                        effects.overviewNewsEffectsProvider.publishNews(
                            PartiesOverviewNews.Host.UpdatePartyFailed(eventId, message.value),
                        ) { null },
                    )
                    val nextModel = prevModel.copy(
                        reservedForGuestsModel = PartiesOverviewModel.TicketsReservedForGuestsModel.Editable(
                            event.numTicketsReservedForGuests(),
                        ),
                    )
                    nextModel to updateEffects
                } else {
                    presentation.commit(prevModel)
                }
            }
            // endregion

            // region Share
            is PartiesOverviewMessage.OnClickInvite -> {
                // Invite does nothing until the overview has loaded. isShowingShareSheet stays true
                // until OnShareSheetDismissed clears it.
                val event = prevModel.asyncPartyOverviewData.successOrNull()
                if (event != null) {
                    // The share parameters are drawn from the loaded party and event title: the
                    // share URL, the host's calculated name and the title.
                    val shareData = SharePartyEffectsProviderParams(
                        shareUrl = event.party.shareUrl,
                        hostIdentifier = event.party.host.calculatedName,
                        eventTitle = event.eventTitle,
                    )

                    // While this flag is true the view passes a null onClickInvite, so another tap
                    // cannot start a second share.
                    val nextModel = prevModel.copy(isShowingShareSheet = true)

                    // Click analytics and the share effect run together. The share effect is
                    // handed a factory that produces OnShareSheetDismissed, which is the only
                    // message that clears the flag.
                    nextModel to batch(
                        overviewAnalytics.trackHostOverviewInviteClick(partyId),
                        presentation.sharePartyEffectsProvider.shareParty<PartiesOverviewMessage>(
                            params = shareData,
                            onShareSheetDismissed = { PartiesOverviewMessage.OnShareSheetDismissed },
                        ),
                    )
                } else {
                    presentation.commit(prevModel)
                }
            }

            is PartiesOverviewMessage.OnShareSheetDismissed -> {
                presentation.commit(prevModel) {
                    it.copy(isShowingShareSheet = false)
                }
            }
            // endregion

            // region Remove Guests
            is PartiesOverviewMessage.OnMiniHostManagementShown -> {
                // The reserve view is reported with the total ticket count and the reserved count.
                // Both come from the data as loaded, not from any pending edit in
                // updatedTicketClaims.
                val event = prevModel.asyncPartyOverviewData.successOrNull()
                if (event != null) {
                    val party = event.party
                    presentation.commit(
                        prevModel,
                        overviewAnalytics.trackGuestReserveShow(
                            party.id,
                            party.host.id,
                            eventId,
                            party.tickets.PartyClaimResponseToTicketIds(),
                            party.tickets.size.toLong(),
                            event.numTicketsReservedForGuests().toLong(),
                        ),
                    )
                } else {
                    presentation.commit(prevModel)
                }
            }

            is PartiesOverviewMessage.OnHostAdjustedClaims -> {
                // A stepper change is applied locally. The model takes the requested count at
                // once, and updatedTicketClaims receives the loaded party plus a copy with tickets
                // moved between the host and null users. With no loaded data the model is
                // unchanged and nothing is written.
                val partiesEvent = prevModel.asyncPartyOverviewData.successOrNull()
                if (partiesEvent != null) {
                    val party = partiesEvent.party
                    val host = party.host
                    val ticketList = party.tickets
                    // prefer the locally adjusted claims that are still pending, if any
                    val latestTicketList =
                        updatedTicketClaims.value?.newParty?.party?.tickets ?: ticketList
                    // Now is the count shown before this message and next is the requested one.
                    // For messages built by HostAdjustedClaimsAction the two differ by exactly
                    // one.
                    val numReservedForGuestsNow =
                        prevModel.reservedForGuestsModel.numReservedForGuests
                    val numReservedForGuestsNext = message.numReservedForGuests

                    // region Analytics
                    val singleClick: Effect<PartiesOverviewMessage> = if (numReservedForGuestsNext < numReservedForGuestsNow) {
                        getUserTickets(null, latestTicketList).firstOrNull()?.ticketId?.let {
                            overviewAnalytics.trackGuestReserveSubtract(party.id, host.id, eventId, it)
                        } ?: none()
                    } else if (numReservedForGuestsNext > numReservedForGuestsNow) {
                        getUserTickets(host.id, latestTicketList).lastOrNull()?.ticketId?.let {
                            overviewAnalytics.trackGuestReserveAdd(party.id, host.id, eventId, it)
                        } ?: none()
                    } else {
                        none()
                    }
                    // endregion

                    // region UI updates
                    val reservedForGuestsCount = partiesEvent.numTicketsReservedForGuests()
                    // The new list always starts from the loaded list and the loaded count, not
                    // from the pending one, so repeated clicks are recomputed from one base
                    // instead of stacking. With 2 loaded as reserved and a next of 4, the host's
                    // last 2 tickets get a null user. With a next of 1, the first null-user ticket
                    // is given to the host. Replacements are matched into the list by ticketId.
                    val updatedTicketList = if (numReservedForGuestsNext < reservedForGuestsCount) {
                        ticketList.copyWithUpdatedItems(
                            getUserTickets(null, ticketList)
                                .take(reservedForGuestsCount - numReservedForGuestsNext)
                                .map { ticket -> ticket.copy(user = party.host) }
                                .toSet(),
                            { false },
                            { a, b -> a.ticketId == b.ticketId },
                        )
                    } else if (numReservedForGuestsNext > reservedForGuestsCount) {
                        ticketList.copyWithUpdatedItems(
                            getUserTickets(host.id, ticketList)
                                .takeLast(numReservedForGuestsNext - reservedForGuestsCount)
                                .map { ticket -> ticket.copy(user = null) }
                                .toSet(),
                            { false },
                            { a, b -> a.ticketId == b.ticketId },
                        )
                    } else {
                        // A requested count equal to the loaded one needs no new party.
                        null
                    }

                    if (updatedTicketList != null) {
                        // The party is rebuilt field by field, with only the ticket list replaced.
                        val newParty = Party(
                            party.id,
                            party.eventId,
                            party.shareUrl,
                            party.linkUuid,
                            host,
                            updatedTicketList,
                            party.integratedClaims,
                        )

                        // Holds the before and after states, with the event title carried over
                        // unchanged.
                        updatedTicketClaims.value = PartyUpdateState(
                            partiesEvent,
                            PartiesEvent(newParty, partiesEvent.eventTitle),
                        )
                    } else {
                        // A state with a null newParty replaces any earlier pending edit instead
                        // of leaving it in place. Later analytics lookups then fall back to the
                        // loaded list through the null-safe chain above.
                        updatedTicketClaims.value = PartyUpdateState(partiesEvent, null)
                    }
                    // endregion

                    prevModel.copy(
                        reservedForGuestsModel = PartiesOverviewModel.TicketsReservedForGuestsModel.Editable(
                            numReservedForGuestsNext,
                        ),
                    ) to singleClick
                } else {
                    presentation.commit(prevModel)
                }
            }

            is PartiesOverviewMessage.OnClickRemoveGuests -> {
                `PartiesOverviewMessage$Navigation$SubNavigation$RemoveGuests`(eventId, partyId)
                // Remove guests goes out as sub-navigation news carrying eventId and partyId,
                // batched with the click analytics. The model is unchanged.
                presentation.commit(
                    prevModel,
                    batch(
                        effects.overviewSubNavigationNewsEffectsProvider.publishNews(
                            PartiesOverviewSubNavigationNews.NavigateToRemoveGuests(eventId, partyId),
                        ) { null },
                        overviewAnalytics.trackHostOverviewRemoveGuestsClick(partyId),
                    ),
                )
            }
            // endregion

            // region Cancel Party
            is PartiesOverviewMessage.OnClickCancelParty -> {
                // Opens the cancel confirmation with confirm enabled. Only analytics run here and
                // no request is sent yet.
                val analyticsEffect: Effect<PartiesOverviewMessage> = cancelAnalytics.trackCancelPartyCtaClick(partyId)
                val nextModel = prevModel.copy(
                    confirmationModel = PartiesOverviewModel.ConfirmationModel.CancelParty(true),
                )
                nextModel to analyticsEffect
            }

            is `PartiesOverviewMessage$CancelParty$OnShow` -> {
                // Show, dismiss and success are tracked with the same fields: ticket ids, the
                // host's ticket quantity and the total ticket count. Without loaded data nothing
                // is tracked, and the dialog state is left as is.
                val party = prevModel.asyncPartyOverviewData.successOrNull()?.party
                val analyticsEffect: Effect<PartiesOverviewMessage> = if (party != null) {
                    cancelAnalytics.trackCancelPartyShow(
                        party.id,
                        party.host.id,
                        party.eventId,
                        party.tickets.PartyClaimResponseToTicketIds(),
                        getUserTicketQuantity(party.host.id, party.tickets),
                        party.tickets.size.toLong(),
                    )
                } else {
                    none()
                }
                presentation.commit(prevModel, analyticsEffect)
            }

            is `PartiesOverviewMessage$CancelParty$OnDismiss` -> {
                val party = prevModel.asyncPartyOverviewData.successOrNull()?.party
                val analyticsEffect: Effect<PartiesOverviewMessage> = if (party != null) {
                    cancelAnalytics.trackCancelPartyDismiss(
                        party.id,
                        party.host.id,
                        party.eventId,
                        party.tickets.PartyClaimResponseToTicketIds(),
                        getUserTicketQuantity(party.host.id, party.tickets),
                        party.tickets.size.toLong(),
                    )
                } else {
                    none()
                }
                val nextModel = prevModel.copy(
                    confirmationModel = PartiesOverviewModel.ConfirmationModel.Hidden,
                )
                nextModel to analyticsEffect
            }

            is `PartiesOverviewMessage$CancelParty$OnConfirm` -> {
                val party = prevModel.asyncPartyOverviewData.successOrNull()?.party
                val updateEffect: Effect<PartiesOverviewMessage> = if (party != null) {
                    batch(
                        cancelAnalytics.trackCancelPartyConfirmButtonClick(party.id),
                        effect { dispatch -> effects.cancelPartyEffect(party.linkUuid.value, party.eventId, dispatch) },
                    )
                } else {
                    // Without a party, no cancel request runs and the missing data is reported
                    // through failsafe. The model change below applies in both cases.
                    presentation.crashReporter.failsafe(IllegalStateException("Party data was unavailable"))
                    none()
                }
                // CancelParty(false) makes the view pass a null onConfirm, so the request cannot
                // be submitted twice while it is in flight. asyncCancelPartyData goes to Loading
                // at the same time.
                val nextModel = prevModel.copy(
                    confirmationModel = PartiesOverviewModel.ConfirmationModel.CancelParty(false),
                    asyncCancelPartyData = Async.Loading,
                )
                nextModel to updateEffect
            }

            is `PartiesOverviewMessage$CancelParty$OnSuccess` -> {
                // The refresh runs whether or not party data is loaded, and only the analytics
                // depend on it. Recording asyncCancelPartyData as Success here is what makes the
                // refresh-result branches publish cancel news.
                val party = prevModel.asyncPartyOverviewData.successOrNull()?.party
                val updateEffects: Effect<PartiesOverviewMessage> = if (party != null) {
                    batch(
                        cancelAnalytics.trackCancelPartySuccess(
                            party.id,
                            party.host.id,
                            party.eventId,
                            party.tickets.PartyClaimResponseToTicketIds(),
                            getUserTicketQuantity(party.host.id, party.tickets),
                            party.tickets.size.toLong(),
                        ),
                        effect { dispatch -> effects.refreshEventEffect(eventId, dispatch) },
                    )
                } else {
                    effect { dispatch -> effects.refreshEventEffect(eventId, dispatch) }
                }

                val nextModel = prevModel.copy(
                    confirmationModel = PartiesOverviewModel.ConfirmationModel.Hidden,
                    asyncRefreshEventTickets = Async.Loading,
                    asyncCancelPartyData = Async.Success(Unit),
                )
                nextModel to updateEffects
            }

            is `PartiesOverviewMessage$CancelParty$OnFailure` -> {
                // The same failure value goes to the error analytics and to the CancelPartyFailed
                // news. It is also stored in asyncCancelPartyData, and the confirmation is hidden.
                val failure = message.value
                val updateEffects: Effect<PartiesOverviewMessage> = batch(
                    cancelAnalytics.trackCancelPartyError(failure),
                    effects.overviewNewsEffectsProvider.publishNews(
                        PartiesOverviewNews.Host.CancelPartyFailed(eventId, failure),
                    ) { null },
                )
                val nextModel = prevModel.copy(
                    confirmationModel = PartiesOverviewModel.ConfirmationModel.Hidden,
                    asyncCancelPartyData = Async.Failure(failure = failure),
                )
                nextModel to updateEffects
            }
            // endregion

            // region Leave Party
            is PartiesOverviewMessage.OnClickLeaveParty -> {
                // Opens the leave confirmation with confirm enabled. This is the same message the
                // auto-trigger on load dispatches.
                val analyticsEffect: Effect<PartiesOverviewMessage> = leaveAnalytics.trackLeavePartyCtaClick(partyId)
                val nextModel = prevModel.copy(
                    confirmationModel = PartiesOverviewModel.ConfirmationModel.LeaveParty(true),
                )
                nextModel to analyticsEffect
            }

            is `PartiesOverviewMessage$LeaveParty$OnShow` -> {
                val party = prevModel.asyncPartyOverviewData.successOrNull()?.party
                val analyticsEffect: Effect<PartiesOverviewMessage> = if (party != null) {
                    leaveAnalytics.trackLeavePartyShow(
                        party.id,
                        party.host.id,
                        party.eventId,
                        party.tickets.PartyClaimResponseToTicketIds(),
                    )
                } else {
                    none()
                }
                presentation.commit(prevModel, analyticsEffect)
            }

            is `PartiesOverviewMessage$LeaveParty$OnDismiss` -> {
                val party = prevModel.asyncPartyOverviewData.successOrNull()?.party
                val analyticsEffect: Effect<PartiesOverviewMessage> = if (party != null) {
                    leaveAnalytics.trackLeavePartyDismiss(
                        party.id,
                        party.host.id,
                        party.eventId,
                        party.tickets.PartyClaimResponseToTicketIds(),
                    )
                } else {
                    none()
                }
                val nextModel = prevModel.copy(
                    confirmationModel = PartiesOverviewModel.ConfirmationModel.Hidden,
                )
                nextModel to analyticsEffect
            }

            is `PartiesOverviewMessage$LeaveParty$OnConfirm` -> {
                // Leaving needs both the overview data and the user id. The request's first list
                // holds each of the user's tickets, deduplicated, with a null user. The second
                // list holds every ticket with its current user id. For user u2 with t1 held by
                // the host and t2 and t3 held by u2, the first list is t2 and t3 with null users,
                // and the second is t1, t2 and t3 with their current users.
                val overviewData = mergeGuaranteed(
                    prevModel.asyncPartyOverviewData,
                    prevModel.asyncAuthorizedUserId,
                ).successOrNull() as Pair<PartiesEvent, String>?
                val updateEffect: Effect<PartiesOverviewMessage> = if (overviewData != null) {
                    val party = overviewData.first.party
                    val userId = overviewData.second
                    val userTickets = party.tickets.filter {
                        it.user?.id == userId
                    }.distinct().map {
                        PartyClaimTicket(it.ticketId, null)
                    }
                    val request = PartyClaimTicketsRequest(
                        userTickets,
                        party.tickets.map {
                            PartyClaimTicket(it.ticketId, it.user?.id)
                        },
                    )
                    batch(
                        leaveAnalytics.trackLeavePartyConfirmButtonClick(party.id),
                        effect { dispatch -> effects.leavePartyEffect(party.linkUuid.value, request, dispatch) },
                    )
                } else {
                    presentation.crashReporter.failsafe(IllegalStateException("Party data was unavailable"))
                    none()
                }
                // Confirm is disabled while the request runs. This happens even when no request
                // was sent because data was missing.
                val nextModel = prevModel.copy(
                    confirmationModel = PartiesOverviewModel.ConfirmationModel.LeaveParty(false),
                )
                nextModel to updateEffect
            }

            is `PartiesOverviewMessage$LeaveParty$OnSuccess` -> {
                // The analytics count the leaving user's tickets from the data as loaded before
                // the leave. Navigation to MyTickets and the LeavePartySuccess news run in the
                // same batch, and the confirmation is hidden.
                val overviewData = mergeGuaranteed(
                    prevModel.asyncPartyOverviewData,
                    prevModel.asyncAuthorizedUserId,
                ).successOrNull() as Pair<PartiesEvent, String>?
                val analyticsEffect: Effect<PartiesOverviewMessage> = if (overviewData != null) {
                    val party = overviewData.first.party
                    leaveAnalytics.trackLeavePartySuccess(
                        party.id,
                        party.host.id,
                        party.eventId,
                        party.tickets.PartyClaimResponseToTicketIds(),
                        getUserTicketQuantity(overviewData.second, party.tickets),
                        party.tickets.size.toLong(),
                    )
                } else {
                    none()
                }

                val updateEffects: Effect<PartiesOverviewMessage> = batch(
                    analyticsEffect,
                    effect { effects.navigate(this, `PartiesOverviewMessage$Navigation$Global`.MyTickets) },
                    effects.partyGuestOperationResultNewsEffectsProvider.publishNews(
                        PartiesOverviewGuestOperationResultNews.LeavePartySuccess(eventId, partyId),
                    ) { null },
                )

                val nextModel = prevModel.copy(
                    confirmationModel = PartiesOverviewModel.ConfirmationModel.Hidden,
                )

                nextModel to updateEffects
            }

            is `PartiesOverviewMessage$LeaveParty$OnFailure` -> {
                // The confirmation is hidden and the error is reported through analytics and
                // LeavePartyFailed news. The loaded overview data in the model is kept.
                val updateEffects: Effect<PartiesOverviewMessage> = batch(
                    leaveAnalytics.trackLeavePartyError(message.value),
                    effects.overviewNewsEffectsProvider.publishNews(
                        PartiesOverviewNews.Guest.LeavePartyFailed(eventId, message.value),
                    ) { null },
                )
                val nextModel = prevModel.copy(
                    confirmationModel = PartiesOverviewModel.ConfirmationModel.Hidden,
                )

                nextModel to updateEffects
            }
            // endregion

            // region Refresh Event Tickets
            is PartiesOverviewMessage.OnRefreshEventTicketsFailure -> {
                // A Success in asyncCancelPartyData marks this refresh as following a successful
                // cancel. In that case the host gets news that the cancel went through but the
                // ticket refresh failed. Without a prior successful cancel, nothing is published.
                val cancelledParty = prevModel.asyncCancelPartyData.successOrNull() != null

                val effect: Effect<PartiesOverviewMessage> = if (cancelledParty) {
                    effects.partyHostOperationResultNewsEffectsProvider.publishNews(
                        PartiesOverviewHostOperationResultNews.CancelPartySuccessButEventTicketsRefreshFailed(
                            eventId,
                            partyId,
                            message.value,
                        ),
                    ) { null }
                } else {
                    none()
                }

                val nextModel = prevModel.copy(
                    asyncRefreshEventTickets = Async.Failure(failure = message.value),
                )

                nextModel to effect
            }

            is PartiesOverviewMessage.OnRefreshEventTicketsSuccess -> {
                // This mirrors the failure branch: CancelPartySuccess news goes out only after a
                // successful cancel. asyncRefreshEventTickets is recorded either way.
                val cancelledParty = prevModel.asyncCancelPartyData.successOrNull() != null

                val effect: Effect<PartiesOverviewMessage> = if (cancelledParty) {
                    effects.partyHostOperationResultNewsEffectsProvider.publishNews(
                        PartiesOverviewHostOperationResultNews.CancelPartySuccess(eventId, partyId),
                    ) { null }
                } else {
                    none()
                }

                val nextModel = prevModel.copy(
                    asyncRefreshEventTickets = Async.Success(Unit),
                )

                nextModel to effect
            }
            // endregion

            is PartiesOverviewMessage.OnAuthorizedUserUpdate -> {
                // A null id leaves the previous value untouched. Once asyncAuthorizedUserId is
                // Success, this branch never moves it back to a non-success state.
                if (message.userId != null) {
                    presentation.commit(prevModel) {
                        it.copy(asyncAuthorizedUserId = Async.Success(message.userId))
                    }
                } else {
                    presentation.commit(prevModel)
                }
            }
        }
    }
}

/**
 * The host sees the management items (reserved seats, invite, remove guests, cancel); a guest sees
 * the party and can leave it. Party users are listed host first, each once.
 */
private fun partiesOverviewView(
    model: PartiesOverviewModel,
    dispatch: Dispatch<PartiesOverviewMessage>,
): PartiesOverviewProps {
    // Management items need both the overview and the user id. If either is missing, the props
    // show Failure only when the overview itself failed. Everything else shows Loading, including
    // a user id that never arrives.
    val overview = model.asyncPartyOverviewData.successOrNull()
    val userId = model.asyncAuthorizedUserId.successOrNull()
    val manageableItems: AsyncProps<PartiesOverviewProps.ManageableItemsProps, Any> = when {
        overview != null && userId != null -> {
            val party = overview.party
            // Tickets with a null user add no entry, and distinctBy keeps the first occurrence of
            // each id. Host h with tickets held by h, u2, nobody and u2 gives the list h, u2.
            val partyUsers = (listOf(party.host) + party.tickets.mapNotNull { it.user }).distinctBy { it.id }
            AsyncProps.Success(
                if (party.host.id == userId) {
                    // Editable maps to Current props and Updating to Updating props, with the same
                    // count. The stepper actions below capture this model, so each click is
                    // relative to the count shown when these props were built.
                    val reserved = model.reservedForGuestsModel
                    // Remove guests is offered only when someone besides the host is in the party,
                    // that is when partyUsers has more than one entry. Invite is null while the
                    // share sheet is showing.
                    PartiesOverviewProps.ManageableItemsProps.HostProps(
                        userId = userId,
                        partyUsers = partyUsers,
                        partyTickets = party.tickets,
                        host = party.host,
                        integratedClaims = party.integratedClaims,
                        onShowScreen = { dispatch(PartiesOverviewMessage.OnScreenShown) },
                        onShowMiniHostManagement = { dispatch(PartiesOverviewMessage.OnMiniHostManagementShown) },
                        reservedForGuestsProps = when (reserved) {
                            is PartiesOverviewModel.TicketsReservedForGuestsModel.Editable ->
                                PartiesOverviewProps.TicketsReservedForGuestsProps.Current(reserved.numReservedForGuests)
                            is PartiesOverviewModel.TicketsReservedForGuestsModel.Updating ->
                                PartiesOverviewProps.TicketsReservedForGuestsProps.Updating(reserved.numReservedForGuests)
                        },
                        onClickCancelParty = { dispatch(PartiesOverviewMessage.OnClickCancelParty) },
                        onClickInvite = if (model.isShowingShareSheet) null else { { dispatch(PartiesOverviewMessage.OnClickInvite) } },
                        onClickDecrease = HostAdjustedClaimsAction(dispatch, model, 0),
                        onClickIncrease = HostAdjustedClaimsAction(dispatch, model, 1),
                        onClickRemoveGuests = if (partyUsers.size > 1) { { dispatch(PartiesOverviewMessage.OnClickRemoveGuests) } } else null,
                    )
                } else {
                    PartiesOverviewProps.ManageableItemsProps.GuestProps(
                        userId = userId,
                        partyUsers = partyUsers,
                        partyTickets = party.tickets,
                        host = party.host,
                        onClickLeaveParty = { dispatch(PartiesOverviewMessage.OnClickLeaveParty) },
                    )
                },
            )
        }
        // The failure is read directly because this branch has already checked that the overview
        // is an Async.Failure.
        model.asyncPartyOverviewData is Async.Failure -> AsyncProps.Failure(model.asyncPartyOverviewData.failure)
        else -> AsyncProps.Loading
    }
    // The confirmation props follow confirmationModel. onConfirm is null whenever enabled is
    // false, which is the in-flight state set by the confirm branches, while show and dismiss stay
    // available.
    return PartiesOverviewProps(
        manageableItems = manageableItems,
        onShowScreen = { dispatch(PartiesOverviewMessage.OnScreenShown) },
        onDismissed = { dispatch(PartiesOverviewMessage.OnDismissed) },
        confirmationProps = when (val confirmation = model.confirmationModel) {
            PartiesOverviewModel.ConfirmationModel.Hidden -> PartiesOverviewProps.ConfirmationProps.Hidden
            is PartiesOverviewModel.ConfirmationModel.CancelParty -> PartiesOverviewProps.ConfirmationProps.CancelParty(
                onConfirm = if (confirmation.enabled) { { dispatch(`PartiesOverviewMessage$CancelParty$OnConfirm`) } } else null,
                onShow = { dispatch(`PartiesOverviewMessage$CancelParty$OnShow`) },
                onDismiss = { dispatch(`PartiesOverviewMessage$CancelParty$OnDismiss`) },
            )
            is PartiesOverviewModel.ConfirmationModel.LeaveParty -> PartiesOverviewProps.ConfirmationProps.LeaveParty(
                onConfirm = if (confirmation.enabled) { { dispatch(`PartiesOverviewMessage$LeaveParty$OnConfirm`) } } else null,
                onShow = { dispatch(`PartiesOverviewMessage$LeaveParty$OnShow`) },
                onDismiss = { dispatch(`PartiesOverviewMessage$LeaveParty$OnDismiss`) },
            )
        },
        handleBackPress = model.handleBackPress,
    )
}
