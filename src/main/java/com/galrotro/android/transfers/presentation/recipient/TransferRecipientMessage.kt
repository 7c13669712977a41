package com.galrotro.android.transfers.presentation.recipient

import com.galrotro.android.transfers.core.model.Recipient
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.transfers.UserSuggestionsResponse

/**
 * FetchUserSuggestions carries the typed query; the other messages report what
 * fetchUserSuggestions found for the query they carry.
 */
sealed interface TransferRecipientMessage {
    data class FetchUserSuggestions(val query: String) : TransferRecipientMessage
    data class OnUserSuggestionsResult(val result: UserSuggestionsResponse, val query: String) : TransferRecipientMessage
    data class OnUserSuggestionsError(val failure: GalroTroRestrictedApiFailureDomain.Failure, val query: String) : TransferRecipientMessage
    /**
     * Holds local contact matches, or just the typed email or phone when none match.
     */
    data class OnLocalRecipient(val result: List<Recipient>, val query: String) : TransferRecipientMessage
}
