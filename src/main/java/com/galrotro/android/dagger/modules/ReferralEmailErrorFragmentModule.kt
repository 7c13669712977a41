/*
 * Creates the referral email error presenter from an interactor and an RxSchedulerFactory2.
 */
package com.galrotro.android.dagger.modules

import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.presenter.referralemail.ReferralEmailErrorPresenter
import com.galrotro.android.ui.presenter.referralemail.ReferralEmailErrorPresenterImpl
import com.galrotro.android.ui.presenter.referralemail.ReferralEmailInteractor

class ReferralEmailErrorFragmentModule {
    /**
     * The interactor comes from the graph as a parameter instead of being constructed here, unlike
     * in the email activity module.
     */
    fun provideReferralEmailErrorPresenter(
        referralEmailInteractor: ReferralEmailInteractor,
        rxSchedulerFactory: RxSchedulerFactory2,
    ): ReferralEmailErrorPresenter = ReferralEmailErrorPresenterImpl(referralEmailInteractor, rxSchedulerFactory)
}
