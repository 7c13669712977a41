/*
 * Holds the current referral email error model and lets callers observe, replace or clear it.
 */
package com.galrotro.android.ui.presenter.referralemail

import com.galrotro.android.referralemail.ReferralEmailErrorModel
import rx.Observable

interface ReferralEmailInteractor {
    fun error(): Observable<ReferralEmailErrorModel>
    fun setError(error: ReferralEmailErrorModel)
    fun clearError()
}
