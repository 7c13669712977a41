/*
 * Presenter contract for the referral apply view: an apply-code action plus success and
 * close-error click handlers.
 */
package com.galrotro.android.ui.presenter.referralapply

import com.galrotro.android.mvp.presenter.Presenter
import com.galrotro.android.ui.view.referralapply.ReferralApplyUIView

interface ReferralApplyPresenter : Presenter<ReferralApplyUIView> {
  fun applyReferralCode()
  fun onSuccessClicked()
  fun onCloseErrorClicked()
}
