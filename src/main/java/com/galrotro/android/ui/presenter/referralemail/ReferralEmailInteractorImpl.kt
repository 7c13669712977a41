/*
 * Backs the error with a BehaviorRelay, so new subscribers get the latest model. Clearing pushes
 * null, which error() filters out, so subscribers never receive null.
 */
package com.galrotro.android.ui.presenter.referralemail

import com.jakewharton.rxrelay.BehaviorRelay
import com.galrotro.android.referralemail.ReferralEmailErrorModel
import rx.Observable

class ReferralEmailInteractorImpl : ReferralEmailInteractor {
    private val error = BehaviorRelay.create<ReferralEmailErrorModel>()

    override fun error(): Observable<ReferralEmailErrorModel> = error.filter { it != null }

    override fun setError(referralEmailErrorModel: ReferralEmailErrorModel) = error.call(referralEmailErrorModel)

    override fun clearError() = error.call(null)
}
