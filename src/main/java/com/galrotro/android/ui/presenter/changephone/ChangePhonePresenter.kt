package com.galrotro.android.ui.presenter.changephone

import com.galrotro.android.mvp.presenter.Presenter
import com.galrotro.android.ui.view.changephone.ChangePhoneUIView

/**
 * Presenter bound to a ChangePhoneUIView; submitting a phone and verifying it are separate calls.
 */
interface ChangePhonePresenter : Presenter<ChangePhoneUIView> {
    fun submitChangePhone_VsJnXA0(phone: String)
    fun onVerifyPhoneClick()
}
