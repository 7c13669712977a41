/*
 * Contract for the referral email screen. It extends the view presenter and the prospect email and
 * suggestion listeners with sending, fixing error contacts and the contact-permission prompt flow.
 * onContactPermissionsGranted takes whether the dialog was already shown this session.
 */
package com.galrotro.android.ui.presenter.referralemail

import com.galrotro.android.mvp.presenter.Presenter
import com.galrotro.android.referralemail.ReferralProspectEmailListener
import com.galrotro.android.referralemail.ReferralProspectSuggestionListener
import com.galrotro.android.ui.view.referralemail.ReferralEmailUIView

interface ReferralEmailPresenter : Presenter<ReferralEmailUIView>, ReferralProspectEmailListener, ReferralProspectSuggestionListener {
    fun sendReferralEmail()
    fun onErrorContactDeleted(contactAddress: String)
    fun onErrorContactUpdated(oldContactAddress: String, newContactAddress: String)
    fun onContactPermissionsPromptShown()
    fun onContactPermissionsGranted(hasShownDialogInSession: Boolean)
    fun onContactPermissionsDenied()
    fun onContactPermissionsPromptAccepted()
    fun onContactPermissionsPromptDismissed()
}
