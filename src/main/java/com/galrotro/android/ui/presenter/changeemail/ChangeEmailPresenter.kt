/*
 * Declares the two screen actions a change-email view can trigger, on top of the base presenter
 * contract.
 */
package com.galrotro.android.ui.presenter.changeemail

import com.galrotro.android.mvp.presenter.Presenter
import com.galrotro.android.ui.view.changeemail.ChangeEmailUIView
import com.galrotro.domain.common.identifier.EmailAddress

interface ChangeEmailPresenter : Presenter<ChangeEmailUIView> {
    fun submitChangeEmail(newEmail: EmailAddress)
    fun onResendVerificationClick()
}
