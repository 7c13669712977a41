/*
 * Runs the second-factor step of login. It reads the auth error data, the email and the analytics
 * origins from the fragment arguments, fills in the screen for the two-factor mode, and submits
 * the code once the input view reports it complete. Submit and resend requests are bound through
 * rxBinder to callback id holders kept in the parcelable State, so onAfterCreateView can attach
 * new observers after the view is recreated. Both observers send failures to the inner message
 * handler, which shows the text, clears the digits and fades the spinner out. A successful submit
 * hands the access token and user to authController.
 */
package com.galrotro.android.ui.fragments.auth

import android.content.ClipDescription.MIMETYPE_TEXT_PLAIN
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView

import com.galrotro.android.R
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLoginController
import com.galrotro.android.dagger.injectors.AuthFragmentInjector
import com.galrotro.android.databinding.FragmentAuthTwoFaBinding
import com.galrotro.android.phoneverification.SgVerificationCodeInputView
import com.galrotro.android.rx.binder.RxBinder2
import com.galrotro.android.rx.binder.bind
import com.galrotro.android.rx.binder.rebind
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.animation.MultipleAnimator
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.android.ui.fragments.TopFragment
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.auth.TextViewMessageHandler
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.utilities.setUpScreenViewTracker
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.api.model.error.auth.AuthApiErrorData
import com.galrotro.api.model.response.ResendTwoFALoginResponse
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.auth.AuthResponse
import com.galrotro.domain.common.model.auth.TwoFAMode
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.domain.common.model.error.ErrorCode
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.java.tracker.TsmEnumUserLoginAccountType
import com.galrotro.java.tracker.TsmEnumUserLoginCredentialSource
import com.galrotro.java.tracker.TsmEnumUserLoginTwofaMode
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin
import com.galrotro.java.tracker.TsmEnumUserTwofaResendUiOrigin
import com.galrotro.java.tracker.TsmUserLoginError
import com.galrotro.java.tracker.TsmUserLoginSuccess
import com.galrotro.java.tracker.TsmUserTwofaResendError
import com.galrotro.java.tracker.TsmUserTwofaResendSubmit
import com.galrotro.java.tracker.TsmUserTwofaResendSuccess
import com.galrotro.java.tracker.TsmUserTwofaVerifyShow
import com.galrotro.java.tracker.TsmUserTwofaVerifySubmit

import javax.inject.Inject

import kotlinx.parcelize.Parcelize

/**
 * State carries the request callback ids and the analytics enums; AuthFragmentInjector supplies
 * the injected fields below through injectSelf.
 */
class AuthTwoFAFragment : TopFragment<AuthTwoFAFragment.State, AuthFragmentInjector>() {

    @Inject
    lateinit var apiV2: GalroTroApiV2
    @Inject
    lateinit var authController: AuthController
    @Inject
    lateinit var rxBinder: RxBinder2
    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory2
    @Inject
    lateinit var authLoginController: AuthLoginController

    lateinit var binding: FragmentAuthTwoFaBinding

    /**
     * Main-looper handler given to the message handler so its view updates run on the UI thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Built in onCreateCustomView. Every observer callback dereferences it with !!, so a callback
     * that ran before the view was created would throw.
     */
    private var twoFAVerificationErrorMessageHandler: TwoFAVerificationErrorMessageHandler? = null
    /**
     * The three origin, account type and credential source enums are matched by comparing each
     * constant's serializedName with the stored string. A missing key or an unmatched string
     * leaves the field null. For example, newInstance stores the literal "login" for the resend
     * origin, so that field becomes the constant whose serializedName is "login".
     */
    override fun createInitialState(): State = State(
        submitVerificationCodeCallbackHolder = RxBinder2.StateCallbackIdHolder(),
        resendTwoFAVerificationCodeCallbackHolder = RxBinder2.StateCallbackIdHolder(),
        input = null,
        tsmEnumUserLoginUiOrigin = TsmEnumUserLoginUiOrigin.fromSerializedName(requireArguments().getString(EXTRA_TSM_USER_LOGIN_UI_ORIGIN)),
        tsmEnumUserTwofaResendUiOrigin = requireArguments().getString(EXTRA_TSM_USER_TWO_FA_RESEND_UI_ORIGIN).let {
            TsmEnumUserTwofaResendUiOrigin.values().firstOrNull { origin -> origin.serializedName.equals(it) }
        },
        tsmEnumUserLoginAccountType = requireArguments().getString(EXTRA_TSM_USER_LOGIN_ACCOUNT_TYPE).let {
            TsmEnumUserLoginAccountType.values().firstOrNull { accountType -> accountType.serializedName.equals(it) }
        },
        tsmEnumUserLoginCredentialSource = requireArguments().getString(EXTRA_TSM_USER_LOGIN_CREDENTIAL_SOURCE).let {
            TsmEnumUserLoginCredentialSource.values().firstOrNull { source -> source.serializedName.equals(it) }
        }
    )

