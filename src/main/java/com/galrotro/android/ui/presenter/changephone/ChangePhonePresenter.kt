/*
 * Declares the presenter contract for the phone change screen, which is bound to a
 * ChangePhoneUIView.
 */
package com.galrotro.android.ui.presenter.changephone

import com.galrotro.android.mvp.presenter.Presenter
import com.galrotro.android.ui.view.changephone.ChangePhoneUIView
import com.galrotro.domain.common.identifier.PhoneNumber

interface ChangePhonePresenter : Presenter<ChangePhoneUIView> {
    /**
     * Takes the phone number the user enters on the view.
     */
    fun submitChangePhone(phone: PhoneNumber)
    fun onVerifyPhoneClick()
}
