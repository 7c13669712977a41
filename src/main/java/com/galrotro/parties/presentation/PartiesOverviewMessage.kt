package com.galrotro.parties.presentation

import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain

/**
 * Sealed, so a `when` over messages must cover every case, including the CancelParty, LeaveParty,
 * LoadParty and UpdatePartyClaims messages declared in other files of this package.
 */
sealed interface PartiesOverviewMessage {
    data class OnAuthorizedUserUpdate(val userId: String?) : PartiesOverviewMessage
    data class OnHostAdjustedClaims(val numReservedForGuests: Int) : PartiesOverviewMessage
    data class OnRefreshEventTicketsFailure(val value: GalroTroRestrictedApiFailureDomain.Impl) : PartiesOverviewMessage
    data object OnClickCancelParty : PartiesOverviewMessage
    data object OnClickInvite : PartiesOverviewMessage
    data object OnClickLeaveParty : PartiesOverviewMessage
    data object OnClickRemoveGuests : PartiesOverviewMessage
    data object OnDismissed : PartiesOverviewMessage
    data object OnMiniHostManagementShown : PartiesOverviewMessage
    data object OnRefreshEventTicketsSuccess : PartiesOverviewMessage
    data object OnScreenShown : PartiesOverviewMessage
    data object OnShareSheetDismissed : PartiesOverviewMessage
}