    /**
     * Public because AuthTwoFAFragmentMenuItemClickListener copies it and email into the backup
     * code fragment's arguments. onCreateCustomView dereferences it and its user with !!, so the
     * argument must be present with a non-null user.
     */
    var authApiErrorData: AuthApiErrorData? = null
    var email: String? = null

    override fun injectSelf(authFragmentInjector: AuthFragmentInjector) {
        authFragmentInjector.inject(this@AuthTwoFAFragment)
    }

    /**
     * Fills authApiErrorData and email from the arguments; onCreateCustomView and the observers
     * read both of them.
     */
    override fun onCreate() {
        setUpScreenViewTracker {
            analytics.track(TsmUserTwofaVerifyShow())
        }

        authApiErrorData = requireArguments().getParcelable(EXTRA_AUTH_API_ERROR_DATA)
        email = requireArguments().getString(EXTRA_EMAIL)
    }

    override fun onCreateCustomView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View {
        binding = FragmentAuthTwoFaBinding.inflate(
            inflater,
            parent,
            false,
        )

        // Any tap sends a resend request, even in APP mode where the button is not made visible
        // below.
        binding.resendSmsVerification.setOnClickListener { resendTwoFAVerificationCode() }

        setUpNavigationToolbar(
            binding.toolbar,
            R.string.auth_continue,
            null,
            R.menu.menu_two_fa,
            AuthTwoFAFragmentMenuItemClickListener(fragment = this),
        )

        // The last argument is true only when the account type parsed from the arguments is
        // FACEBOOK; a null type counts as false.
        binding.userInfo.setData(
            authApiErrorData!!.user!!,
            email,
            (fragmentState as State).tsmEnumUserLoginAccountType == TsmEnumUserLoginAccountType.FACEBOOK
        )

        binding.verificationCode.setListener(verificationCodeListener)

        // Posted so the keyboard is requested once the input view is attached, rather than while
        // it is still being inflated.
        binding.verificationCode.post {
            KeyboardUtils.showKeyboard(binding.verificationCode)
        }

        // Copy/paste sms code support
        registerForContextMenu(binding.verificationCode)

        // Must exist before any request completes, because the submit and resend observers call it
        // through !!.
        twoFAVerificationErrorMessageHandler = TwoFAVerificationErrorMessageHandler(
            errorView = binding.errorView.error,
            contents = binding.contents,
            handler = handler
        )

        // APP gets the authenticator-app texts and leaves the resend button as the layout defines
        // it. SMS and every other mode show the resend button and put the last four phone digits
        // into the description.
        when (authApiErrorData!!.twoFAMode) {
            TwoFAMode.APP -> {
                binding.enterVerificationHeader.setText(R.string.auth_verify_method_auth_app)
                binding.enterVerificationDescription.setText(R.string.auth_verify_description_auth_app)
            }

            TwoFAMode.SMS -> {
                binding.resendSmsVerification.visibility = View.VISIBLE
                binding.enterVerificationHeader.setText(R.string.auth_verify_method_sms)
                binding.enterVerificationDescription.text = getString(
                    R.string.auth_verify_description_sms,
                    authApiErrorData!!.twoFAPhoneNumberLastFour
                )
            }

            else -> {
                binding.resendSmsVerification.visibility = View.VISIBLE
                binding.enterVerificationHeader.setText(R.string.auth_verify_method_sms)
                binding.enterVerificationDescription.text = getString(
                    R.string.auth_verify_description_sms,
                    authApiErrorData!!.twoFAPhoneNumberLastFour
                )
            }
        }

        return binding.rootView
    }

