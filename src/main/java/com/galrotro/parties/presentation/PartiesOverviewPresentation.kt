package com.galrotro.parties.presentation

import com.galrotro.android.contract.CrashReporter
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.parties.core.logic.DerivePrioritizedPartyUsersListLogic
import com.galrotro.presentation.Async
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Oolong presentation for the parties overview. init seeds the model from props, update is a pure
 * reducer, and view turns the model back into props with callbacks.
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

    internal val updatedTicketClaims = MutableStateFlow<PartiesOverviewMessage?>(null)

    /**
     * Reservations start Loading while authorization and claimed tickets start Uninitialized. The
     * guest seat count comes from the reservation's ticketsAdded, and the sheet starts closed.
     */
    override val init = { props: PartiesOverviewProps ->
        PartiesOverviewModel(
            reservations = Async.Loading,
            authorizationTicket = Async.Uninitialized,
            claimedTickets = Async.Uninitialized,
            hasSeenLandingScreen = props.hasSeenLandingScreen,
            reservedForGuestsModel = ReservedForGuestsModel(
                numReservedForGuests = props.reservation.restrictions.ticketsAdded
            ),
            bottomSheetModel = BottomSheetModel(
                typeOfSheet = TypeOfSheet.DRAG_TO_DISMISS,
                openDismissSheet = false,
            ),
        )
    }

    /**
     * The when is exhaustive, so every new message needs a branch. Only authorization, load
     * failure and the two sheet messages change the model; all others return it unchanged.
     */
    override val update = { message: PartiesOverviewMessage, model: PartiesOverviewModel ->
        when (message) {
            is PartiesOverviewMessage.EnsureEventIsAuthorized -> model

            is PartiesOverviewMessage.OnAuthorizedUserUpdate -> AsyncModelUpdate(message, 0).invoke(model)

            is PartiesOverviewMessage.OnFailedToLoadRequiredData -> AsyncModelUpdate(message, 1).invoke(model)

            // Leaving opens the dismiss sheet and its primary action closes it again. Only
            // openDismissSheet changes; the sheet type stays.
            PartiesOverviewMessage.OnClickLeaveParty -> model.copy(
                bottomSheetModel = model.bottomSheetModel.copy(openDismissSheet = true)
            )

            PartiesOverviewMessage.OnClickBottomSheetPrimaryAction -> model.copy(
                bottomSheetModel = model.bottomSheetModel.copy(openDismissSheet = false)
            )

            PartiesOverviewMessage.OnClickHelpForGuestsClaimSection,
            PartiesOverviewMessage.OnClickHelpForHostClaimSection,
            -> model

            PartiesOverviewMessage.OnLoadClaimedTickets -> model

            is PartiesOverviewMessage.OnRestrictionsUpdated -> model

            PartiesOverviewMessage.OnRestrictionsUpdatedExternal -> model

            PartiesOverviewMessage.OnClickStartParty -> model

            PartiesOverviewMessage.OnClickEditPartyDetails,
            PartiesOverviewMessage.OnClickInvitePartyMembers,
            is PartiesOverviewMessage.OnClickViewAlternativeTicketSelection,
            PartiesOverviewMessage.OnTrackReservationSources,
            PartiesOverviewMessage.OnViewInvalidated,
            -> model

            PartiesOverviewMessage.LoadMoreMembers,
            PartiesOverviewMessage.OnEditGuestsPartiesBottomSheetOpen,
            PartiesOverviewMessage.OnEditGuestsPartiesBottomSheetClose,
            -> model

            PartiesOverviewMessage.OnLoadReservedForGuestsClaims -> model

            PartiesOverviewMessage.OnLoadedReservedForGuestClaims -> model

            PartiesOverviewMessage.OnClickInitiateEditGuestsPartyFlow -> model

            PartiesOverviewMessage.OnDismissEditGuestsLandingScreen -> model

            is PartiesOverviewMessage.OnHostAdjustedClaims -> model

            is PartiesOverviewMessage.OnSetAndAdjustReservedForGuestClaims -> model

            PartiesOverviewMessage.OnClickDismissTransferTicketsBottomSheet,
            PartiesOverviewMessage.OnClickOpenTransferTicketsBottomSheet -> model

            PartiesOverviewMessage.OnLoadedClaimedTickets -> model
        }
    }

    override val view = { model: PartiesOverviewModel, dispatch: (PartiesOverviewMessage) -> Unit ->
        view(model, dispatch)
    }

    /**
     * Each callback captures this model, so the plus or minus one uses the count at render time.
     * Kind 0 lowers the count and 1 raises it.
     */
    private fun view(
        model: PartiesOverviewModel,
        dispatch: (PartiesOverviewMessage) -> Unit,
    ): PartiesOverviewProps = PartiesOverviewProps(
        model = model,
        // Lower or raise the number of seats the host keeps for guests
        onClickRemoveReservedForGuest = HostAdjustedClaimsAction(dispatch, model, 0),
        onClickAddReservedForGuest = HostAdjustedClaimsAction(dispatch, model, 1),
    )
}
