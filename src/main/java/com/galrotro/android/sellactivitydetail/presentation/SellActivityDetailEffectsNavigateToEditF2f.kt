/*
 * Builds the web edit URL for a listing, turns it into an authenticated redirect URL and opens
 * that URL in Chrome.
 */
package com.galrotro.android.sellactivitydetail.presentation

import com.galrotro.android.auth.core.logic.BuildAuthenticatedRedirectUrlLogic
import kotlinx.coroutines.CoroutineScope

/**
 * The path is added to galroTroBaseUrl, so listing "42" becomes base plus
 * account/tickets/sell/edit/42. addPathSegment keeps listingId as a single encoded segment. The
 * lambda returns the fold's result, which is Unit when the redirect fails.
 */
internal fun SellActivityDetailEffects.navigateToEditF2f(listingId: String): suspend CoroutineScope.((SellActivityDetailMessage) -> Unit) -> Any? =
    { dispatch ->
        val galrotroEditUrl = apiEnvironment.galroTroBaseUrl
            .newBuilder()
            .addPathSegments("account/tickets/sell/edit")
            .addPathSegment(listingId)
            .build()
            .toString()

        // On success, run the open-in-Chrome effect with this scope and dispatcher; failures are ignored.
        (buildAuthenticatedRedirectUrlLogic as BuildAuthenticatedRedirectUrlLogic.Impl).invoke(redirectUrl = galrotroEditUrl)
            .fold(
                ifLeft = { },
                ifRight = { openUrlInChrome(it.toString()).invoke(this, dispatch) },
            )
    }
