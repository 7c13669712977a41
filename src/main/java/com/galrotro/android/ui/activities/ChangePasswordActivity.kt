/*
 * Runs the password change screen. On submit it reads the three password fields, wraps each in
 * ProtectedString and hands them to the injected presenter. The presenter is bound in onStart and
 * unbound in onStop. The view callbacks below toggle the submit button between busy and ready,
 * show or clear error messages, open the two-factor challenge, or finish with a result code for
 * the caller.
 */
package com.galrotro.android.ui.activities

import android.os.Parcelable
import android.view.View
import com.galrotro.android.R
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.ChangePasswordActivityComponent
import com.galrotro.android.databinding.ActivityChangePasswordBinding
import com.galrotro.android.ui.presenter.changepassword.ChangePasswordPresenter
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.animate
import com.galrotro.android.ui.view.changepassword.ChangePasswordUIView
import com.galrotro.api.model.error.auth.AuthApiErrorData
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.contract.navigation.destination.TwoFactorVerificationNavDestination
import javax.inject.Inject

class ChangePasswordActivity : BaseFragmentActivity<Parcelable?, ChangePasswordActivityComponent>(), ChangePasswordUIView {
    @Inject
    lateinit var crashReporter: CrashReporter

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var changePasswordPresenter: ChangePasswordPresenter

    /**
     * Assigned in setContentView, so every method that reads binding relies on that having run
     * first.
     */
    lateinit var binding: ActivityChangePasswordBinding

    override fun createInitialState(): Parcelable? {
        return null
    }

    override fun generateComponent(activityComponent: ActivityComponent): ChangePasswordActivityComponent {
        return activityComponent.changePasswordActivityComponent()
    }

    override fun injectSelf(component: ChangePasswordActivityComponent) {
        component.inject(this)
    }

    override fun setContentView() {
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.layoutAppBar.toolbar)

        // The fields are read when the button is tapped, so each submit sends their current text,
        // even when a field is blank.
        binding.submit.setOnClickListener {
            val currentPassword = binding.currentPassword.text.toString()
            val newPassword = binding.newPassword.text.toString()
            val confirmNewPassword = binding.newPasswordConfirm.text.toString()
            changePasswordPresenter.submitPassword(ProtectedString(currentPassword), ProtectedString(newPassword), ProtectedString(confirmNewPassword))
        }
    }

    override fun setChangePasswordLoadingState(uiState: ChangePasswordUIView.ChangePasswordLoadingState) {
        // Branches follow the declaration order of ChangePasswordLoadingState; the first state does nothing
        when (uiState.ordinal) {
            // Disabling the button and swapping its label stops a second tap from resubmitting
            // while the request is in progress; any earlier error is cleared at the same time.
            1 -> {
                binding.submit.text = getString(R.string.updating_your_password)
                binding.submit.isEnabled = false
                hidePasswordError()
            }
            2 -> {
                hidePasswordLoading()
                hidePasswordError()
            }
            // Re-enables the button but leaves any displayed error in place.
            3 -> hidePasswordLoading()
            // The mismatch message goes on the confirmation field's wrapper rather than the shared
            // error line, which is hidden first.
            4 -> {
                hidePasswordLoading()
                hidePasswordError()
                val error = getString(R.string.edit_password_passwords_do_not_match)
                binding.newPasswordConfirmWrap.error = error
            }
        }
    }

    /**
     * Undoes the busy state set for ordinal 1.
     */
    fun hidePasswordLoading() {
        binding.submit.text = getString(R.string.edit_sg_password_submit)
        binding.submit.isEnabled = true
    }

    /**
     * The keyboard is hidden before the screen leaves the foreground.
     */
    override fun onPause() {
        KeyboardUtils.hideKeyboard(binding.rootView, true)
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // The presenter holds this view only between onStart and onStop, so its callbacks cannot
        // reach a stopped activity.
        changePasswordPresenter.bind(this)
    }

    override fun onStop() {
        changePasswordPresenter.unbind()
        super.onStop()
    }

    /**
     * Clears both error displays together: the shared error line, hidden through an animated
     * layout change, and the confirmation field's inline error.
     */
    fun hidePasswordError() {
        binding.layoutRoot.animate(null) { constraintSet ->
            constraintSet.setVisibility(R.id.error, View.GONE)
        }
        binding.newPasswordConfirmWrap.error = null
    }

    override fun onPasswordChangedSuccessfully() {
        // The caller receives RESULT_OK and the screen closes.
        setResult(RESULT_OK)
        finish()
    }

    override fun onUserNotAuthenticated() {
        // Returns the custom code so the caller can tell that a login is needed rather than a
        // plain cancel.
        setResult(RESULT_LOGIN_MIA)
        finish()
    }

    override fun presentTwoFactorVerificationChallenge() {
        // ChangePassword is passed as the target destination of the two-factor verification step.
        navigator.navigate(TwoFactorVerificationNavDestination(TwoFactorVerificationNavDestination.Args(TwoFactorVerificationNavDestination.TargetDestination.ChangePassword)))
    }

    /**
     * A rejected change that needs two-factor verification goes to the same challenge as a
     * missing verification code.
     */
    override fun openTwoFactorAuth(error: AuthApiErrorData) {
        presentTwoFactorVerificationChallenge()
    }

    /**
     * A deep-linked reset already proves the old password, so its field is hidden.
     */
    override fun hideOldPasswordFieldForDeeplinks() {
        binding.currentPassword.visibility = View.GONE
    }

    override fun showChangePasswordError(message: String?) {
        // The text is set before the animation makes the error line visible, so no stale message
        // is shown.
        binding.error.text = message
        binding.layoutRoot.animate(null) { constraintSet ->
            constraintSet.setVisibility(R.id.error, View.VISIBLE)
        }
    }

    companion object {
        /** This activity result code is sent when the user should log in. */
        const val RESULT_LOGIN_MIA = 17
    }
}
