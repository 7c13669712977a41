/*
 * Lets the user confirm a phone number by typing a code sent to it, and ask for the code to be
 * sent again. The number comes from the "phoneNumber" argument and goes into a BehaviorRelay. That
 * relay feeds the on-screen text and both repository calls. Network calls start from
 * lifecycleScope on the IO dispatcher and switch to the main dispatcher for UI work. On success
 * the screen navigates to the default settings destination. An Unauthorized failure logs the user
 * out, and a General failure shows its message or a generic error. The binding is a lateinit, so
 * onCreateCustomView must inflate it before any other view callback uses it.
 */
package com.galrotro.android.phoneverification

import com.galrotro.domain.common.model.user.AuthUser
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import arrow.core.Either
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.R
import com.galrotro.android.auth.core.logic.ResendVerifyPhoneLogic
import com.galrotro.android.auth.core.logic.VerifyPhoneLogic
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.phoneverification.databinding.SgFragmentPhoneVerificationBinding
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.contract.navigation.destination.SettingsNavDestination
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain.Failure
import com.galrotro.navigation.utils.ActivitySafeNavigator
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

class PhoneVerificationFragment :
    BaseGalroTroFragment<PhoneVerificationFragment.PhoneVerificationFragmentState, PhoneVerificationFragment.Injector>() {
    /**
     * Filled by the main Dagger component returned from generateFragmentComponent, which injects
     * the fields below.
     */
    interface Injector {
        fun inject(target: PhoneVerificationFragment)
    }

    /**
     * Implemented by the screen that hosts this fragment over its own content, to close it or go on
     * once the phone is verified.
     */
    interface Bridge {
        fun onClosePhoneVerification()

        fun onPhoneVerified(authUser: AuthUser)
    }

    /**
     * Saved state that survives recreation through Parcelable; createInitialState starts
     * pendingInputDigits at null.
     */
    @Parcelize
    data class PhoneVerificationFragmentState(
        var pendingInputDigits: ProtectedString?,
    ) : Parcelable

    @Inject
    lateinit var mainDispatcher: MainDispatcher

    @Inject
    lateinit var resendVerifyPhone: ResendVerifyPhoneLogic.Impl

    @Inject
    lateinit var verifyPhone: VerifyPhoneLogic.Impl

    @Inject
    lateinit var crashReporter: CrashReporter

    @Inject
    lateinit var navigator: ActivitySafeNavigator

    @Inject
    lateinit var logoutController: AuthLogoutController

    @Inject
    lateinit var ioDispatcher: IoDispatcher
    /**
     * Holds the latest number and replays it to new subscribers, so readers of value get null
     * until onAfterCreateView accepts one.
     */
    private val phoneNumber: BehaviorRelay<String> = BehaviorRelay.create()
    /**
     * A complete code is submitted at once, off the main thread like the resend; an incomplete one waits for more
     * digits.
     */
    private val verificationCodeInputViewListener = object : SgVerificationCodeInputView.VerificationCodeInputViewListener {
        override fun onVerificationCodeInputComplete(code: String) {
            // Runs in lifecycleScope, so a request still in flight is cancelled when the
            // fragment's lifecycle is destroyed.
            lifecycleScope.launch(ioDispatcher) {
                verifyPhoneCode(code)
            }
        }

        // No action is taken; nothing is submitted until all digits are entered.
        override fun onIncompleteVerificationCode() = Unit
    }
    private lateinit var binding: SgFragmentPhoneVerificationBinding
    override fun createInitialState(): PhoneVerificationFragmentState? {
        return PhoneVerificationFragmentState(null)
    }

    override fun generateFragmentComponent(injector: Any?): Injector? {
        // The main component, fetched with a null second argument, serves as this fragment's
        // Injector.
        return GalroTroDaggerUtils
            .getMainComponent(requireContext(), null)
    }

    override fun injectSelf(component: PhoneVerificationFragment.Injector?) {
        // The non-null assertion throws if no component was produced, so injection never silently
        // skips.
        component!!.inject(this)
    }

    override fun onAfterCreateView(
        creationState: FragmentCreationState,
        savedInstanceState: Bundle?,
    ) {
        binding.layoutCoordinator.setBackgroundColor(getThemeColorCompat(R.attr.sgColorBackgroundPrimary, binding.layoutCoordinator))
        binding.layoutCoordinator.fitsSystemWindows = true
        binding.appBarLayout.toolbar.title = getString(R.string.sg_phone_verification_title)
        binding.appBarLayout.toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.sg_ic_close_24dp)
        DrawableUtil.setToolbarNavigationIconColor(
            binding.appBarLayout.toolbar,
            getThemeColorCompat(
                R.attr.sgColorIconPrimary,
                binding.appBarLayout.toolbar,
            ),
        )
        // The close icon always leads to the default settings destination, in a new scope on the
        // main dispatcher that is not tied to the fragment's lifecycle.
        binding.appBarLayout.toolbar.setNavigationOnClickListener {
            CoroutineScope(mainDispatcher).launch {
                navigator.navigate(SettingsNavDestination.Default)
            }
        }
        // A missing argument becomes an empty string, so after this the relay is non-null; with no
        // "phoneNumber" argument, "" is shown and would be sent on resend.
        phoneNumber.accept(arguments?.getString("phoneNumber") ?: "")
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SgFragmentPhoneVerificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        // The keyboard is hidden before the superclass pauses, so it does not stay open over
        // whatever screen comes next.
        KeyboardUtils.hideKeyboard(view)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.inputDisplay.setListener(verificationCodeInputViewListener)
        // Because the relay replays its last value, the number accepted in onAfterCreateView
        // reaches the text view whichever callback runs first; AutoDispose ends the subscription
        // with the lifecycle.
        phoneNumber
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { binding.textPhone.text = it }
        // Clearing first stops a recreated view from adding the menu items a second time.
        binding.appBarLayout.toolbar.menu.clear()
        binding.appBarLayout.toolbar.inflateMenu(R.menu.sg_menu_phone_verification)
        // Every menu item triggers a resend; returning true marks the click as handled.
        binding.appBarLayout.toolbar.setOnMenuItemClickListener {
            val number = phoneNumber.value
            if (number != null) {
                lifecycleScope.launch(ioDispatcher) {
                    sendVerifyCode(number)
                }
            } else {
                // Reports the unexpected state without crashing and sends no request.
                crashReporter.failsafe(java.lang.IllegalStateException("PhoneVerificationFragment should not be launched with a null phoneNumber value"))
            }
            true
        }

        // Requests focus on the input view.
        // Use .post and waiting a moment for initial view layout to finish.
        binding.inputDisplay.let {
            it.post {
                it.requestFocus()
            }
        }
    }

    private suspend fun sendVerifyCode(number: String) {
        // Right shows a snackbar naming the number. Left is split by failure type: Unauthorized
        // logs out from the IO context, and General shows an error on the main dispatcher.
        when (val result = resendVerifyPhone.accountRepository.resendVerifyPhone(number)) {
            is Either.Right -> withContext(mainDispatcher) {
                Snackbar.make(
                    binding.layoutCoordinator,
                    getString(R.string.sg_phone_verification_resent, number),
                    Snackbar.LENGTH_LONG,
                ).show()
            }
            is Either.Left -> {
                when (val failure = result.a.failure) {
                    is Failure.Unauthorized -> logoutController.logOut(false)
                    is Failure.General -> withContext(mainDispatcher) {
                        val message = failure.message
                        if (message != null) {
                            // A server message, when present, is shown with 4000 passed along;
                            // otherwise the generic unknown-error string is used.
                            FragmentUtils.showError(
                                this@PhoneVerificationFragment,
                                message,
                                4000,
                            )
                        } else {
                            FragmentUtils.showError(this@PhoneVerificationFragment, R.string.sg_error_unknown)
                        }
                    }
                }
            }
        }
    }

    private suspend fun verifyPhoneCode(input: String) {
        // With no number yet, the code is dropped silently and no request is made.
        val number = phoneNumber.value ?: return
        // The typed digits are wrapped in ProtectedString before they go to the repository.
        when (val result = verifyPhone.accountRepository.verifyPhone(number, ProtectedString(input))) {
            is Either.Right -> {
                // After a successful check the user goes to the default settings destination,
                // launched in a scope not bound to this fragment.
                CoroutineScope(mainDispatcher).launch {
                    navigator.navigate(SettingsNavDestination.Default)
                }
            }
            is Either.Left -> {
                // Each Left case is handled the same way as in sendVerifyCode: log out on
                // Unauthorized, or show the message or the generic error on General.
                when (val failure = result.a.failure) {
                    is Failure.Unauthorized -> logoutController.logOut(false)
                    is Failure.General -> withContext(mainDispatcher) {
                        val message = failure.message
                        if (message != null) {
                            FragmentUtils.showError(
                                this@PhoneVerificationFragment,
                                message,
                                4000,
                            )
                        } else {
                            FragmentUtils.showError(this@PhoneVerificationFragment, R.string.sg_error_unknown)
                        }
                    }
                }

                // This runs for every failure, Unauthorized included, after the handling above; it
                // undoes the progress display so the user can type a new code.
                CoroutineScope(mainDispatcher).launch {
                    // Show verification code input view on error
                    binding.progress.visibility = View.GONE
                    binding.inputDisplay.visibility = View.VISIBLE
                }
            }
        }
    }
}
