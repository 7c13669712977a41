package com.galrotro.parties.presentation

import com.galrotro.domain.common.model.parties.SharePartyEffectsProviderParams
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the share sheet for a party's invite; the effect dispatches the mapped message once the
 * sheet is dismissed.
 */
internal interface SharePartyEffectsProvider {
    fun <Message> shareParty(
        params: SharePartyEffectsProviderParams,
        onShareSheetDismissed: (Boolean) -> Message,
    ): suspend CoroutineScope.((Message) -> Unit) -> Unit
}
