/*
 * Lets a user whose login was stopped by two-factor auth enter a backup code to turn 2FA off, then
 * clears the back stack and opens the landing screen. onCreate reads the login error data, email
 * and account type from the arguments, and onCreateCustomView builds the form and the local error
 * handler. A button click sends the disable request through RxBinder2 and saves its callback id in
 * State, so onAfterCreateView can rebind a request still pending after the fragment is recreated.
 * Fresh and rebound calls share one observer: onStart marks the request in flight and disables the
 * button, and each error callback that shows a message goes through the inner handler, which
 * clears the flag and re-enables the button.
 */
package com.galrotro.android.ui.fragments.auth

import androidx.annotation.StringRes
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager

import com.galrotro.advertising.AdvertisingInfoController
import com.galrotro.android.R
import com.galrotro.android.common.NoopTextWatcher
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLoginController
import com.galrotro.android.dagger.injectors.AuthFragmentInjector
import com.galrotro.android.databinding.FragmentAuthTwoFaBackupCodeBinding
import com.galrotro.android.rx.binder.RxBinder2
import com.galrotro.android.rx.binder.rebind
import io.reactivex.ObservableTransformer
import com.galrotro.android.rx.binder.bind
import com.galrotro.android.rx.binder.createCallback
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.fragments.TopFragment
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.auth.TextViewMessageHandler
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.utilities.setUpScreenViewTracker
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.api.model.error.auth.AuthApiErrorData
import com.galrotro.api.model.response.DisableTwoFAResponse
import com.galrotro.domain.common.model.auth.TwoFAMode
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.domain.common.model.error.ErrorCode
import com.galrotro.java.tracker.TsmEnumUserLoginAccountType
import com.galrotro.java.tracker.TsmEnumUserTwofaDisableTwofaMode
import com.galrotro.java.tracker.TsmEnumUserTwofaDisableUiOrigin
import com.galrotro.java.tracker.TsmUserTwofaBackupFormShow
import com.galrotro.java.tracker.TsmUserTwofaBackupFormSubmit
import com.galrotro.java.tracker.TsmUserTwofaDisableError
import com.galrotro.java.tracker.TsmUserTwofaDisableSuccess

import javax.inject.Inject

import kotlinx.parcelize.Parcelize

class AuthTwoFABackupCodeFragment : TopFragment<AuthTwoFABackupCodeFragment.State, AuthFragmentInjector>() {

    override fun injectSelf(authFragmentInjector: AuthFragmentInjector) {
        authFragmentInjector.inject(this)
    }

    /**
     * Parcelable, so the pending request's callback id survives recreation and process death and
     * can be rebound later.
     */
    @Parcelize
    data class State(
        val disable2FaCallbackHolder: RxBinder2.StateCallbackIdHolder?,
    ) : Parcelable

    /**
     * Starts with an empty holder; onAfterCreateView rebinds only when the holder's id is not -1.
     */
    override fun createInitialState() = State(
        disable2FaCallbackHolder = RxBinder2.StateCallbackIdHolder()
    )

    @Inject lateinit var apiV2: GalroTroApiV2
    @Inject lateinit var authLoginController: AuthLoginController
    @Inject lateinit var authController: AuthController
    @Inject lateinit var advertisingInfoController: AdvertisingInfoController
    @Inject lateinit var rxSchedulerFactory: RxSchedulerFactory2
    @Inject lateinit var rxBinder: RxBinder2

    lateinit var binding: FragmentAuthTwoFaBackupCodeBinding
    var authApiErrorData: AuthApiErrorData? = null
    var email: String? = null
    var twoFAErrorMessageHandler: TwoFAEmergencyDisableErrorMessageHandler? = null
    var isFromFacebook: Boolean = false
    /**
     * Main-looper handler passed to the message handler so its UI work runs on the main thread.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Set in onStart and cleared only in the error handler's showError; the text watcher reads it
     * so typing cannot re-enable the button while a request is pending.
     */
    private var isDisableRequestInFlight = false

