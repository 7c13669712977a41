package com.galrotro.android.transfers.presentation.recipient

import com.galrotro.android.transfers.core.model.Recipient
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.transfers.UserSuggestionsResponse

/**
 * FetchUserSuggestions carries the typed query; the other messages report what
 * fetchUserSuggestions found.
 */
sealed interface TransferRecipientMessage {
    data class FetchUserSuggestions(val query: String) : TransferRecipientMessage
    data class OnUserSuggestionsResult(val result: UserSuggestionsResponse) : TransferRecipientMessage
    data class OnUserSuggestionsError(val failure: GalroTroRestrictedApiFailureDomain.Failure) : TransferRecipientMessage
    /**
     * Holds local contact matches, or just the typed email or phone when none match.
     */
    data class OnLocalRecipient(val result: List<Recipient>) : TransferRecipientMessage
}
