/*
 * Builds an effect that fetches the claimed promo codes and, on success only, dispatches them
 * together with the caller's session generation.
 */
package com.galrotro.android.notificationhub.presentation

import com.galrotro.android.promocodes.core.model.GetClaimedPromoCodesResult
import kotlinx.coroutines.CoroutineScope

/**
 * sessionGeneration is passed through untouched, and this function never reads or compares it.
 */
internal fun NotificationHubEffects.loadClaimedCodes(
    sessionGeneration: Long,
): suspend CoroutineScope.((Message) -> Unit) -> Unit = { dispatch ->
    when (val result = getClaimedPromoCodesLogic()) {
        is GetClaimedPromoCodesResult.Success ->
            dispatch(
                Message.OnClaimedCodesLoaded(
                    result.codes,
                    sessionGeneration,
                ),
            )
        // A failed load leaves the current state untouched.
        GetClaimedPromoCodesResult.Failure -> Unit
    }
}
