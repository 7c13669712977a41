/*
 * Drives an email-and-password login screen: it wires key, editor and click listeners so Enter
 * moves focus from email to password and then submits, and it keeps the login button enabled only
 * while both fields hold text. Submitting copies the sanitized email and protected password into
 * the parcelable AuthLoginFragmentState. It then starts the login request through RxBinder2, bound
 * to a callback holder kept in that state. Because of those holders, onResume can reattach the
 * login, smart-lock and one-time-password requests after the fragment is recreated. finishLogin
 * either hands the access token and user to AuthController or, when two-factor error data sits in
 * the state, replaces this screen with AuthTwoFAFragment. Instances should come from newInstance,
 * because createInitialState and onResume call requireArguments, which throws when no arguments
 * bundle is set.
 */
package com.galrotro.android.ui.fragments.auth

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doOnTextChanged
import androidx.transition.TransitionManager
import com.google.android.gms.auth.api.credentials.Credential
import com.galrotro.android.R
import com.galrotro.android.auth.OneTimePasswordClientSaver
import com.galrotro.android.common.NoopTextWatcher
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLoginController
import com.galrotro.android.dagger.injectors.AuthFragmentInjector
import com.galrotro.android.databinding.FragmentAuthLoginBinding
import com.galrotro.android.rx.binder.RxBinder2
import com.galrotro.android.rx.binder.bind
import com.galrotro.android.rx.binder.isNotNone
import com.galrotro.android.rx.binder.rebind
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.fragments.TopFragment
import com.galrotro.android.ui.utilities.EditTextUtils
import com.galrotro.android.ui.util.InputUtils
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.auth.TextViewMessageHandler
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.utilities.preferences.Preferences
import com.galrotro.android.utilities.setUpScreenViewTracker
import com.galrotro.android.utilities.smartlock.SmartLockController
import com.galrotro.android.utilities.smartlock.SmartLockCredentialFactory
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.api.model.error.auth.AuthApiErrorData
import com.galrotro.api.model.error.auth.AuthErrorsResponseApiError
import com.galrotro.api.model.response.OneTimePasswordResponse
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.constraint.isNullOrEmpty
import com.galrotro.domain.common.model.auth.AuthResponse
import com.galrotro.domain.common.model.error.ErrorCode
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.java.tracker.TsmEnumUserAuthUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginAccountType
import com.galrotro.java.tracker.TsmEnumUserLoginCredentialSource
import com.galrotro.java.tracker.TsmEnumUserLoginItemItemType
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin
import com.galrotro.java.tracker.TsmUserLoginItemClick
import com.galrotro.java.tracker.TsmUserLoginShow
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * State lives in the immutable AuthLoginFragmentState, so every change in this class replaces
 * fragmentState with a copy instead of mutating fields.
 */
class AuthLoginFragment : TopFragment<AuthLoginFragment.AuthLoginFragmentState, AuthFragmentInjector>() {
    lateinit var binding: FragmentAuthLoginBinding
    lateinit var loginMessageHandler: LoginMessageHandler
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment; it
     * is passed only to LoginMessageHandler.
     */
    private val handler = Handler()

    @Inject lateinit var rxBinder: RxBinder2
    @Inject lateinit var authLoginController: AuthLoginController
    @Inject lateinit var rxSched: RxSchedulerFactory2
    @Inject lateinit var apiV2: GalroTroApiV2
    @Inject lateinit var preferences: Preferences
    @Inject lateinit var smartLockController: SmartLockController
    @Inject lateinit var smartLockCredentialFactory: SmartLockCredentialFactory
    @Inject lateinit var authController: AuthController

    override fun injectSelf(authFragmentInjector: AuthFragmentInjector) {
        authFragmentInjector.inject(this)
    }

    override fun onCreateCustomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAuthLoginBinding.inflate(inflater, container, false)

        // IME GO submits only when the email field has text; returning false otherwise lets the
        // platform apply its default editor action.
        binding.textEmail.setOnEditorActionListener { view, actionId, _ ->
            when {
                actionId == EditorInfo.IME_ACTION_GO && view.text.isNotEmpty() -> {
                    submitEnteredCredentials()
                    true
                }
                else -> false
            }
        }

