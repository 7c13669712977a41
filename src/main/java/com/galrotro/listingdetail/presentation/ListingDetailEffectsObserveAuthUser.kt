/*
 * Dispatches RefreshSingleUseToken for every non-null auth user emitted. collectLatest drops
 * unfinished handling when a newer user arrives, and this call suspends until the flow completes.
 */
package com.galrotro.listingdetail.presentation

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun ListingDetailEffects.observeAuthUser(dispatch: (ListingDetailMessage.RefreshSingleUseToken) -> Unit) {
    observeAuthUserLogic()
        .filterNotNull()
        .collectLatest { user ->
            observeAuthUserInner(
                user = user,
                dispatch = dispatch
            )
        }
}