    /**
     * Partial input is ignored. On a complete code it saves the code in State and calls
     * loginTwoFactor with the login token. The call is bound to the submit callback holder, so a
     * result that arrives while the view is being recreated can be delivered to the observer
     * attached in onAfterCreateView.
     */
    private val verificationCodeListener = object : SgVerificationCodeInputView.VerificationCodeInputViewListener {
        override fun onIncompleteVerificationCode() = Unit

        override fun onVerificationCodeInputComplete(code: String) {
            fragmentState.input = ProtectedString(code)

            authLoginController.loginTwoFactor(
                authApiErrorData!!.loginToken!!,
                fragmentState.input!!
            ).toObservable()
                .observeOn(rxSchedulerFactory.main())
                .compose(
                    rxBinder.bind(
                        this@AuthTwoFAFragment,
                        fragmentState.submitVerificationCodeCallbackHolder!!,
                    )
                ).subscribe(createSubmitTwoFACodeObserver())
        }
    }

    /**
     * An id other than -1 means a request was bound earlier and may still be pending. rebind hands
     * back that stream, and it is given a new observer built the same way as the original, so the
     * UI reacts to a result that arrives after recreation.
     */
    override fun onAfterCreateView(fragmentCreationState: BaseGalroTroFragment.FragmentCreationState, state: Bundle?) {
        // Pending requests are only re-attached for the third creation state
        if (fragmentCreationState.ordinal == 2) {
            when {
                fragmentState.submitVerificationCodeCallbackHolder!!.id != -1 -> {
                    // recreate callback
                    rxBinder.rebind(
                        this@AuthTwoFAFragment,
                        fragmentState.submitVerificationCodeCallbackHolder!!
                    ).observeOn(rxSchedulerFactory.main())
                        .subscribe(createSubmitTwoFACodeObserver())
                }
            }

            when {
                fragmentState.resendTwoFAVerificationCodeCallbackHolder!!.id != -1 -> {
                    // recreate callback
                    rxBinder.rebind(
                        this@AuthTwoFAFragment,
                        fragmentState.resendTwoFAVerificationCodeCallbackHolder!!
                    ).observeOn(rxSchedulerFactory.main())
                        .subscribe(createResendTwoFAVerificationCodeObserver())
                }
            }
        }
    }

