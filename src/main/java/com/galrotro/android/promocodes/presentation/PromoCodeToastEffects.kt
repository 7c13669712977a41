/*
 * Builds the side effects for the promo-code toast. Each method returns a suspend lambda that runs
 * with a CoroutineScope receiver and a dispatch callback, calls one logic object, and reports the
 * outcome as a PromoCodeToastMessage. claimCampaign applies a campaign's code and tracks success
 * or error before dispatching. fetchCampaigns reports the campaign list or a failure.
 * observeAuthUser keeps dispatching the login state for as long as the receiving scope lives.
 */
package com.galrotro.android.promocodes.presentation

import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.android.promocodes.core.logic.AddPromoCodeLogic
import com.galrotro.android.promocodes.core.logic.GetDiscountCodeCampaignsLogic
import com.galrotro.android.promocodes.core.model.AddPromoCodeResult
import com.galrotro.android.promocodes.core.model.GetDiscountCodeCampaignsResult
import com.galrotro.api.model.codes.DiscountCodeCampaign
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmUserPromocodeApplyError
import com.galrotro.java.tracker.TsmUserPromocodeApplySuccess

import dev.zacsweers.metro.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Inject
class PromoCodeToastEffects(
    val observeAuthUserLogic: ObserveAuthUserLogic,
    val getDiscountCodeCampaignsLogic: GetDiscountCodeCampaignsLogic,
    val addPromoCodeLogic: AddPromoCodeLogic,
    val actionTracker: ActionTracker,
) {

    fun claimCampaign(
        campaign: DiscountCodeCampaign,
    ): suspend CoroutineScope.((PromoCodeToastMessage) -> Unit) -> Unit = { dispatch ->
        val code = campaign.discountCode.code

        when (val claimResult = addPromoCodeLogic(code)) {
            is AddPromoCodeResult.Success -> {
                actionTracker.track(TsmUserPromocodeApplySuccess(code))
                dispatch(PromoCodeToastMessage.ClaimSuccess(code))
            }

            is AddPromoCodeResult.ApiError -> {
                val error = claimResult.errorMessage
                actionTracker.track(TsmUserPromocodeApplyError(code, error))
                dispatch(PromoCodeToastMessage.ClaimFailed(error))
            }

            is AddPromoCodeResult.HttpError -> {
                val error = claimResult.message
                // HTTP failures also record the numeric status code, widened to Long, as
                // error_code on the same error event.
                actionTracker.track(TsmUserPromocodeApplyError(code, error).apply { error_code = claimResult.code.toLong() })
                dispatch(PromoCodeToastMessage.ClaimFailed(error))
            }

            is AddPromoCodeResult.UnknownError -> {
                // Nothing is tracked here, and the failure message carries a null text.
                dispatch(PromoCodeToastMessage.ClaimFailed(null))
            }

            is AddPromoCodeResult.Unauthorized -> {
                // Unauthorized claims dismiss the toast instead of reporting a failure, and
                // nothing is tracked.
                dispatch(PromoCodeToastMessage.Dismiss)
            }
        }
    }

    /**
     * Runs the lookup once each time the effect executes; a Success delivers its campaign list as
     * loaded.
     */
    fun fetchCampaigns(): suspend CoroutineScope.((PromoCodeToastMessage) -> Unit) -> Unit = { dispatch ->
        when (val result = getDiscountCodeCampaignsLogic()) {
            is GetDiscountCodeCampaignsResult.Success -> {
                dispatch(PromoCodeToastMessage.CampaignsLoaded(result.data.campaigns))
            }

            is GetDiscountCodeCampaignsResult.Failure -> {
                // The failure carries no detail, so the model learns only that loading failed.
                dispatch(PromoCodeToastMessage.CampaignsFetchFailed)
            }
        }
    }

    // Collects auth user updates in the effect's scope and returns the launched job
    fun observeAuthUser(): suspend CoroutineScope.((PromoCodeToastMessage) -> Unit) -> Any = { dispatch ->
        observeAuthUserLogic().onEach { user ->
            dispatch(PromoCodeToastMessage.AuthUserUpdated(user != null))
        }.launchIn(this)
    }
}
