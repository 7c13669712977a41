/*
 * Lets the user submit a new email address and resend a verification email, acting as the view
 * that a ChangeEmailPresenter drives. It builds a subcomponent with the optional verification
 * deeplink from the launching intent and injects the presenter. The presenter is bound between
 * onStart and onStop, so its callbacks reach the screen only while it is started. Clicks go to the
 * presenter, which calls back to set the loading state, field errors, the current email and the
 * verify section, or to finish with a result code.
 */
package com.galrotro.android.ui.activities

import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.snackbar.Snackbar
import com.galrotro.android.R
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.ChangeEmailActivityComponent
import com.galrotro.android.databinding.ActivityChangeEmailBinding
import com.galrotro.android.ui.presenter.changeemail.ChangeEmailPresenter
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.makeSuccessSnackbar
import com.galrotro.android.ui.view.changeemail.ChangeEmailUIView
import com.galrotro.android.ui.view.changeemail.ChangeEmailUIView.ChangeEmailLoadingState
import com.galrotro.android.ui.view.changeemail.ChangeEmailUIView.ChangeEmailUIState
import com.galrotro.contract.navigation.destination.ChangeEmailNavDestination
import com.galrotro.domain.common.identifier.EmailAddress
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ChangeEmailActivity :
    BaseFragmentActivity<Parcelable?, ChangeEmailActivityComponent>(),
    ChangeEmailUIView {

    @Inject lateinit var changeEmailPresenter: ChangeEmailPresenter

    lateinit var binding: ActivityChangeEmailBinding

    override fun createInitialState() = null

    /**
     * Lazy, so the intent is read only on first use, in generateComponent. It is null when the
     * intent has no extra under this key.
     */
    private val changeEmailDeeplink by lazy {
        intent.getParcelableExtra<ChangeEmailNavDestination.EmailVerificationDeeplink>(DEEPLINK_EXTRA)
    }

    /**
     * The deeplink is passed to the builder even when it is null.
     */
    override fun generateComponent(activityComponent: ActivityComponent): ChangeEmailActivityComponent = activityComponent
        .newChangeEmailActivityComponentBuilder()
        .deeplink(changeEmailDeeplink)
        .build()

    override fun injectSelf(component: ChangeEmailActivityComponent) {
        component.inject(this)
    }

    override fun onAfterCreateView(creationState: CreationState) {
        when (creationState) {
            CreationState.INITIAL -> {
                // Posting defers the focus request until the view has been attached. This runs
                // only on first creation, so revived or restored screens keep their own focus.
                binding.newEmail.post {
                    binding.newEmail.requestFocus()
                }
            }
            CreationState.REVIVAL, CreationState.RESTORATION -> {
                // do nothing
            }
        }
    }

    override fun setContentView() {
        binding = ActivityChangeEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.layoutAppBar.toolbar)

        binding.submit.setOnClickListener {
            changeEmailPresenter.submitChangeEmail(EmailAddress(binding.newEmail.text.toString().trim { it <= ' ' }))
        }

        // The current email is only displayed, never edited.
        binding.currentEmail.isEnabled = false
        binding.verifyButton.setOnClickListener {
            changeEmailPresenter.onResendVerificationClick()
        }
    }

    override fun onStart() {
        super.onStart()

        changeEmailPresenter.bind(this)
    }

    override fun onStop() {
        // Unbinding comes before super.onStop, the reverse of onStart.
        changeEmailPresenter.unbind()

        super.onStop()
    }

    override fun onPause() {
        KeyboardUtils.hideKeyboard(binding.newEmail, true)

        super.onPause()
    }

    override fun onUserUnauthenticated() {
        // Uses a result code that differs from the one onEmailUpdated sets, so the caller can tell
        // the two outcomes apart.
        setResult(19)
        finish()
    }

    override fun onEmailUpdated() {
        setResult(20)
        finish()
    }

    override fun setUserCurrentEmail(email: String) {
        binding.currentEmail.setText(email)
        binding.currentEmailWrap.visibility = View.VISIBLE

        binding.verifyText.text = getString(R.string.verification_notice_email, email)
    }

    override fun hideCurrentUserEmail() {
        binding.currentEmailWrap.visibility = View.GONE
    }

    override fun showEmailVerificationError() {
        ViewUtils
            .makeErrorSnackbar(
                getSnackBarViewParent(this),
                getString(R.string.verification_error),
                Snackbar.LENGTH_LONG,
            )
            .show()
    }

    override fun showResendVerificationError(error: String) {
        ViewUtils
            .makeErrorSnackbar(getSnackBarViewParent(this), error, Snackbar.LENGTH_LONG)
            .show()
    }

    override fun showResendVerificationSuccess(email: String?) {
        val snackbar = makeSuccessSnackbar(
                getSnackBarViewParent(this),
                if (TextUtils.isEmpty(email)) {
                    getString(R.string.verification_sent_email_for_you)
                } else {
                    getString(R.string.verification_sent_email, email)
                },
                Snackbar.LENGTH_LONG,
            )

        snackbar.show()
    }

    override fun setChangeEmailLoadingState(changeEmailLoadingState: ChangeEmailLoadingState) {
        when (changeEmailLoadingState) {
            // Disabling submit while loading blocks repeat submissions, and clearing the error
            // drops any message left from the last attempt.
            ChangeEmailLoadingState.LOADING -> {
                binding.submit.text = getString(R.string.submitting)
                binding.submit.isEnabled = false
                binding.newEmailWrap.error = null
            }
            ChangeEmailLoadingState.SUCCESS -> {
                hideEmailLoading()
                binding.newEmailWrap.error = null
            }
            // The field error is left in place here so that a message set through
            // setChangeEmailError stays visible.
            ChangeEmailLoadingState.ERROR -> {
                hideEmailLoading()
            }
        }
    }

    /**
     * Restores the submit button after the SUCCESS and ERROR states.
     */
    fun hideEmailLoading() {
        binding.submit.text = getString(R.string.submit)
        binding.submit.isEnabled = true
    }

    override fun setChangeEmailError(error: String) {
        binding.newEmailWrap.error = error
    }

    override fun setChangeEmailUIState(changeEmailUIState: ChangeEmailUIState) {
        when (changeEmailUIState) {
            ChangeEmailUIState.VERIFY_NOT_VISIBLE -> {
                // This turns off the "not verified" error that VERIFY_VISIBLE puts on the current
                // email field.
                binding.currentEmailWrap.isErrorEnabled = false
                binding.verifyGroup.visibility = View.GONE
            }
            ChangeEmailUIState.VERIFY_VISIBLE -> {
                binding.currentEmailWrap.error = getString(R.string.not_verified)
                binding.verifyGroup.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * The intent extra key that changeEmailDeeplink reads.
         */
        const val DEEPLINK_EXTRA = "EXTRA_DEEPLINK"
    }
}
