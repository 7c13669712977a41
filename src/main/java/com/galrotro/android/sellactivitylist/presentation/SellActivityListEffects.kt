/*
 * Supplies the sell activity list's effects, each a suspend function run in a coroutine scope that
 * receives a dispatch callback for SellActivityListMessage values. Shared effects such as
 * openUrlInChrome come from the proxied ProvidedEffectsHelper delegate, and navigateToEditF2f
 * builds a listing URL before handing off to one of them.
 */
package com.galrotro.android.sellactivitylist.presentation

import com.galrotro.android.auth.core.logic.BuildAuthenticatedRedirectUrlLogic
import com.galrotro.android.contract.ReviewPromptRequester
import com.galrotro.networking.di.environment.ApiEnvironment
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * The edit URL is the API environment's base URL plus account/tickets/sell/edit and the listing
 * id, so listing 42 becomes base/account/tickets/sell/edit/42 before it is exchanged for a
 * redirect URL.
 */
@Inject
internal class SellActivityListEffects(
    val apiEnvironment: ApiEnvironment,
    providedEffectsHelper: ProvidedEffectsHelper<SellActivityListProvidedEffects>,
    val buildAuthenticatedRedirectUrlLogic: BuildAuthenticatedRedirectUrlLogic,
    val reviewPromptRequester: ReviewPromptRequester,
) : SellActivityListProvidedEffects by providedEffectsHelper.proxied() {

    // Opens the listing's edit page in Chrome through an authenticated redirect; a failed redirect is ignored.
    fun navigateToEditF2f(listingId: String): suspend CoroutineScope.((SellActivityListMessage) -> Unit) -> Any? = { dispatch ->
        val url = apiEnvironment.galroTroBaseUrl.newBuilder()
            .addPathSegments("account/tickets/sell/edit")
            .addPathSegment(listingId)
            .build()
            .toString()

        (buildAuthenticatedRedirectUrlLogic as BuildAuthenticatedRedirectUrlLogic.Impl)(url).fold(
            ifLeft = { },
            ifRight = { redirectUrl ->
                openUrlInChrome(redirectUrl.toString()).invoke(this, dispatch)
            },
        )
    }
}