        // Mirrors each email edit into fragmentState.email, so the typed address survives
        // recreation even before submission.
        binding.textEmail.addTextChangedListener(emailTextChangedListener)

        binding.typePasswordButton.setOnClickListener {
            onTypePasswordClicked()
        }

        binding.buttonForgotPassword.setOnClickListener {
            analytics.track(TsmUserLoginItemClick(TsmEnumUserLoginItemItemType.FORGOT_PASSWORD))
        }

        binding.loginButton.setOnClickListener {
            submitEnteredCredentials()
        }

        // The instant-login button records its analytics click and then reveals the password entry
        // the same way typePasswordButton does.
        binding.buttonInstantLogin.setOnClickListener {
            analytics.track(TsmUserLoginItemClick(TsmEnumUserLoginItemItemType.INSTANT_LOGIN_MODE))
            onTypePasswordClicked()
        }

        // Requests a one-time password for the current email and delivers the result to a fresh
        // instantLinkObserver on the main scheduler.
        binding.buttonResendInstantLink.setOnClickListener {
            analytics.track(TsmUserLoginItemClick(TsmEnumUserLoginItemItemType.EMAIL_PASSWORD_MODE))
            binding.typePasswordButton.setVisibility(View.VISIBLE)

            submitOneTimePasswordObservable()
                .observeOn(rxSched.main())
                .subscribe(instantLinkObserver)
        }

        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }

        // Both fields feed the same recompute, so the login button's enabled state always reflects
        // the latest text in the pair.
        binding.textEmail.doOnTextChanged { _, _, _, _ ->
            onEmailOrPasswordTextChanged()
        }

        binding.textPassword.doOnTextChanged { _, _, _, _ ->
            onEmailOrPasswordTextChanged()
        }

        // set focus on proper view when user hits enter key
        binding.textEmail.setOnKeyListener { _, _, event ->
            // key listeners fire for both press and release; only act on release
            if ((event.keyCode == KeyEvent.KEYCODE_ENTER || event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER) && event.action == KeyEvent.ACTION_UP) {
                // Enter on the email field moves focus (and keyboard) rather than submitting;
                // submitting from the keyboard happens on the password field.
                updateFocus()
                return@setOnKeyListener true
            }
            false
        }

        binding.textPassword.setOnKeyListener { _, _, event ->
            // key listeners fire for both press and release; only act on release
            if ((event.keyCode == KeyEvent.KEYCODE_ENTER || event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER) && event.action == KeyEvent.ACTION_UP) {
                submitEnteredCredentials()
                return@setOnKeyListener true
            }
            false
        }

        binding.emailEntryContents.setOnClickListener {
            updateFocus()
        }

        // Built after binding so its error view and container exist; its showError overloads also
        // call setStateReady, re-enabling input after any error.
        loginMessageHandler = LoginMessageHandler(
            binding.errorInclude.error,
            binding.emailEntryContents,
            handler
        )

        return binding.rootView
    }

    /**
     * Prefills the email passed in the arguments, then reattaches to any requests still pending.
     */
    override fun onResume() {
        super.onResume()

        // The key is present only when newInstance got a non-empty email. It is removed once read,
        // so the argument email is written into the field only on the first resume.
        val email = requireArguments().getString("com.galrotro.android.extraKeys.AUTH_PREFILLED_EMAIL")
        requireArguments().remove("com.galrotro.android.extraKeys.AUTH_PREFILLED_EMAIL")
        if (email.isNotNullOrEmpty()) {
            binding.textEmail.setText(email)
            updateFocus()
        } else if (binding.textEmail.text.toString().isEmpty()) {
            setStateReady()
        } else {
            updateFocus()
        }

        // A holder marked as not none means a login request was bound before the fragment was torn
        // down, so it is rebound here to deliver its outcome to a new loginObserver.
        if (fragmentState.pendingLoginStateCallbackIdHolder.isNotNone) {
            rxBinder.rebind(this, fragmentState.pendingLoginStateCallbackIdHolder)
                .observeOn(rxSched.main())
                .subscribe(loginObserver)
        }

        // The smart-lock holder is checked by raw id, with -1 taken as "nothing pending", before
        // the save result is reattached.
        if (fragmentState.pendingSmartLockStateCallbackIdHolder.id != -1) {
            rxBinder.rebind(this, fragmentState.pendingSmartLockStateCallbackIdHolder)
                .observeOn(rxSched.main())
                .subscribe(smartLockObserver)
        }

        // Reattaches a one-time-password request still in flight; rebind is given no observeOn
        // here, unlike the two rebinds above.
        if (fragmentState.instantLinkStateCallbackHolder.isNotNone) {
            rxBinder.rebind(this, fragmentState.instantLinkStateCallbackHolder)
                .subscribe(instantLinkObserver)
        }
    }

    override fun onStart() {
        super.onStart()
        // Every start, including a return from the two-factor screen, logs a screen view and a
        // login-show event carrying the stored login UI origin.
        analytics.trackFragmentOnStartAsScreen("Log In View", null)
        analytics.track(
            TsmUserLoginShow().apply {
                ui_origin = fragmentState.tsmEnumUserLoginUiOrigin
            }
        )
    }

    /**
     * Swaps the instant-link panel for the password panel with an animated transition and raises
     * the keyboard on whichever field still needs input.
     */
    fun onTypePasswordClicked() {
        binding.emailWrap.isErrorEnabled = false

        // beginDelayedTransition must run before the visibility changes so that the framework
        // animates the swap between the two panels.
        TransitionManager.beginDelayedTransition(binding.rootView, null)
        binding.instantLinkTypePasswordWrap.visibility = View.GONE
        binding.typePasswordWrap.visibility = View.VISIBLE

        val email = InputUtils.getSanitizedInputValue(binding.textEmail)

        // An empty email sends the keyboard to the email field first; otherwise the user is taken
        // straight to the password.
        if (email.isNullOrEmpty()) {
            binding.textEmail.post {
                KeyboardUtils.showKeyboard(binding.textEmail)
            }
        } else {
            binding.textPassword.post {
                KeyboardUtils.showKeyboard(binding.textPassword)
            }
        }
    }

    /**
     * Enables the login button only when both the email and password fields have text.
     */
    internal fun onEmailOrPasswordTextChanged() {
        binding.emailWrap.isErrorEnabled = false
        binding.loginButton.isEnabled = !binding.emailWrap.editText?.text.isNullOrEmpty() &&
            !binding.passwordWrap.editText?.text.isNullOrEmpty()
    }

    /**
     * While a one-time-password request is loading, both the instant-login and the login buttons
     * are disabled so a second request cannot start.
     */
    internal fun setInstantLinkLoading(isLoading: Boolean, @StringRes buttonText: Int) {
        binding.buttonInstantLogin.isEnabled = !isLoading
        binding.buttonInstantLogin.setText(buttonText)
        binding.loginButton.isEnabled = !isLoading
    }

    /**
     * Reverses disableLoginInputViews, including re-adding the email watcher that method removed,
     * then moves focus to the first empty field.
     */
    fun setStateReady() {
        binding.textEmail.isEnabled = true
        binding.textEmail.addTextChangedListener(emailTextChangedListener)
        binding.textPassword.isEnabled = true
        binding.loginButton.isEnabled = true
        binding.loginButton.setText(R.string.continue_txt)

        updateFocus()
    }

    fun submitEnteredCredentials() {
        analytics.track(TsmUserLoginItemClick(TsmEnumUserLoginItemItemType.CONTINUE_WITH_PASSWORD))

        // The state is updated before validation, so the entered values persist even when an empty
        // field stops the request.
        fragmentState = fragmentState.copy(
            email = InputUtils.getSanitizedInputValue(binding.textEmail),
            password = EditTextUtils.getProtectedText(binding.textPassword)
        )

        val email = fragmentState.email
        val password = fragmentState.password

        when {
            // Email is checked before password, so with both empty only the email-required message
            // appears; showError also resets the screen to ready.
            email.isNullOrEmpty() -> loginMessageHandler.showError(R.string.error_email_required)
            password.isNullOrEmpty() -> loginMessageHandler.showError(R.string.error_password_required)
            else -> {
                // The request is bound through pendingLoginStateCallbackIdHolder, which is what
                // lets onResume find and rebind it after recreation.
                authLoginController.loginEmailPassword(email, password!!)
                    .toObservable()
                    .compose(rxBinder.bind(this, fragmentState.pendingLoginStateCallbackIdHolder))
                    .observeOn(rxSched.main())
                    .subscribe(loginObserver)
            }
        }
    }

    /**
     * The call runs on the api scheduler; OneTimePasswordClientSaver receives the response on the
     * main scheduler before subscribers do, and binding to instantLinkStateCallbackHolder lets
     * onResume reattach it.
     */
    fun submitOneTimePasswordObservable(): Observable<*> {
        return apiV2.apiService.oneTimePassword(InputUtils.getSanitizedInputValue(binding.textEmail))
            .subscribeOn(rxSched.api())
            .observeOn(rxSched.main())
            .doOnSuccess(OneTimePasswordClientSaver(preferences))
            .toObservable()
            .compose(rxBinder.bind(this, fragmentState.instantLinkStateCallbackHolder))
    }

    /**
     * Requires fragmentState.email to be non-null, since the !! throws otherwise; the password may
     * be null and is passed through as such.
     */
    internal fun saveSmartLock() {
        val credential = smartLockCredentialFactory.createCredential(
            Credential.Builder(fragmentState.email!!)
                .setPassword(fragmentState.password?.value)
                .build()
        )
        smartLockController.saveCredential(credential)
            .compose(rxBinder.applySchedulers())
            .compose(rxBinder.bind(this, fragmentState.pendingSmartLockStateCallbackIdHolder))
            .subscribe(smartLockObserver)
    }

    /**
     * A getter, so each access builds a new observer; error and completion both end in
     * finishLogin, which means a failed credential save never blocks login.
     */
    private val smartLockObserver: DisposableObserver<Any>
        get() = object : DisposableObserver<Any>() {
            override fun onNext(result: Any) {
            }

            override fun onError(e: Throwable) {
                finishLogin()
            }

            override fun onComplete() {
                finishLogin()
            }
        }

    /**
     * Also built anew on every access, so each subscribe or rebind gets its own subscriber. Each
     * listed error code has its own handler, and onNext expects the emitted item to be a Pair of
     * AuthResponse and nullable AuthUser.
     */
    val loginObserver: GalroTroSubscriber2<Any>
        get() = GalroTroSubscriber2.builder("AuthLoginFragment", logger, AuthErrorsResponseApiError::class.java)
            .onAnalyticsError(AuthLoginFragmentLoginObserver1(this))
            .onAnalyticsError(AuthLoginFragmentLoginObserver2(this))
            .onAnalyticsError(AuthLoginFragmentLoginObserver3(this))
            .onErrorCode(ErrorCode.BAD_USER_CREDENTIALS, AuthLoginFragmentLoginObserver4(this))
            .onErrorCode(ErrorCode.MAGIC_LINK_REQUIRED, AuthLoginFragmentLoginObserver5(this))
            .onErrorCode(ErrorCode.TWO_FA_CODE_REQUIRED, AuthLoginFragmentLoginObserver6(this))
            .onApiErrorsWithErrors({ body, errors ->
                AuthLoginFragmentLoginObserver7(this).invoke(body as AuthErrorsResponseApiError, errors)
            }, true)
            .onStart(AuthLoginFragmentLoginObserver8(this))
            .onNext { AuthLoginFragmentLoginObserver9(this).invoke(it as Pair<AuthResponse, AuthUser?>) }
            .onError(true, AuthLoginFragmentLoginObserver10(this))
            .build()

    /**
     * Either stores the credentials or opens the two-factor step, depending on whether
     * authApiErrorData is present in the state.
     */
    fun finishLogin() {
        when (val authApiErrorData = fragmentState.authApiErrorData) {
            null -> {
                // Both arguments come from state and may be null if no successful login response
                // was stored.
                authController.setAuthCredentials(
                    fragmentState.authResponse?.accessToken,
                    fragmentState.authUser
                )
            }
            else -> {
                val fragment = AuthTwoFAFragment.newInstance(
                    authApiErrorData,
                    fragmentState.email,
                    fragmentState.tsmEnumUserLoginUiOrigin,
                    TsmEnumUserLoginAccountType.EMAIL,
                    TsmEnumUserLoginCredentialSource.MANUAL_INPUT
                )

                val ft = parentFragmentManager.beginTransaction()
                // Replacing the container and adding to the back stack lets the back button return
                // to this login screen.
                ft.replace(R.id.fragment_container, fragment, "AuthTFAFragment")
                ft.addToBackStack(null)
                ft.commit()

                // Clearing the error data means a later finishLogin call, such as from
                // onActivityResult or a smart-lock callback, takes the credential branch instead
                // of opening a second two-factor screen.
                fragmentState = fragmentState.copy(
                    authApiErrorData = null
                )
            }
        }
    }

    /**
     * Built fresh on each access, like loginObserver; USER_NOT_FOUND has a dedicated handler, and
     * onNext expects a OneTimePasswordResponse.
     */
    val instantLinkObserver: GalroTroSubscriber2<Any>
        get() = GalroTroSubscriber2.builder("AuthLoginFragment", logger, AuthErrorsResponseApiError::class.java)
            .onErrorCode(ErrorCode.USER_NOT_FOUND, AuthLoginFragmentGetInstantLinkObserver1(this))
            .onApiErrorsWithErrors({ body, errors ->
                AuthLoginFragmentGetInstantLinkObserver2(this).invoke(body as AuthErrorsResponseApiError, errors)
            }, true)
            .onStart(AuthLoginFragmentInstantLinkObserver6(this))
            .onNext { AuthLoginFragmentGetInstantLinkObserver4(this).invoke(it as OneTimePasswordResponse) }
            .onError(true, AuthLoginFragmentGetInstantLinkObserver5(this))
            .onEnd(AuthLoginFragmentGetInstantLinkObserver3(this))
            .build()

    /**
     * Gives the shared text-view message handler the auth screen's backgrounds and makes every
     * error return the form to its ready state.
     */
    inner class LoginMessageHandler(
        view: GalroTroTextView,
        enableDisableViews: ConstraintLayout,
        handler: Handler
    ) : TextViewMessageHandler(view, enableDisableViews, handler) {
        override fun setMessageStyleMessage() {
            messageView.setBackgroundResource(R.drawable.sg_auth_message_top_bg)
        }

        override fun setMessageStyleError() {
            messageView.setBackgroundResource(R.drawable.sg_auth_error_top_bg)
        }

        override fun showError(message: String) {
            super.showError(message)
            setStateReady()
        }

        // Resolves the resource through the message view's context and then routes it through the
        // String overload.
        fun showError(@StringRes stringRes: Int) {
            showError(messageView.context.getString(stringRes))
            setStateReady()
        }

        fun onUnknownError() {
            showError(R.string.unknown_error)
        }
    }

    /**
     * Removing the email watcher stops email edits from reaching fragmentState while the inputs
     * are locked; setStateReady adds it back.
     */
    fun disableLoginInputViews() {
        binding.textEmail.isEnabled = false
        binding.textEmail.removeTextChangedListener(emailTextChangedListener)
        binding.textEmail.clearFocus()

        binding.textPassword.isEnabled = false
        binding.textPassword.clearFocus()

        binding.loginButton.isEnabled = false
        binding.loginButton.clearFocus()
    }

    /**
     * Attempts to focus the next view on this screen that needs userfocus
     */
    fun updateFocus() {
        val emailLength = binding.textEmail.text.toString().length
        if (emailLength == 0) {
            binding.textEmail.post { KeyboardUtils.showKeyboard(binding.textEmail) }
        } else {
            val passwordLength = binding.textPassword.text.toString().length
            if (passwordLength == 0) {
                binding.textPassword.post { KeyboardUtils.showKeyboard(binding.textPassword) }
            } else {
                binding.rootView.post { KeyboardUtils.hideKeyboard(binding.rootView) }
            }
        }
    }

    /**
     * Both origin enums are parsed from the argument strings that newInstance wrote; all other
     * fields start as null or empty holders.
     */
    override fun createInitialState(): AuthLoginFragmentState {
        return AuthLoginFragmentState(
            pendingLoginStateCallbackIdHolder = RxBinder2.StateCallbackIdHolder(),
            pendingSmartLockStateCallbackIdHolder = RxBinder2.StateCallbackIdHolder(),
            email = null,
            password = null,
            tsmEnumUserAuthUiOrigin = TsmEnumUserAuthUiOrigin.fromSerializedName(
                requireArguments().getString("com.galrotro.android.extraKeys.TSM_USER_AUTH_UI_ORIGIN")
            ),
            tsmEnumUserLoginUiOrigin = TsmEnumUserLoginUiOrigin.fromSerializedName(
                requireArguments().getString("com.galrotro.android.extraKeys.TSM_USER_LOGIN_UI_ORIGIN")
            ),
            authResponse = null,
            authUser = null,
            authApiErrorData = null,
            instantLinkStateCallbackHolder = RxBinder2.StateCallbackIdHolder()
        )
    }

    /**
     * Only request code 2 is handled, and it finishes login whatever the result code is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            2 -> finishLogin()
        }
    }

    override fun onCreate() {
        // The screen-view tracker setup is handed a callback that runs AuthLoginFragmentOnCreate1
        // against this fragment.
        setUpScreenViewTracker {
            AuthLoginFragmentOnCreate1(this).invoke()
        }
    }

    /**
     * Stores the sanitized text on every change, so fragmentState.email tracks the field without
     * waiting for submit.
     */
    private val emailTextChangedListener = object : NoopTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            fragmentState = fragmentState.copy(
                email = InputUtils.getSanitizedInputValue(s.toString())
            )
        }
    }

    @Parcelize
    data class AuthLoginFragmentState(
        val pendingLoginStateCallbackIdHolder: RxBinder2.StateCallbackIdHolder,
        val pendingSmartLockStateCallbackIdHolder: RxBinder2.StateCallbackIdHolder,
        val email: String?,
        val password: ProtectedString?,
        val tsmEnumUserAuthUiOrigin: TsmEnumUserAuthUiOrigin?,
        val tsmEnumUserLoginUiOrigin: TsmEnumUserLoginUiOrigin?,
        val authResponse: AuthResponse?,
        val authUser: AuthUser?,
        val authApiErrorData: AuthApiErrorData?,
        val instantLinkStateCallbackHolder: RxBinder2.StateCallbackIdHolder
    ) : Parcelable

    companion object {
        /**
         * Both origin keys are always written, even as nulls; the email key is written only when
         * the email is non-empty, and onResume relies on that when it reads and removes it.
         */
        fun newInstance(
            prefilledEmail: String?,
            authUiOrigin: TsmEnumUserAuthUiOrigin?,
            loginUiOrigin: TsmEnumUserLoginUiOrigin?
        ): AuthLoginFragment {
            return AuthLoginFragment().apply {
                arguments = Bundle().apply {
                    putString("com.galrotro.android.extraKeys.TSM_USER_AUTH_UI_ORIGIN", authUiOrigin?.serializedName)
                    putString(
                        "com.galrotro.android.extraKeys.TSM_USER_LOGIN_UI_ORIGIN",
                        TsmEnumUserLoginUiOrigin.toSerializedName(loginUiOrigin)
                    )

                    if (prefilledEmail.isNotNullOrEmpty()) {
                        putString(
                            "com.galrotro.android.extraKeys.AUTH_PREFILLED_EMAIL",
                            prefilledEmail
                        )
                    }
                }
            }
        }
    }
}
