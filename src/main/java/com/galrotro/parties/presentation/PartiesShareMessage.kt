/*
 * Collects every input to the party-share flow in one sealed hierarchy: two dismissal events, a
 * back request and the two outcomes of fetching share data.
 */
package com.galrotro.parties.presentation

sealed interface PartiesShareMessage {
    object OnDismissed : PartiesShareMessage
    object OnShareSheetDismissed : PartiesShareMessage

    /**
     * Navigation and Request only group names; the nested objects implement PartiesShareMessage.
     */
    interface Navigation {
        interface Request {
            object Back : PartiesShareMessage
        }
    }

    interface OnGetPartiesShareData {
        data class Success(
            val partyShareData: PartiesShareModel.PartyShareData
        ) : PartiesShareMessage

        data class Failure(
            val failure: PartiesShareModel.PartyShareDataFailure
        ) : PartiesShareMessage
    }
}
