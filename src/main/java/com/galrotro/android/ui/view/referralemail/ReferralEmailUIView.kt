/*
 * Contract for the referral email screen: it shows suggested and selected contacts, handles
 * contact permissions and loading, and exits with a count of sent emails.
 */
package com.galrotro.android.ui.view.referralemail

import com.galrotro.android.mvp.view.UIView
import com.galrotro.android.referralemail.ReferralProspectEmailModel
import com.galrotro.android.referralemail.ReferralProspectSuggestionModel

interface ReferralEmailUIView : UIView {
    fun setSuggestionData(data: ReferralProspectSuggestionModel)
    fun setSelectedData(data: ReferralProspectEmailModel)
    fun showErrorFragment()
    fun showLoading()
    /**
     * Receives the number of emails, not the addresses themselves.
     */
    fun exitOnSuccess(emails: Int)
    fun showContactPermissionGrantedToast()
    fun requestContactsPermissions()
}
