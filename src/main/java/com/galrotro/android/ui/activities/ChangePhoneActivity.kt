/*
 * Lets the user enter a new phone number, sends it to a presenter, and shows the results through
 * the UI view callbacks the presenter calls. The presenter is bound in onStart and unbound in
 * onStop, so its callbacks reach this screen only while it is started. setContentView must run
 * before any of them, because it creates the binding they write to. After a submit, the presenter
 * can ask for an auth or two-factor challenge, report a restricted-API failure, or open a
 * full-screen verification fragment. That fragment's bridge callbacks close it, or finish the
 * activity once the number is verified.
 */
package com.galrotro.android.ui.activities

import android.os.Bundle
import android.os.Parcelable
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import com.galrotro.android.R
import com.galrotro.android.common.PhoneNumbers
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.ChangePhoneActivityComponent
import com.galrotro.android.databinding.ActivityChangePhoneBinding
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.ui.presenter.changephone.ChangePhonePresenter
import com.galrotro.android.ui.utilities.InputUtils
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.animate
import com.galrotro.android.ui.view.changephone.ChangePhoneUIView
import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.contract.navigation.destination.TwoFactorVerificationNavDestination
import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.identifier.PhoneNumber
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.domain.view.extensions.createGalroTroRestrictedApiFailureDomainFormatter
import com.galrotro.java.tracker.TsmEnumUserIdInfoEditDataField
import com.galrotro.java.tracker.TsmEnumUserIdInfoEditUiOrigin
import com.galrotro.java.tracker.TsmUserIdInfoEditError
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import javax.inject.Inject

class ChangePhoneActivity : BaseFragmentActivity<Parcelable?, ChangePhoneActivityComponent>(), ChangePhoneUIView, PhoneVerificationFragment.Bridge {
    /**
     * Built once per instance with this activity as context; it may return null for a failure, and
     * the caller then uses a generic error string.
     */
    val formatRestrictedApiFailure: (GalroTroRestrictedApiFailureDomain) -> String? = createGalroTroRestrictedApiFailureDomainFormatter(this, R.string.profile_help, R.string.profile_error_restricted_general)

    /**
     * Assigned in setContentView; reading it earlier throws, since it is lateinit.
     */
    lateinit var binding: ActivityChangePhoneBinding

    @Inject
    lateinit var changePhonePresenter: ChangePhonePresenter

    /**
     * This screen keeps no saved state, so its initial state is null.
     */
    override fun createInitialState(): Parcelable? = null

    /**
     * The same message goes to analytics and to the phone input's error, so the tracked text
     * matches what the user sees.
     */
    override fun displayAndTrackRestrictedApiFailure(domain: GalroTroRestrictedApiFailureDomain) {
        val queryableMessage = formatRestrictedApiFailure.invoke(domain) ?: resources.getString(R.string.error_unknown)

        // Follow the chain of causes until an HTTP error code is found
        var cause: DomainFailure? = domain.failure
        // The loop stops at the first HTTP error code, or when a cause is not a FailureDomain,
        // because the safe cast then yields null. Example: a restricted failure wrapping an API
        // failure that wraps HttpErrorCode(403) ends with cause holding the 403 code.
        while (cause != null && cause !is GalroTroApiFailureDomain.Failure.HttpErrorCode) {
            cause = (cause as? FailureDomain<*>)?.failure
        }
        // Null when no HTTP code was found in the chain, so error_code stays null in the event.
        val httpCode = (cause as? GalroTroApiFailureDomain.Failure.HttpErrorCode)?.code
        analytics.track(
                TsmUserIdInfoEditError(queryableMessage).apply {
                    error_code = httpCode?.toLong()
                    data_field = TsmEnumUserIdInfoEditDataField.MOBILE_PHONE
                    ui_origin = TsmEnumUserIdInfoEditUiOrigin.SETTINGS
                }
        )

        binding.phoneNumberWrap.error = queryableMessage
    }

    override fun generateComponent(activityComponent: ActivityComponent): ChangePhoneActivityComponent = activityComponent.changePhoneActivityComponent()

    /**
     * Re-enables the submit button; used for the first two loading states.
     */
    fun hideLoading() {
        binding.submit.isEnabled = true
        binding.submit.text = getString(R.string.common_saved)
    }

    override fun injectSelf(component: ChangePhoneActivityComponent) {
        component.inject(this)
    }

