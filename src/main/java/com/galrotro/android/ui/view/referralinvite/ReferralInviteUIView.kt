/*
 * Declares the calls a referral-invite presenter makes on its screen: starting or cancelling auth,
 * showing loading and bonus data, opening terms, and sharing the referral through the clipboard,
 * email, SMS, social networks or a chooser.
 */
package com.galrotro.android.ui.view.referralinvite

import com.galrotro.android.mvp.view.UIView
import com.galrotro.android.ui.presenter.referralinvite.ReferralInviteModel

interface ReferralInviteUIView : UIView {
    fun startAuthForReferrals()
    fun exitOnCloseClicked()
    fun exitOnAuthCanceled()
    fun showLoading()
    fun setReferralBonuses(model: ReferralInviteModel)
    fun openTermsAndConditionsInCustomTab(termsAndConditionsUrl: String)
    fun copyToClipboardAndToast(url: String)
    fun openReferralEmailScreen()
    fun showShareWithMoreActivityChooser(message: String)
    fun showErrorOnUserNotEligibleForReferrals()
    fun shareToFacebook(referralCode: String)
    /**
     * The tweet text and its link arrive as separate arguments.
     */
    fun shareToTwitter(twitterMessage: String, twitterUrl: String)
    fun sendSms(phone: String, message: String)
    fun showEmailsSentSuccessfully(numberOfEmailsSent: Int)
}
