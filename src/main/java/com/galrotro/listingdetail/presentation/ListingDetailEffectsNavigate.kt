/*
 * Runs a navigation request on the main dispatcher and then dispatches Success for it. If
 * navigateInner throws, no Success is sent.
 */
package com.galrotro.listingdetail.presentation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ListingDetailEffects.navigate(
    navigationRequest: ListingDetailMessage.Navigation.Request,
    dispatch: (ListingDetailMessage.Navigation) -> Unit
) {
    withContext(Dispatchers.Main) {
        navigateInner(navigationRequest, dispatch)
    }

    dispatch(ListingDetailMessage.Navigation.Result.Success(navigationRequest))
}