    /**
     * The argument keys must match what PhoneVerificationFragment reads, and a null number is
     * stored as null. The fragment is added over the container and put on the back stack, so Back
     * or onClosePhoneVerification removes it.
     */
    override fun navigateToVerifyPhoneScreen(initialPhoneNumber: String?) {
        val fragment: Fragment = PhoneVerificationFragment().apply {
            arguments = Bundle().apply {
                putString("VERIFICATION_PHONE_NUMBER", initialPhoneNumber)
                putBoolean("HIDE_ENTRY", true)
                putBoolean("FULLSCREEN", true)
            }
        }

        // Animation order is enter, exit, pop enter, pop exit: the fragment slides up, the screen
        // below stays in place, and on pop the fragment slides down.
        supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                        R.anim.slide_in_from_bottom,
                        R.anim.stay_alive,
                        R.anim.stay_alive,
                        R.anim.slide_out_from_bottom)
                .add(R.id.container, fragment, "FRAGMENT_TAG_PAYOUT_METHODS")
                .addToBackStack(null)
                .commit()
    }

    /**
     * Removes the verification fragment pushed by navigateToVerifyPhoneScreen.
     */
    override fun onClosePhoneVerification() {
        supportFragmentManager.popBackStack()
    }

    override fun onPause() {
        KeyboardUtils.hideKeyboard(binding.phoneNumber, true)
        super.onPause()
    }

    /**
     * A verified number ends this flow, so the fragment is popped and the activity finishes; the
     * AuthUser is not used here.
     */
    override fun onPhoneVerified(authUser: AuthUser) {
        supportFragmentManager.popBackStack()

        finish()
    }

    override fun onStart() {
        super.onStart()
        // Binding on every start lets the presenter push fresh state when the screen becomes
        // visible again, for example after an auth challenge returns.
        changePhonePresenter.bind(this)
    }

    override fun onStop() {
        // Unbinding before super.onStop keeps presenter callbacks from reaching a stopped screen.
        changePhonePresenter.unbind()
        super.onStop()
    }

    override fun presentAuthChallenge() {
        navigator.navigate(
                destination = AuthNavDestination.newInstance(
                        origin = AuthNavDestination.Origin.Settings,
                        header = resources.getString(R.string.change_phone_auth_title)
                )
        )
    }

    /**
     * ChangePhoneNumber tells the two-factor flow which destination to continue to after the
     * challenge.
     */
    override fun presentTwoFactorVerificationChallenge() {
        navigator.navigate(
                destination = TwoFactorVerificationNavDestination(
                        args = TwoFactorVerificationNavDestination.Args(
                                targetDestination = TwoFactorVerificationNavDestination.TargetDestination.ChangePhoneNumber
                        )
                )
        )
    }

    override fun setChangePhoneLoadingState(loadingState: ChangePhoneUIView.ChangePhoneLoadingState) {
        // Matched by declaration order: the first two states restore the submit button, the third resets the form
        when (loadingState.ordinal) {
            0, 1 -> hideLoading()

            2 -> {
                // Clears any error left by displayAndTrackRestrictedApiFailure, along with
                // restoring the button label.
                binding.submit.isEnabled = true
                binding.submit.text = getString(R.string.profile_change_phone_button)
                binding.phoneNumberWrap.error = null
            }
        }
    }

    /**
     * Inflates and attaches the layout first, so the toolbar and listeners below have views to
     * attach to.
     */
    override fun setContentView() {
        binding = ActivityChangePhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.layoutAppBar.toolbar)

        binding.verifyButton.setOnClickListener {
            changePhonePresenter.onVerifyPhoneClick()
        }

        binding.submit.setOnClickListener {
            val sanitizedPhoneNumber = InputUtils.getSanitizedInputValue(binding.phoneNumber)

            // Null or empty input is ignored, so nothing is submitted. Formatting for the API
            // happens only here, while the text watcher formats for display as the user types.
            if (sanitizedPhoneNumber.isNotNullOrEmpty()) {
                changePhonePresenter.submitChangePhone(PhoneNumber(PhoneNumbers.formatPhoneNumberForApi(this, sanitizedPhoneNumber)))
            }
        }

        // Formats the number for display as it is typed; submit later strips that display
        // formatting through the sanitizer.
        binding.phoneNumber.addTextChangedListener(PhoneNumbers.getPhoneFormattingTextWatcher(this))
    }

    override fun setPhoneNumber(phoneNumber: String?) {
        when (phoneNumber.isNotNullOrEmpty()) {
            // Null or empty clears the field; otherwise the number is shown in display format.
            true -> binding.phoneNumber.setText(PhoneNumbers.formatPhoneNumberForDisplay(this, phoneNumber))
            false -> binding.phoneNumber.setText(null)
        }

        // The raw value passed in, not the display-formatted one, fills the detail text.
        binding.verifyText.text = getString(R.string.change_phone_detail, phoneNumber)
    }

    override fun setPhoneNumberUIState(phoneNumberUIState: ChangePhoneUIView.PhoneNumberUIState) {
        // Matched by declaration order: the first state shows the verify group, the second hides it
        when (phoneNumberUIState.ordinal) {
            // Each branch changes only verifyGroup's visibility in a ConstraintSet applied to the
            // root layout.
            0 -> binding.layoutRoot.animate(null) { constraintSet ->
                constraintSet.setVisibility(R.id.verifyGroup, ConstraintSet.VISIBLE)
            }
            1 -> binding.layoutRoot.animate(null) { constraintSet ->
                constraintSet.setVisibility(R.id.verifyGroup, ConstraintSet.GONE)
            }
        }
    }
}
