/*
 * Contract for a screen that lists failed referral emails by error reason and tracks edits,
 * deletions and input validity before going back.
 */
package com.galrotro.android.ui.presenter.referralemail

import com.galrotro.android.mvp.presenter.Presenter
import com.galrotro.android.ui.view.referralemail.ReferralEmailErrorUIView

interface ReferralEmailErrorPresenter : Presenter<ReferralEmailErrorUIView> {
    fun onErrorEmailDeleted(errorReason: String, emailAddress: String)
    fun onErrorEmailEdited(errorReason: String, oldEmailAddress: String, newEmailAddress: String)
    fun onUserEntersValidEmail()
    fun onUserEntersInvalidEmail()
    fun shouldGoBackToContent(): Boolean
}
