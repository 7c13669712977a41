package com.galrotro.android.ui.view.changepassword

import com.galrotro.android.contract.StringResolver
import com.galrotro.android.mvp.view.UIView
import com.galrotro.api.model.error.auth.AuthApiErrorData

interface ChangePasswordUIView : UIView, StringResolver {

    enum class ChangePasswordLoadingState {
        NONE,
        LOADING,
        SUCCESS,
        /**
         * Two error states let the view tell a password mismatch apart from any other failure.
         */
        ERROR_GENERAL,
        ERROR_MISMATCH
    }

    fun onUserNotAuthenticated()

    fun setChangePasswordLoadingState(loadingState: ChangePasswordLoadingState)

    fun showChangePasswordError(message: String?)

    /**
     * No usable two-factor code is stored, so the user has to verify before the change is sent.
     */
    fun presentTwoFactorVerificationChallenge()

    fun onPasswordChangedSuccessfully()

    /**
     * Takes the auth error data returned by the failed change request.
     */
    fun openTwoFactorAuth(error: AuthApiErrorData)

    fun hideOldPasswordFieldForDeeplinks()
}
