/*
 * Supplies the referral email screen with an interactor and a presenter. It adds the platform
 * email pattern and a message string, supplied at construction, to the injected services. The
 * presenter takes the interactor as a parameter, so the interactor binding must be resolvable
 * before the presenter can be built.
 */
package com.galrotro.android.dagger.modules

import android.util.Patterns
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.social.contacts.ContactsDatabase
import com.galrotro.android.ui.presenter.referralemail.ReferralEmailInteractor
import com.galrotro.android.ui.presenter.referralemail.ReferralEmailInteractorImpl
import com.galrotro.android.ui.presenter.referralemail.ReferralEmailPresenter
import com.galrotro.android.ui.presenter.referralemail.ReferralEmailPresenterImpl
import com.galrotro.api.contract.GalroTroApiV2

class ReferralEmailActivityModule(private val incorrectlyFormattedEmailMessage: String) {
    fun provideReferralEmailInteractor(): ReferralEmailInteractor = ReferralEmailInteractorImpl()

    /**
     * Patterns.EMAIL_ADDRESS is Android's built-in email matcher, so the presenter receives a
     * ready-made pattern. incorrectlyFormattedEmailMessage is passed unchanged, right after that
     * pattern and last in the argument list.
     */
    fun provideReferralEmailPresenter(
        contactsDatabase: ContactsDatabase,
        rxSchedulerFactory: RxSchedulerFactory,
        rxSchedulerFactory2: RxSchedulerFactory2,
        api: GalroTroApiV2,
        analytics: Analytics,
        logger: Logger,
        referralEmailInteractor: ReferralEmailInteractor,
    ): ReferralEmailPresenter = ReferralEmailPresenterImpl(
        contactsDatabase, rxSchedulerFactory, rxSchedulerFactory2, api, analytics, logger, referralEmailInteractor,
        Patterns.EMAIL_ADDRESS, incorrectlyFormattedEmailMessage,
    )
}