    /**
     * Keeps the soft keyboard from staying open over the next screen.
     */
    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideKeyboard(binding.verificationCode, true)
    }

    /**
     * Builds the observer for the submit request. Each error kind gets its own callback, onStart
     * puts the screen into its loading look, and onNext records the login. Every failure path goes
     * through the message handler, which restores the input and hides the spinner.
     */
    fun createSubmitTwoFACodeObserver(): GalroTroSubscriber2<Any> {
        val builder = GalroTroSubscriber2.builder(TAG, logger, ApiErrorsResponseApiError::class.java)

        // Login errors are tracked as SMS only when the mode is exactly SMS; any other mode is
        // reported as APP, even though the screen shows the SMS texts for those modes.
        builder.onAnalyticsError { code: Int?, reason: String? ->
            analytics.track(
                TsmUserLoginError(
                    code?.toLong(),
                    reason.toString(),
                ).apply {
                    account_type = (fragmentState as State).tsmEnumUserLoginAccountType!!
                    credential_source = (fragmentState as State).tsmEnumUserLoginCredentialSource!!
                    twofa_mode = when (authApiErrorData!!.twoFAMode == TwoFAMode.SMS) {
                        true -> TsmEnumUserLoginTwofaMode.SMS
                        false -> TsmEnumUserLoginTwofaMode.APP
                    }
                    account_type = (fragmentState as State).tsmEnumUserLoginAccountType!!
                    credential_source = (fragmentState as State).tsmEnumUserLoginCredentialSource!!
                }
            )
        }

        // 401
        builder.onUnauthorized({
            twoFAVerificationErrorMessageHandler!!
            // A 401 shows the expired-session message through FragmentUtils. Unlike the other
            // failure paths, it does not clear the digits or fade the spinner.
            FragmentUtils.showError(this@AuthTwoFAFragment, R.string.auth_error_expired_session)
        }, true)

        // Each error in the list is handled on its own. INVALID_TWO_FA_CODE shows its message
        // inline; any other code calls onUnknownError. A response with one invalid-code error and
        // one other error therefore shows the inline message and then the general error.
        builder.onApiErrorsWithErrors({ _, errors: List<ApiError> ->
            errors.forEach {
                when (it.errorCode) {
                    ErrorCode.INVALID_TWO_FA_CODE -> twoFAVerificationErrorMessageHandler!!.showError(it.message)
                    else -> twoFAVerificationErrorMessageHandler!!.onUnknownError()
                }
            }
        }, true)

        // HTTP failures and any other throwable both reach the general error path. onStart then
        // tracks the submit and dims the input while the spinner fades in.
        val startedBuilder = builder
            .onHttpError({ twoFAVerificationErrorMessageHandler!!.onUnknownError() }, true)
            .onUnknownError(true) { _: Throwable ->
                twoFAVerificationErrorMessageHandler!!.onUnknownError()
            }
            .onStart {
                analytics.track(TsmUserTwofaVerifySubmit())

                // The spinner is set transparent before it is made visible, so the chained
                // animation fades it in instead of letting it appear at full opacity.
                binding.loading.alpha = 0f
                binding.loading.visibility = View.VISIBLE
                MultipleAnimator(binding.verificationCode).apply {
                    alpha(0.2f)
                    chainAnimationWith(binding.loading)
                    alpha(1f)
                }
            }

        // The result is cast without a check to a Pair of AuthResponse and AuthUser; that shape
        // has to match what loginTwoFactor emits. The input and spinner are left as they are, and
        // setAuthCredentials receives the token and user.
        startedBuilder.onNext { result ->
            val (authResponse, authUser) = result as Pair<AuthResponse, AuthUser>
            analytics.track(
                TsmUserLoginSuccess(
                    (fragmentState as State).tsmEnumUserLoginAccountType!!,
                    (fragmentState as State).tsmEnumUserLoginCredentialSource!!,
                ).apply {
                    ui_origin = (fragmentState as State).tsmEnumUserLoginUiOrigin
                    twofa_mode = when (authApiErrorData!!.twoFAMode == TwoFAMode.SMS) {
                        true -> TsmEnumUserLoginTwofaMode.SMS
                        false -> TsmEnumUserLoginTwofaMode.APP
                    }
                }
            )
            authController.setAuthCredentials(
                authResponse.accessToken,
                authUser,
            )
        }

        return startedBuilder.build()
    }

    /**
     * Passes loginToken without a null check and binds the call to the resend holder, so
     * onAfterCreateView can reattach it after recreation.
     */
    private fun resendTwoFAVerificationCode() {
        apiV2.resendTwoFAVerificationCode(
            authApiErrorData!!.loginToken
        ).toObservable()
            .observeOn(rxSchedulerFactory.main())
            .compose(
                rxBinder.bind(
                    this@AuthTwoFAFragment,
                    fragmentState.resendTwoFAVerificationCodeCallbackHolder!!,
                )
            ).subscribe(createResendTwoFAVerificationCodeObserver())
    }

    /**
     * Every failure kind, including a 401, leads to the same general error and input reset. Only
     * the outcome of onNext depends on the response.
     */
    fun createResendTwoFAVerificationCodeObserver(): GalroTroSubscriber2<Any> {
        val builder = GalroTroSubscriber2.builder(TAG, logger, ApiErrorsResponseApiError::class.java)

        builder.onAnalyticsError { code: Int?, message: String? ->
            analytics.track(
                TsmUserTwofaResendError().apply {
                    this.ui_origin = fragmentState.tsmEnumUserTwofaResendUiOrigin
                    error_code = code?.toLong()
                    error_message = message
                }
            )
        }

        // 401
        builder.onUnauthorized({ twoFAVerificationErrorMessageHandler!!.onUnknownError() }, true)

        builder.onApiErrorsWithErrors({ twoFAVerificationErrorMessageHandler!!.onUnknownError() }, true)

        val startedBuilder = builder
            .onHttpError({ twoFAVerificationErrorMessageHandler!!.onUnknownError() }, true)
            .onUnknownError(true) { _: Throwable ->
                twoFAVerificationErrorMessageHandler!!.onUnknownError()
            }
            .onStart {
                analytics.track(TsmUserTwofaResendSubmit().apply {
                    ui_origin = fragmentState.tsmEnumUserTwofaResendUiOrigin
                })
            }

        // When resent is true, the resend is tracked and a notice with the last four phone digits
        // is shown. When it is false, a failed-resend notice is shown instead. Both go through
        // showMessage, not showError, so the entered digits stay as they are.
        startedBuilder.onNext { result ->
            val response = result as ResendTwoFALoginResponse
            when (response.resent) {
                true -> {
                    analytics.track(
                        TsmUserTwofaResendSuccess().apply {
                            ui_origin = fragmentState.tsmEnumUserTwofaResendUiOrigin
                        }
                    )
                    val messageHandler = twoFAVerificationErrorMessageHandler!!
                    messageHandler.showMessage(
                        getString(
                            R.string.auth_two_fa_verification_code_resent,
                            authApiErrorData!!.twoFAPhoneNumberLastFour
                        )
                    )
                }

                false -> {
                    val messageHandler = twoFAVerificationErrorMessageHandler!!
                    messageHandler.showMessage(messageHandler.messageView.context.getString(R.string.auth_error_failed_resend))
                }
            }
        }

        return startedBuilder.build()
    }

    /**
     * The paste item is offered only when the clipboard holds a primary clip whose description
     * includes text/plain.
     */
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)

        val clipboard = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        if (clipboard.hasPrimaryClip() && clipboard.primaryClipDescription!!.hasMimeType(MIMETYPE_TEXT_PLAIN)) {
            requireActivity().menuInflater.inflate(R.menu.menu_auth_paste, menu)
        }
    }

    /**
     * The clipboard is checked again because it can change after the menu opens. code is set only
     * from the text of the first item of a plain-text clip, and setInputDigits then requires it to
     * be non-null.
     */
    override fun onContextItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionPaste) {
            val clipboard = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            var code: String? = null

            if (clipboard.hasPrimaryClip() && clipboard.primaryClipDescription!!.hasMimeType(MIMETYPE_TEXT_PLAIN)) {
                code = clipboard.primaryClip!!.getItemAt(0).text.toString()
            }

            binding.verificationCode.setInputDigits(code!!)
            return true
        }

        return super.onContextItemSelected(item)
    }

    /**
     * Inner so it can reach binding, which lets it reset the code input and spinner whenever an
     * error is shown. The two style overrides choose the background for error text and for notice
     * text.
     */
    inner class TwoFAVerificationErrorMessageHandler(
        errorView: GalroTroTextView,
        contents: CardView,
        handler: Handler
    ) : TextViewMessageHandler(errorView, contents, handler) {
        override fun setMessageStyleError() {
            messageTextView.setBackgroundResource(R.drawable.bg_auth_error)
        }

        override fun setMessageStyleMessage() {
            messageTextView.setBackgroundResource(R.drawable.bg_auth_msg)
        }

        /**
         * After the base class shows the text, each digit is set to an empty string. The input
         * then fades back to full opacity and the spinner to 0. The spinner becomes GONE only when
         * the animation ends, so it stays in the layout while it fades.
         */
        override fun showError(message: String?) {
            super.showError(message)

            binding.verificationCode.inputDigits.forEach {
                binding.verificationCode.setInputDigitValue(
                    it,
                    "",
                )
            }

            MultipleAnimator(binding.verificationCode).apply {
                alpha(1f)
                chainAnimationWith(binding.loading)
                alpha(0f)
                withEndAction {
                    binding.loading.visibility = View.GONE
                }
            }
        }

        /**
         * Unlike showError, this does not use the inline view. It also clears the digits, restores
         * the input's opacity and fades the spinner out.
         */
        fun onUnknownError() {
            FragmentUtils.showError(this@AuthTwoFAFragment, R.string.auth_error_general)

            binding.verificationCode.inputDigits.forEach {
                binding.verificationCode.setInputDigitValue(
                    it,
                    "",
                )
            }

            MultipleAnimator(binding.verificationCode).apply {
                alpha(1f)
                chainAnimationWith(binding.loading)
                alpha(0f)
                withEndAction {
                    binding.loading.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Parcelable so it can be written to a Bundle, which keeps the callback ids and enums across
     * recreation. input is the only mutable field; the code listener replaces it on each complete
     * code.
     */
    @Parcelize
    data class State(
        val submitVerificationCodeCallbackHolder: RxBinder2.StateCallbackIdHolder?,
        val resendTwoFAVerificationCodeCallbackHolder: RxBinder2.StateCallbackIdHolder?,
        var input: ProtectedString?,
        val tsmEnumUserLoginUiOrigin: TsmEnumUserLoginUiOrigin?,
        val tsmEnumUserTwofaResendUiOrigin: TsmEnumUserTwofaResendUiOrigin?,
        val tsmEnumUserLoginAccountType: TsmEnumUserLoginAccountType?,
        val tsmEnumUserLoginCredentialSource: TsmEnumUserLoginCredentialSource?,
    ) : Parcelable

    companion object {

        private const val TAG: String = "AuthTwoFAFragment"

        /**
         * AuthTwoFAFragmentMenuItemClickListener repeats these key strings as literals. Renaming a
         * key here without changing it there would leave the backup code fragment without those
         * arguments.
         */
        private const val EXTRA_AUTH_API_ERROR_DATA: String = "com.galrotro.android.extraKeys.AUTH_API_ERROR_DATA"
        private const val EXTRA_EMAIL: String = "com.galrotro.android.extraKeys.EMAIL"
        private const val EXTRA_TSM_USER_LOGIN_UI_ORIGIN: String = "com.galrotro.android.extraKeys.TSM_USER_LOGIN_UI_ORIGIN"
        private const val EXTRA_TSM_USER_TWO_FA_RESEND_UI_ORIGIN: String = "com.galrotro.android.extraKeys.TSM_USER_TWO_FA_RESEND_UI_ORIGIN"
        private const val EXTRA_TSM_USER_LOGIN_ACCOUNT_TYPE: String = "com.galrotro.android.extraKeys.TSM_USER_LOGIN_ACCOUNT_TYPE"
        private const val EXTRA_TSM_USER_LOGIN_CREDENTIAL_SOURCE: String = "com.galrotro.android.extraKeys.TSM_USER_LOGIN_CREDENTIAL_SOURCE"

        /**
         * authApiErrorData is declared nullable, but the view setup dereferences it and its user
         * with !!. A null login UI origin goes through toSerializedName, while the account type
         * and credential source must be non-null.
         */
        fun newInstance(
            authApiErrorData: AuthApiErrorData?,
            email: String?,
            tsmEnumUserLoginUiOrigin: TsmEnumUserLoginUiOrigin?,
            tsmEnumUserLoginAccountType: TsmEnumUserLoginAccountType,
            tsmEnumUserLoginCredentialSource: TsmEnumUserLoginCredentialSource,
        ): AuthTwoFAFragment {
            val fragment = AuthTwoFAFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(EXTRA_AUTH_API_ERROR_DATA, authApiErrorData)
                putString(EXTRA_EMAIL, email)
                putString(EXTRA_TSM_USER_TWO_FA_RESEND_UI_ORIGIN, "login")
                putString(EXTRA_TSM_USER_LOGIN_UI_ORIGIN, TsmEnumUserLoginUiOrigin.toSerializedName(tsmEnumUserLoginUiOrigin))
                putString(EXTRA_TSM_USER_LOGIN_ACCOUNT_TYPE, tsmEnumUserLoginAccountType.serializedName)
                putString(EXTRA_TSM_USER_LOGIN_CREDENTIAL_SOURCE, tsmEnumUserLoginCredentialSource.serializedName)
            }
            return fragment
        }
    }
}