    override fun onCreate() {
        setUpScreenViewTracker {
            analytics.track(TsmUserTwofaBackupFormShow())
        }

        // The extras come from whoever created this fragment; authApiErrorData and its user are
        // later dereferenced with !!, so they must be present.
        authApiErrorData = requireArguments().getParcelable("com.galrotro.android.extraKeys.AUTH_API_ERROR_DATA")
        email = requireArguments().getString("com.galrotro.android.extraKeys.EMAIL")
        val tsmUserLoginAccountTypeStr = requireArguments().getString("com.galrotro.android.extraKeys.TSM_USER_LOGIN_ACCOUNT_TYPE")
        // Matches by serializedName; a missing or unknown string gives null, which leaves
        // isFromFacebook false.
        val tsmUserLoginAccountType = TsmEnumUserLoginAccountType.values().firstOrNull { it.serializedName == tsmUserLoginAccountTypeStr }
        isFromFacebook = tsmUserLoginAccountType == TsmEnumUserLoginAccountType.FACEBOOK
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAuthTwoFaBackupCodeBinding.inflate(inflater, container, false)
        // Each click starts a new disable request; the button is disabled once the request starts,
        // which limits duplicate submits.
        binding.buttonLogIn.setOnClickListener { handleTwoSaLoginButtonClicked() }
        setUpNavigationToolbar(
            toolbar = binding.toolbar,
            titleResId = R.string.navigation_backup_labs,
            navigationOnClickListener = null,
            menuResId = R.menu.help_only,
            onMenuItemClickListener = { HelpCenter.intentFor2FABackupCode(activity).startActivity(this); true },
        )
        // Throws if the arguments had no error data or no user; the email is obscured for Facebook
        // accounts.
        binding.userInfo.setData(
            userInfo = authApiErrorData!!.user!!,
            email = email,
            obscureEmail = isFromFacebook
        )

        // show the keyboard once the field is ready
        binding.textBackupCode.post { KeyboardUtils.showKeyboard(binding.textBackupCode) }

        binding.textBackupCode.addTextChangedListener(object : NoopTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Enabled only while no request is pending and the field is not empty; text made
                // only of spaces counts as non-empty here, even though it is trimmed before
                // sending.
                binding.buttonLogIn.isEnabled = !isDisableRequestInFlight && !TextUtils.isEmpty(binding.textBackupCode.text.toString())
            }
        })

        // local error message handler for this screen
        twoFAErrorMessageHandler = TwoFAEmergencyDisableErrorMessageHandler(
            messageView = binding.errorView.error,
            scrollView = binding.contents,
            handler = handler
        )

        return binding.rootView
    }

    override fun onPause() {
        super.onPause()
        // The second argument is true, passed through to KeyboardUtils.hideKeyboard.
        KeyboardUtils.hideKeyboard(binding.textBackupCode, true)
    }

    override fun onAfterCreateView(fragmentCreationState: BaseGalroTroFragment.FragmentCreationState, savedInstanceState: Bundle?) {
        // A first creation has nothing to resume; revival and restoration may have a request
        // started by an earlier instance.
        when (fragmentCreationState) {
            BaseGalroTroFragment.FragmentCreationState.INITIAL -> Unit /* no-op */
            BaseGalroTroFragment.FragmentCreationState.REVIVAL, BaseGalroTroFragment.FragmentCreationState.RESTORATION -> {
                // Rebinds to that request's result with a new observer, so the outcome updates
                // this instance's views rather than the old ones.
                if (fragmentState.disable2FaCallbackHolder!!.id != -1) {
                    rxBinder.rebind<DisableTwoFAResponse>(this, fragmentState.disable2FaCallbackHolder!!)
                        .compose(rxBinder.rxBinderTransformer())
                        .subscribe(createTwoFAEmergencyDisableObserver())
                }
            }
            else -> Unit
        }
    }

    /**
     * Subscribes on the binder's schedulers and, given a holder, binds the call to this fragment
     * under it so a recreated instance can rebind.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> RxBinder2.rxBinderTransformer(
        stateCallbackHolder: RxBinder2.StateCallbackIdHolder? = null,
    ): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        val scheduled = upstream.compose(applySchedulers<T>())
        // The rebind path calls this without a holder, so the stream is only scheduled and not
        // bound a second time.
        if (stateCallbackHolder == null) {
            scheduled
        } else {
            // The cast is unchecked, so T must match the type that bind produces.
            scheduled.compose(bind(this@AuthTwoFABackupCodeFragment, stateCallbackHolder) as ObservableTransformer<T, T>)
        }
    }

    private fun handleTwoSaLoginButtonClicked() {
        val twoFAEmergencyDisableSubscriber = createTwoFAEmergencyDisableObserver()

        // Creates a new callback id; the request is bound under it so a recreated fragment can
        // find it again.
        val disable2FaCallbackHolder = rxBinder.createCallback()

        apiV2.disable2FAWithBackupCode(
            authToken = authApiErrorData!!.loginToken,
            backupCode = binding.textBackupCode.text.toString().trim { it <= ' ' }
        )
            .compose(rxBinder.rxBinderTransformer(disable2FaCallbackHolder))
            .subscribe(twoFAEmergencyDisableSubscriber)

        // Stored after subscribing and replaces any earlier holder, so only the latest request is
        // rebound after recreation.
        fragmentState = fragmentState.copy(disable2FaCallbackHolder = disable2FaCallbackHolder)
    }

    fun createTwoFAEmergencyDisableObserver(): GalroTroSubscriber2<DisableTwoFAResponse> {
        // The tag and logger label log output, and ApiErrorsResponseApiError is the error body
        // type the builder is told to expect.
        return GalroTroSubscriber2.builder<DisableTwoFAResponse>("AuthTwoFABackupCodeFragment", logger, ApiErrorsResponseApiError::class.java)
            .onAnalyticsError { statusCode, message ->
                analytics.track(
                    TsmUserTwofaDisableError(
                        statusCode?.toLong(),
                        message.toString(),
                    ).apply {
                        // Every mode other than APP is reported as SMS.
                        twofa_mode = if (authApiErrorData!!.twoFAMode == TwoFAMode.APP) TsmEnumUserTwofaDisableTwofaMode.APP else TsmEnumUserTwofaDisableTwofaMode.SMS
                        ui_origin = TsmEnumUserTwofaDisableUiOrigin.LOGIN
                    }
                )
            }
            .onUnauthorized(rethrowOnOtherCallbacks = true, errorData = {
                twoFAErrorMessageHandler!!.showError(2131952133)
            })
            .onApiErrorsWithErrors(rethrowOnOtherCallbacks = true, errorData = { _, allErrors ->
                allErrors.forEach { apiError ->
                    when (apiError.errorCode) {
                        // Each error in the list calls showError in turn: an invalid backup code
                        // shows the server's message, and any other code shows the generic string.
                        ErrorCode.INVALID_BACKUP_CODE -> twoFAErrorMessageHandler!!.showError(apiError.message)
                        else -> twoFAErrorMessageHandler!!.showError(R.string.generic_error_string)
                    }
                }
            })
            .onHttpError(rethrowOnOtherCallbacks = true, errorData = {
                twoFAErrorMessageHandler!!.showError(R.string.generic_error_string)
            })
            .onUnknownError(rethrowOnOtherCallbacks = true, errorData = {
                twoFAErrorMessageHandler!!.showError(R.string.generic_error_string)
            })
            .onStart {
                // Runs when the request starts, including a rebound one, so the button stays
                // disabled until an error re-enables it.
                analytics.track(TsmUserTwofaBackupFormSubmit())
                isDisableRequestInFlight = true
                binding.buttonLogIn.isEnabled = false
            }
            .onNext {
                // Success does not clear the in-flight flag, because the screen is replaced right
                // after.
                analytics.track(
                    TsmUserTwofaDisableSuccess().apply {
                        twofa_mode = if (authApiErrorData!!.twoFAMode == TwoFAMode.APP) TsmEnumUserTwofaDisableTwofaMode.APP else TsmEnumUserTwofaDisableTwofaMode.SMS
                        ui_origin = TsmEnumUserTwofaDisableUiOrigin.LOGIN
                    }
                )
                // The landing screen gets a title saying 2FA was disabled, plus true and five
                // nulls for its remaining parameters.
                val fragment = AuthLandingFragment.newInstance(getString(R.string.login_landing_disabled_2fa_title), true, null, null, null, null, null)
                // Pops every back-stack entry first, so Back cannot return to this form or the
                // login flow behind it.
                requireFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                // Replaces whatever is in the activity root with the landing fragment, using the
                // same enter and exit animations for both directions.
                requireFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_right, R.anim.exit_to_left)
                    .replace(R.id.galrotro_activity_root, fragment)
                    .commit()
            }
            .build()
    }

    /**
     * Inner so it can reach the fragment's binding and in-flight flag; showing an error also hands
     * control back to the user.
     */
    inner class TwoFAEmergencyDisableErrorMessageHandler(messageView: GalroTroTextView, scrollView: CardView?, handler: Handler) : TextViewMessageHandler(messageView, scrollView, handler) {
        override fun showError(errorText: String?) {
            super.showError(errorText)

            // Moves focus back to the code field so the user can correct it at once.
            binding.textBackupCode.requestFocus()
            // Clearing the flag and enabling the button here is what lets the user retry after a
            // failure.
            isDisableRequestInFlight = false
            binding.buttonLogIn.isEnabled = true
        }

        /**
         * Resolves the resource with the message view's context, then goes through the String
         * overload, so focus and the button are reset as well.
         */
        fun showError(@StringRes stringRes: Int) {
            showError(messageView.context.getString(stringRes))
        }

        /**
         * Success messages use the success card background; errors use the error card background
         * below.
         */
        override fun setMessageStyleMessage() {
            messageView.setBackgroundResource(R.drawable.message_card_success_background)
        }

        override fun setMessageStyleError() {
            messageView.setBackgroundResource(R.drawable.message_card_error_background)
        }
    }

    companion object
}
