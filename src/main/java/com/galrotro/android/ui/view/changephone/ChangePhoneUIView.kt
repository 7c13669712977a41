package com.galrotro.android.ui.view.changephone

import com.galrotro.android.mvp.view.UIView

interface ChangePhoneUIView : UIView {

    /**
     * There is no idle value, so every state set is loading, success or error.
     */
    enum class ChangePhoneLoadingState {
        SUCCESS,
        ERROR,
        LOADING
    }

    enum class PhoneNumberUIState {
        VERIFY_VISIBLE,
        NORMAL
    }

    fun setChangePhoneLoadingState(loadingState: ChangePhoneLoadingState)

    fun setErrorText(text: String)

    fun setPhoneNumber(phoneNumber: String)

    fun setPhoneNumberUIState(state: PhoneNumberUIState)

    fun navigateToVerifyPhoneScreen(phoneNumber: String)
}
