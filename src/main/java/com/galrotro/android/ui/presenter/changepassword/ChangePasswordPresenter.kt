package com.galrotro.android.ui.presenter.changepassword

import com.galrotro.android.mvp.presenter.Presenter
import com.galrotro.android.ui.view.changepassword.ChangePasswordUIView
import com.galrotro.domain.common.constraint.ProtectedString

/**
 * Presenter bound to a ChangePasswordUIView; all three password values are passed as
 * ProtectedString rather than plain String.
 */
interface ChangePasswordPresenter : Presenter<ChangePasswordUIView> {

    /**
     * Submits user supplied password on the ui for changing the password
     *
     * @param currentPassword         current password
     * @param newPassword         a new password
     * @param newPasswordConfirmation confirmation of the new password
     */
    fun submitPassword(currentPassword: ProtectedString, newPassword: ProtectedString, newPasswordConfirmation: ProtectedString)
}
