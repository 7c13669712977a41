/*
 * Builds the referral invite presenter by combining the injected auth, scheduler, analytics and
 * review services with two device values given to the module.
 */
package com.galrotro.android.dagger.modules

import com.galrotro.android.analytics.Analytics
import com.galrotro.android.contract.AuthController
import com.galrotro.android.playstoreprompt.PlayStoreReviewController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.presenter.referralinvite.ReferralInvitePresenter
import com.galrotro.android.ui.presenter.referralinvite.ReferralInvitePresenterImpl

/**
 * installedPackages and smsSupported are fixed when the module is built, and they are passed
 * unchanged, as the last two arguments, to every presenter this module creates.
 */
class ReferralInviteActivityModule(
    private val installedPackages: Set<String>,
    private val smsSupported: Boolean
) {
    fun provideReferralInvitePresenter(
        authController: AuthController,
        rxSchedulerFactory: RxSchedulerFactory2,
        analytics: Analytics,
        playStoreReviewController: PlayStoreReviewController,
    ): ReferralInvitePresenter = ReferralInvitePresenterImpl(
        authController, rxSchedulerFactory, analytics, playStoreReviewController, installedPackages, smsSupported,
    )
}
