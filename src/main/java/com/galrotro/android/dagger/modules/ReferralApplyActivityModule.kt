/*
 * Builds the referral apply presenter from injected app services plus three optional strings
 * captured when the module is constructed. The constructor takes the per-screen inputs, and
 * provideReferralApplyPresenter merges them with the shared dependencies into a
 * ReferralApplyPresenterImpl.
 */
package com.galrotro.android.dagger.modules

import com.galrotro.android.analytics.Analytics
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.Logger
import com.galrotro.android.listings.core.PromoCodeEligiblePinningController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.presenter.referralapply.ReferralApplyPresenter
import com.galrotro.android.ui.presenter.referralapply.ReferralApplyPresenterImpl
import com.galrotro.api.contract.GalroTroApiV2

class ReferralApplyActivityModule(
    private val token: String?,
    private val advocateName: String?,
    private val prospectBonusAmount: String?
) {
    /**
     * Argument order matters here. The impl takes the seven services first, then token,
     * advocateName and prospectBonusAmount, and each of these is passed through even when it is
     * null.
     */
    fun provideReferralApplyPresenter(
        authController: AuthController,
        promoCodeEligiblePinningController: PromoCodeEligiblePinningController,
        api: GalroTroApiV2,
        rxSchedulerFactory: RxSchedulerFactory,
        rxSchedulerFactory2: RxSchedulerFactory2,
        analytics: Analytics,
        logger: Logger,
    ): ReferralApplyPresenter = ReferralApplyPresenterImpl(
        authController, promoCodeEligiblePinningController, api, rxSchedulerFactory, rxSchedulerFactory2,
        analytics, logger, token, advocateName, prospectBonusAmount,
    )
}
