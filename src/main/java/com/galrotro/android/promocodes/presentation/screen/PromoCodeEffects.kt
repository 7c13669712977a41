/*
 * Builds screen effects as suspend lambdas that run in a CoroutineScope and report back only
 * through the dispatch callback they receive. Applying a code suspends on one AddPromoCodeLogic
 * call and dispatches a single matching Message. Observing auth starts collecting the auth user
 * flow in that same scope and returns the launched Job at once, so collection lasts as long as the
 * scope.
 */
package com.galrotro.android.promocodes.presentation.screen

import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.android.promocodes.core.logic.AddPromoCodeLogic
import com.galrotro.android.promocodes.core.model.AddPromoCodeResult
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Metro builds this class and supplies all three constructor dependencies.
 */
@Inject
class PromoCodeEffects(
    val observeAuthUserLogic: ObserveAuthUserLogic,
    val addPromoCodeLogic: AddPromoCodeLogic,
    val trackerEffects: PromoCodeTrackerEffects,
) {

    /**
     * The when covers each AddPromoCodeResult case; Success reports the submitted promoCode, not
     * data from the result.
     */
    fun applyPromoCode(
        promoCode: String,
    ): suspend CoroutineScope.((Message) -> Unit) -> Unit = { dispatch ->
        when (val result = addPromoCodeLogic.invoke(promoCode)) {
            is AddPromoCodeResult.Success -> dispatch(Message.ApplySucceeded(promoCode))
            is AddPromoCodeResult.ApiError -> dispatch(Message.ApplyApiError(result.errorMessage))
            is AddPromoCodeResult.HttpError -> dispatch(Message.ApplyHttpError(result.code, result.message))
            is AddPromoCodeResult.Unauthorized -> dispatch(Message.ApplyUnauthorized)
            is AddPromoCodeResult.UnknownError -> dispatch(Message.ApplyUnknownError)
        }
    }

    // Dispatches whether a user is logged in each time the auth user changes.
    fun observeAuthUser(): suspend CoroutineScope.((Message) -> Unit) -> Any = { dispatch ->
        observeAuthUserLogic()
            .onEach { session ->
                dispatch(Message.AuthUserUpdated(isLoggedIn = session != null))
            }
            .launchIn(this)
    }
}
