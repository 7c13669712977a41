/*
 * Applies a referral token as a promo code for the signed-in user and moves the referral screen
 * through its loading, success, error and exit states. start checks the token and the optional
 * bonus amount. It then shows an already applied code again, calls the API if the user is logged
 * in, or sends the user to authentication with the advocate name and the formatted bonus.
 * applyReferralCode keeps at most one request in flight. Its response stores the added code in
 * appliedReferralCode, which showSuccessState then reads for formatting.
 */
package com.galrotro.android.ui.presenter.referralapply

import com.galrotro.android.analytics.Analytics
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.Logger
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.AnalyticsApiSubscriber
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.view.referralapply.ReferralApplyUIView
import com.galrotro.api.contract.GalroTroApiServices
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.domain.common.model.promo.PromoCode
import com.galrotro.domain.common.model.promo.PromoCode.Companion.DiscountType
import com.galrotro.api.model.promocodes.PromoCodeResponse
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.java.tracker.TsmUserPromocodeApplyError
import com.galrotro.java.tracker.TsmUserPromocodeApplySuccess
import com.galrotro.java.tracker.TsmUserReferralsInviteError
import com.galrotro.java.tracker.TsmUserReferralsInviteSuccess
import com.galrotro.android.listings.core.PromoCodeEligiblePinningController
import com.galrotro.android.rx.CallMapper
import com.galrotro.android.utilities.CurrencyFormatting
import retrofit2.HttpException
import rx.Subscription
import java.math.BigDecimal

class ReferralApplyPresenterImpl(
    private val authController: AuthController,
    private val promoCodeEligiblePinningController: PromoCodeEligiblePinningController,
    private val api: GalroTroApiV2,
    private val rxSchedulerFactory: RxSchedulerFactory,
    private val rxSchedulerFactory2: RxSchedulerFactory2,
    private val analytics: Analytics,
    private val logger: Logger,
    private val token: String?,
    private val advocateName: String?,
    private val prospectBonusAmount: String?,
) : BasePresenter<ReferralApplyUIView>(rxSchedulerFactory2.main()), ReferralApplyPresenter {

    // null when the amount is missing or not a valid number
    private val prospectBonus: BigDecimal? = prospectBonusAmount?.let {
        try {
            BigDecimal(it)
        } catch (e: NumberFormatException) {
            null
        }
    }

    /**
     * Holds the current request. A new call starts only while this is null or unsubscribed, so
     * repeated taps do not send duplicate requests.
     */
    private var apiCallSubscription: Subscription? = null

    /**
     * Kept across start calls, so returning to the screen shows success again without a second API
     * call.
     */
    private var appliedReferralCode: PromoCode? = null

    override fun start() {
        // A null or blank token ends the screen, and so does a bonus amount that was given but
        // failed to parse. For example, "abc" leaves prospectBonus null while the raw amount is
        // set. A missing amount alone is accepted.
        if (token == null || token.isBlank() || (prospectBonusAmount != null && prospectBonus == null)) {
            sendToView { it.exitOnInvalidState() }
        } else {
            // Local copy of the mutable field, so the null check below holds for the call that
            // uses it.
            val appliedReferralCode = appliedReferralCode

            if (appliedReferralCode != null) {
                showSuccessState(appliedReferralCode)
            } else {
                if (authController.isLoggedIn) {
                    applyReferralCode()
                } else {
                    // The bonus is formatted as currency with no decimals, for example "10"
                    // becomes a whole-number amount. A missing bonus is passed as null.
                    sendToView { it.startAuthForReferrals(advocateName, prospectBonus?.let { CurrencyFormatting.getNoDecimalCurrencyFormat().format(it) }) }
                }
            }
        }
    }

    override fun applyReferralCode() {
        if (apiCallSubscription == null || apiCallSubscription!!.isUnsubscribed) {
            // start only reaches this after rejecting a null or blank token. The request runs on
            // the API scheduler, and its results arrive on the main scheduler.
            apiCallSubscription = CallMapper.fromCallCompat(api.apiService.addReferralCode(token!!))
                .subscribeOn(rxSchedulerFactory.api())
                .observeOn(rxSchedulerFactory.main())
                .subscribe(object : AnalyticsApiSubscriber<PromoCodeResponse, ApiErrorsResponseApiError>(logger) {
                    override fun onStart() {
                        sendToView { it.showLoadingState() }
                    }

                    override fun onHttpError(ex: HttpException, message: String) {

                    }

                    // Any failure of the request puts the view in its error state.
                    override fun onAnyError(e: Throwable?) {
                        sendToView { it.showErrorState() }
                    }

                    override fun onApiErrors(bodyAs: ApiErrorsResponseApiError, errors: List<ApiError>) {

                    }

                    override fun onUnknownError(e: Throwable) {

                    }

                    override fun onUnauthorized(e: HttpException, errors: List<ApiError>?) {

                    }

                    // Each failed apply is tracked as two events: a promo error carrying the token
                    // and message, and a referral invite error.
                    override fun recordAnalyticsError(requestCode: Int, errorMessage: String?) {
                        analytics.track(TsmUserPromocodeApplyError(token, errorMessage))
                        analytics.track(TsmUserReferralsInviteError())
                    }

                    override fun onNext(promoCodeResponse: PromoCodeResponse) {
                        // The response may list several codes, and only the one whose id matches
                        // meta.addedPromoCodeId counts as applied. A null list or no match leaves
                        // the field null and leads to the error state.
                        appliedReferralCode = promoCodeResponse.availablePromoCodes?.firstOrNull {
                            it.id == promoCodeResponse.meta?.addedPromoCodeId
                        }

                        val appliedRefCode = appliedReferralCode
                        if (appliedRefCode != null) {
                            // Success events are sent only when a matching code was found.
                            analytics.track(
                                TsmUserPromocodeApplySuccess(
                                    appliedRefCode.id,
                                )
                            )
                            analytics.track(TsmUserReferralsInviteSuccess())
                            showSuccessState(appliedRefCode)
                        } else {
                            sendToView { it.showErrorState() }
                        }
                    }
                })
        } else {
            sendToView { it.showLoadingState() }
        }
    }

    override fun onCloseErrorClicked() {
        // Closing the error and confirming success both leave the screen the same way.
        sendToView { it.exitAndGoToBrowse() }
    }

    override fun onSuccessClicked() {
        sendToView { it.exitAndGoToBrowse() }
    }

    private fun showSuccessState(appliedCode: PromoCode) {
        val discountType = appliedCode.discountType
        // A code without a discount type counts as a failure, and the pinning flag is set only on
        // success.
        if (discountType != null) {
            promoCodeEligiblePinningController.setPromoCodeEligiblePinned(true)
            sendToView {
                it.showReferralCodeApplySuccess(
                    discountType,
                    when (appliedReferralCode!!.discountType) {
                        DiscountType.DOLLAR -> CurrencyFormatting.getNoDecimalCurrencyFormat().format(appliedReferralCode!!.discount!!)
                        else -> String.format("%2.0f", appliedReferralCode!!.discount)
                    },
                )
            }
        } else {
            sendToView { it.showErrorState() }
        }
    }
}
