/*
 * Contract for the referral email error screen, which lists errors grouped by key and exits once
 * every error is deleted.
 */
package com.galrotro.android.ui.view.referralemail

import com.galrotro.android.mvp.view.UIView
import com.galrotro.android.referralemail.ErrorEmailModel

interface ReferralEmailErrorUIView : UIView {
    fun hideSeparatorsAndErrorRv()
    /**
     * Each key maps to its own list of error models.
     */
    fun showErrors(errors: Map<String, List<ErrorEmailModel>>)
    fun exitOnAllErrorsDeleted()
    fun enableResendButton(enable: Boolean)
}
