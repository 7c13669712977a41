/*
 * Runs the sign-up screen. Entered email and password are checked locally, then sent through
 * authLoginController.register. The registration observer handles each outcome: a meta status of
 * 202 opens the email-only dialog, a two-factor error or a normal success saves the credential
 * through Smart Lock, and failures show a message. Every Smart Lock outcome ends in finishAuth,
 * either directly or after the resolution activity returns. finishAuth either passes the token to
 * authController or opens AuthTwoFAFragment. State keeps the in-flight request ids, so onResume
 * can reattach both streams after the fragment pauses or is recreated.
 */
package com.galrotro.android.ui.fragments.auth

import com.galrotro.android.rx.observer.SingleLoggerObserver
import android.content.IntentSender
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.cardview.widget.CardView

import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.common.api.Status
import com.galrotro.android.R
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.constants.Constants.Urls
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.AuthLoginController
import com.galrotro.android.dagger.injectors.AuthFragmentInjector
import com.galrotro.android.databinding.FragmentAuthSignupBinding
import com.galrotro.android.location.controller.LegacyLocationController
import com.galrotro.android.rx.binder.RxBinder2
import com.galrotro.android.rx.binder.bind
import com.galrotro.android.rx.binder.isNotNone
import com.galrotro.android.rx.binder.rebind
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.rx.util.filterSome
import com.galrotro.android.ui.utilities.launchLink
import com.galrotro.android.ui.dialogs.PositiveButtonStyle
import com.galrotro.android.ui.dialogs.GalroTroDialogBuilder
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.android.ui.fragments.TopFragment
import com.galrotro.android.ui.utilities.EditTextUtils
import com.galrotro.android.ui.utilities.InputUtils
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.auth.TextViewMessageHandler
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.utilities.EmailUtils
import com.galrotro.android.utilities.setUpScreenViewTracker
import com.galrotro.android.utilities.smartlock.SmartLockController
import com.galrotro.android.utilities.smartlock.SmartLockCredentialFactory
import com.galrotro.api.model.error.auth.AuthApiErrorData
import com.galrotro.api.model.error.auth.AuthErrorsResponseApiError
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.constraint.isNullOrEmpty
import com.galrotro.domain.common.model.auth.AuthResponse
import com.galrotro.domain.common.model.error.ErrorCode
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.java.tracker.TsmEnumUserAuthUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginAccountType
import com.galrotro.java.tracker.TsmEnumUserLoginCredentialSource
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin
import com.galrotro.java.tracker.TsmEnumUserRegisterUiOrigin
import com.galrotro.java.tracker.TsmUserRegisterError
import com.galrotro.java.tracker.TsmUserRegisterShow
import com.galrotro.java.tracker.TsmUserRegisterSuccess
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.parcelize.Parcelize

/**
 * Request code for the Smart Lock resolution activity. onActivityResult calls finishAuth whenever
 * this code comes back, whatever the resultCode.
 */
internal const val REQUEST_CODE_SMART_LOCK = 5

/**
 * The dialog is shown under this tag and looked up again by it in
 * navigateBackToAuthLandingIfEmailOnly, so both places must use the same value.
 */
private const val TAG_EMAIL_ONLY_ACCOUNT_DIALOG = "TAG_EMAIL_ONLY_ACCOUNT_DIALOG"

class AuthSignupFragment :
    TopFragment<AuthSignupFragment.State, AuthFragmentInjector>() {

    /**
     * Parcelable screen state that survives recreation. The two id holders track the registration
     * call and the Smart Lock save so they can be rebound in onResume. email and password hold the
     * submitted values during the async call and are cleared in finishAuth or
     * handleRegistrationFailure. authApiErrorData is set only when the two-factor error arrives,
     * and it picks the branch taken in finishAuth.
     */
    @Parcelize
    data class State(
        val pendingRegistrationRequest: RxBinder2.StateCallbackIdHolder,
        val pendingSmartLockStateCallbackIdHolder: RxBinder2.StateCallbackIdHolder,
        var email: String?,
        var password: ProtectedString?,
        val authTokenType: String?,
        var authResponse: AuthResponse?,
        var authUser: AuthUser?,
        val prefilledEmail: String?,
        /* Click source data */
        val tsmEnumUserAuthUiOrigin: TsmEnumUserAuthUiOrigin?,
        val tsmEnumUserLoginUiOrigin: TsmEnumUserLoginUiOrigin?,
        val tsmEnumUserRegisterUiOrigin: TsmEnumUserRegisterUiOrigin?,
        var authApiErrorData: AuthApiErrorData?,
    ) : Parcelable

    lateinit var binding: FragmentAuthSignupBinding

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment. It
     * is passed to MessageHandler for its delayed view work.
     */
    val handler = Handler()

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var authLoginController: AuthLoginController

    @Inject
    lateinit var smartLockController: SmartLockController

    @Inject
    lateinit var smartLockCredentialFactory: SmartLockCredentialFactory

    @Inject
    lateinit var locationController: LegacyLocationController

    @Inject
    lateinit var rxBinder: RxBinder2

    @Inject
    lateinit var rxSched: RxSchedulerFactory2

    /**
     * Assigned in onCreateCustomView, so any showError call made before the view exists would
     * throw UninitializedPropertyAccessException.
     */
    lateinit var errorHandler: MessageHandler

    /**
     * Starts with fresh id holders and all session fields null. Only the three click-origin enums
     * come from the arguments. requireArguments throws if the fragment was created without an
     * arguments bundle.
     */
    override fun createInitialState(): State {
        val args = requireArguments()
        return State(
            RxBinder2.StateCallbackIdHolder(),
            RxBinder2.StateCallbackIdHolder(),
            null,
            null,
            null,
            null,
            null,
            null,
            /* Click source data, read from the fragment arguments. */
            TsmEnumUserAuthUiOrigin.fromSerializedName(args.getString("com.galrotro.android.extraKeys.TSM_USER_AUTH_UI_ORIGIN")),
            TsmEnumUserLoginUiOrigin.fromSerializedName(args.getString("com.galrotro.android.extraKeys.TSM_USER_LOGIN_UI_ORIGIN")),
            TsmEnumUserRegisterUiOrigin.fromSerializedName(args.getString("com.galrotro.android.extraKeys.TSM_USER_REGISTER_UI_ORIGIN")),
            null,
        )
    }

    override fun injectSelf(authFragmentInjector: AuthFragmentInjector) {
        authFragmentInjector.inject(this)
    }

    /**
     * Registers a screen-view callback that reports the register-screen show event, tagged with
     * the register UI origin from state.
     */
    override fun onCreate() {
        setUpScreenViewTracker {
            analytics.track(
                TsmUserRegisterShow().apply {
                    ui_origin = fragmentState.tsmEnumUserRegisterUiOrigin
                }
            )
        }
    }

    /**
     * Builds the credential from the current text of the fields, not from fragmentState, so it
     * relies on the fields still holding what was submitted. The save is bound to
     * pendingSmartLockStateCallbackIdHolder so onResume can reattach it. singleOrError requires
     * exactly one emitted status, and otherwise routes to the observer's onError.
     */
    private fun saveSmartLock() {
        val email = binding.textEmail.text.toString()
        val credential = Credential.Builder(email)
            .setPassword(binding.textPassword.text.toString())
            .build()

        val observable = smartLockController.saveCredential(smartLockCredentialFactory.createCredential(credential))
            .compose(rxBinder.applySchedulers())
            .compose(rxBinder.bind(this, fragmentState.pendingSmartLockStateCallbackIdHolder))
            .map { it as Status }
            .singleOrError()

        // AutoDispose ends the subscription with the fragment's lifecycle. SmartLockObserver then
        // drives finishAuth.
        observable
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(SmartLockObserver(this, logger))
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAuthSignupBinding.inflate(inflater, container, false)
        this.binding = binding

        setUpNavigationToolbar(
            binding.toolbar,
            getString(R.string.authentication_sign_up_title),
            null,
            R.menu.menu_auth_signup,
            { activity?.onBackPressed(); true },
        )

        // Created here because it needs the inflated error view and contents card. From this point
        // errors can be shown.
        errorHandler = MessageHandler(binding.errorView.error, binding.contents, handler)
        // Enter on the email field moves focus to the password field. Only ACTION_UP is handled,
        // so one key press is not acted on twice (down and up). Returning false leaves every other
        // key to default handling.
        binding.textEmail.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (v === binding.textEmail) {
                        binding.textPassword.requestFocus()
                        return@setOnKeyListener true
                    }
                }
            }
            false
        }
        // Enter on the password field submits the form, the same as tapping the sign-up button.
        binding.textPassword.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (v === binding.textPassword) {
                        submitEnteredCredentials()
                        return@setOnKeyListener true
                    }
                }
            }
            false
        }
        binding.buttonSignUp.setOnClickListener {
            submitEnteredCredentials()
        }

        // Taps on links in the terms text open through launchLink. If launching fails, the error
        // is shown with FragmentUtils.showError.
        binding.textAuthenticationTerms.setLinkLauncher { link ->
            activity?.launchLink(link) {
                FragmentUtils.showError(this@AuthSignupFragment, it)
            }
        }

        val locale = requireContext().getString(R.string.web_url_locale)
        val rawText = getString(R.string.authentication_by_signing_up)
        val adaLink = Urls.ADA_TERMS_AND_CONDITIONS
        val tos = Urls.withSetLocale(Urls.TERMS_OF_USE, locale)
        val privacyPolicy = Urls.withSetLocale(Urls.PRIVACY_POLICY, locale)

        // Fills the string's format slots, in order, with the locale-specific terms-of-use and
        // privacy-policy URLs. The result is rendered as markdown so the links can be tapped.
        val bodyText = String.format(rawText, tos, privacyPolicy)

        binding.textAuthenticationTerms.setMarkdown(bodyText)
        return binding.rootView
    }

    override fun onStart() {
        super.onStart()
        analytics.trackFragmentOnStartAsScreen("Sign Up View", null)
    }

    /**
     * finishAuth runs for any result code, so registration completes whether or not the user
     * accepts the Smart Lock save.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_SMART_LOCK) {
            finishAuth()
        }
    }

    override fun onResume() {
        super.onResume()

        // An id other than -1 means a registration was bound before a pause or recreation.
        // Rebinding attaches a fresh observer so its result is still handled on the main thread.
        if (fragmentState.pendingRegistrationRequest.id != -1) {
            rxBinder.rebind<Pair<AuthResponse, AuthUser>>(this, fragmentState.pendingRegistrationRequest)
                .observeOn(rxSched.main())
                .subscribe(createRegistrationObserver())
        }

        // Same reattachment for an unfinished Smart Lock save. Its outcome still reaches
        // SmartLockObserver and, from there, finishAuth.
        if (fragmentState.pendingSmartLockStateCallbackIdHolder.isNotNone) {
            rxBinder
                .rebind<Status>(this, fragmentState.pendingSmartLockStateCallbackIdHolder)
                .observeOn(rxSched.main())
                .singleOrError()
                .subscribe(SmartLockObserver(this, logger))
        }

        // Emissions are reduced to their option, filtered to present values and ignored. Errors go
        // to crashReporter.crash, and AutoDispose ends the subscription with the lifecycle.
        locationController
            .observeLocationUpdates()
            .map { (option, _) -> option }
            .filterSome()
            .observeOn(rxSched.main())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(
                { _ -> },
                crashReporter::crash,
            )

        // An empty email field just raises the keyboard. Otherwise setStateReady restores the
        // enabled inputs and button label, for example after returning from a failed attempt.
        if (binding.textEmail.text.isEmpty()) {
            updateFocus()
        } else {
            setStateReady()
        }

        // If the email-only dialog is still showing on resume, it is dismissed and the landing
        // screen opens.
        navigateBackToAuthLandingIfEmailOnly()
    }

    fun submitEnteredCredentials() {
        fragmentState.email = InputUtils.getSanitizedInputValue(binding.textEmail)
        fragmentState.password = EditTextUtils.getProtectedText(binding.textPassword)

        val email = fragmentState.email
        if (email.isNullOrEmpty()) {
            errorHandler.showError(R.string.authentication_missing_email)
            return
        }

        if (!EmailUtils.PATTERN_EMAIL.matcher(email).matches()) {
            errorHandler.showError(R.string.authentication_invalid_email)
            return
        }

        if (fragmentState.password.isNullOrEmpty()) {
            errorHandler.showError(R.string.authentication_missing_password)
            return
        }

        if (binding.textPassword.length() < 8) {
            errorHandler.showError(R.string.authentication_password_length)
            return
        }

        // The non-null assertions follow from the checks above. The call is bound to
        // pendingRegistrationRequest so its result can be rebound in onResume.
        authLoginController.register(fragmentState.email!!, fragmentState.password!!)
            .toObservable()
            .observeOn(rxSched.main())
            .compose(rxBinder.bind(this, fragmentState.pendingRegistrationRequest))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(this.createRegistrationObserver())
    }

    /**
     * The builder maps each error category to handling. API errors are examined code by code,
     * while HTTP and unknown errors go straight to handleRegistrationFailure.
     */
    fun createRegistrationObserver() =
        GalroTroSubscriber2.builder("", logger, AuthErrorsResponseApiError::class.java)
            .onAnalyticsError { eventId, errorString ->
                analytics.track(
                    TsmUserRegisterError(
                        fragmentState.email,
                        eventId?.toLong(),
                        errorString,
                    ).apply {
                        ui_origin = fragmentState.tsmEnumUserRegisterUiOrigin
                    }
                )
            }
            .onApiErrorsWithErrors(
                { error, errors ->
                    if (errors?.find { apiError -> apiError.errorCode == ErrorCode.TWO_FA_CODE_REQUIRED } != null) {
                        fragmentState.authApiErrorData = (error as AuthErrorsResponseApiError).data
                        saveSmartLock()
                        return@onApiErrorsWithErrors
                    }

                    // The first error with a recognized code shows its message and ends handling.
                    // Unrecognized codes are skipped. For example, [UNKNOWN, BAD_EMAIL] shows the
                    // invalid-email text. If no code is recognized, or errors is null, the generic
                    // failure runs.
                    errors?.forEach { apiError ->
                        when (apiError.errorCode) {
                            ErrorCode.EXISTING_USER, ErrorCode.EXISTING_FB_USER -> {
                                errorHandler.showError(R.string.authentication_error_existing_email)
                            }
                            ErrorCode.BAD_EMAIL -> errorHandler.showError(R.string.authentication_invalid_email)
                            ErrorCode.BAD_USER_CREDENTIALS -> errorHandler.showError(R.string.authentication_bad_user_credentials)
                            ErrorCode.NO_PASSWORD -> errorHandler.showError(R.string.authentication_missing_password)
                            ErrorCode.INSECURE_PASSWORD -> {
                                errorHandler.showError(apiError.message)
                                // Needed because the String overload of showError comes from the
                                // base handler and does not reset the form, unlike the resource-id
                                // overload.
                                setStateReady()
                            }
                            else -> {
                                // continue
                                return@forEach
                            }
                        } // end when

                        return@onApiErrorsWithErrors
                    } // end forEach

                    handleRegistrationFailure()
                },
                true,
            )
            .onHttpError({ handleRegistrationFailure() }, true)
            .onUnknownError(true) { handleRegistrationFailure() }
            .onStart {
                super.onStart()
                // Inputs are disabled while the request is in flight. onCompleted or setStateReady
                // enables them again.
                binding.textEmail.isEnabled = false
                binding.textPassword.isEnabled = false
                binding.buttonSignUp.isEnabled = false
                binding.buttonSignUp.setText(R.string.authentication_signing_up)
            }
            .onNext { result ->
                val (first, second) = result as Pair<AuthResponse, AuthUser>
                fragmentState.authResponse = first
                fragmentState.authUser = second

                val metaStatus = first!!.meta!!.status
                // Status 202 takes the email-only path. Positive button or cancel goes to the
                // landing screen, the negative button resubmits the same credentials, and after 10
                // seconds the timer leaves the screen if the dialog is still showing.
                if (metaStatus == 202) {
                    val builder = GalroTroDialogBuilder(requireActivity(), childFragmentManager, TAG_EMAIL_ONLY_ACCOUNT_DIALOG)
                    builder.themeRes = R.style.Theme_GalroTro_Dialog_Auth
                    builder.title = builder.context.getString(R.string.authentication_user_email_only_dialog_title)
                    builder.contentText = builder.context.getText(R.string.authentication_user_email_only_dialog_message)
                    builder.negativeText = builder.context.getString(R.string.authentication_user_email_only_dialog_button_negative)
                    builder.setPositiveButton(
                        R.string.authentication_user_email_only_dialog_button_positive,
                        PositiveButtonStyle.Green,
                    )
                    val dialog = builder
                        .build()
                    dialog.show(childFragmentManager, builder.fragmentTag)

                    // Scoped to the activity's lifecycle rather than the fragment's.
                    val timerDisposable = Observable.timer(10, TimeUnit.SECONDS)
                        .observeOn(rxSched.main())
                        .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)))
                        .subscribe { navigateBackToAuthLandingIfEmailOnly() }

                    dialog.cancelListener = { _, _ ->
                        navigateToAuthLanding()
                    }

                    dialog.positiveClickListener = { fragment, _, _ ->
                        fragment.dismissAllowingStateLoss()
                        navigateToAuthLanding()
                    }

                    dialog.negativeClickListener = { fragment, _, _ ->
                        fragment.dismissAllowingStateLoss()
                        submitEnteredCredentials()
                    }

                    // Dismissing the dialog disposes the timer, so it cannot navigate after the
                    // user has already chosen.
                    dialog.dismissListener = { _, _ ->
                        timerDisposable?.dispose()
                    }
                } else {
                    // Any other status counts as success. The credential save starts, and the
                    // success event is tracked with the submitted email.
                    saveSmartLock()

                    analytics.track(
                        TsmUserRegisterSuccess().apply {
                            email = fragmentState.email
                            ui_origin = fragmentState.tsmEnumUserRegisterUiOrigin
                        }
                    )
                }
            }
            .onCompleted {
                // Re-enables the inputs but leaves the button label as is. finishAuth or
                // setStateReady changes it later.
                enableViews()
            }
            .build()

    /**
     * Without two-factor data, the stored credentials are cleared and the access token and user go
     * to authController. authResponse must already be set by onNext here, or the assertion throws.
     * With two-factor data, AuthTwoFAFragment is pushed onto the back stack and the data is
     * cleared, so a later call cannot open it again.
     */
    fun finishAuth() {
        val authApiErrorData = fragmentState.authApiErrorData
        if (authApiErrorData == null) {
            binding.buttonSignUp.setText(R.string.authentication_signed_up)
            fragmentState.email = null
            fragmentState.password = null

            authController.setAuthCredentials(
                fragmentState.authResponse!!.accessToken,
                fragmentState.authUser,
            )
        } else {
            val fragment = AuthTwoFAFragment.newInstance(
                authApiErrorData,
                fragmentState.email,
                fragmentState.tsmEnumUserLoginUiOrigin,
                TsmEnumUserLoginAccountType.EMAIL,
                TsmEnumUserLoginCredentialSource.MANUAL_INPUT,
            )

            requireFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, fragment, "AuthTFAFragment")
                .addToBackStack(null)
                .commit()

            fragmentState.authApiErrorData = null
        }
    }

    /**
     * Clears the submitted credentials. showError also resets the form through MessageHandler, and
     * a failure event is logged.
     */
    fun handleRegistrationFailure() {
        fragmentState.email = null
        fragmentState.password = null

        errorHandler.showError(R.string.authentication_error_creating_account)
        analytics.logEvent("Account", "register failure")
    }

    /**
     * Acts only when the tagged dialog exists and is currently visible. This lets the timer and
     * onResume call it repeatedly without navigating twice.
     */
    fun navigateBackToAuthLandingIfEmailOnly() {
        val existingDialog = childFragmentManager.findFragmentByTag(TAG_EMAIL_ONLY_ACCOUNT_DIALOG) as GalroTroDialogBuilder.GalroTroDialog?
        if (existingDialog?.dialog?.isShowing == true) {
            existingDialog.dismiss()
            navigateToAuthLanding()
        }
    }

    /**
     * Replaces the container with a fresh landing fragment, using fade animations for both the
     * forward and back-stack transitions.
     */
    fun navigateToAuthLanding() {
        requireFragmentManager()
            .beginTransaction()
            .setCustomAnimations(
                R.anim.transition_fragment_fade_in,
                R.anim.transition_fragment_fade_out,
                R.anim.transition_fragment_fade_in,
                R.anim.transition_fragment_fade_out,
            )
            .replace(R.id.fragmentContainer, AuthLandingFragment.newInstance(null, false, null, null, null, null, null))
            .addToBackStack(null)
            .commit()
    }

    fun enableViews() {
        binding.textEmail.isEnabled = true
        binding.textPassword.isEnabled = true
        binding.buttonSignUp.isEnabled = true
    }

    /**
     * An inner class so the resource-id overload can reach setStateReady. Every validation or
     * error message therefore also re-enables the form.
     */
    inner class MessageHandler(errorView: GalroTroTextView, messageView: CardView, handler: Handler) :
        TextViewMessageHandler(errorView, messageView, handler) {

        fun showError(@StringRes resId: Int) {
            showError(messageView.context.getString(resId))
            setStateReady()
        }
    }

    /**
     * Restores the idle form: inputs enabled, default button label, and focus moved to the first
     * field that still needs input.
     */
    fun setStateReady() {
        enableViews()
        binding.buttonSignUp.setText(R.string.action_sign_up)
        updateFocus()
    }

    /**
     * Focus goes to the first empty field, email before password. With both filled, focus moves to
     * the sign-up button. The keyboard call is posted so it runs after pending view work.
     */
    fun updateFocus() {
        if (binding.textEmail.text.isEmpty()) {
            binding.textEmail.post { KeyboardUtils.showKeyboard(binding.textEmail) }
        } else if (binding.textPassword.text.toString().isEmpty()) {
            binding.textPassword.post { KeyboardUtils.showKeyboard(binding.textPassword) }
        } else {
            binding.textEmail.clearFocus()
            binding.textPassword.clearFocus()
            binding.buttonSignUp.requestFocus()
        }
    }

    /**
     * Each branch ends in finishAuth, either directly or through onActivityResult once the
     * resolution activity returns.
     */
    class SmartLockObserver(
        private val fragment: AuthSignupFragment,
        logger: Logger
    ) : SingleLoggerObserver<Status>(
        "AuthSignupFragment",
        logger,
    ) {

        override fun onError(e: Throwable) {
            super.onError(e)
            fragment.finishAuth()
        }

        override fun onSuccess(status: Status) {
            super.onSuccess(status)

            val resolution = status.resolution
            if (resolution != null) {
                try {
                    // Launching through the fragment delivers the result to this fragment's
                    // onActivityResult under REQUEST_CODE_SMART_LOCK.
                    fragment.startIntentSenderForResult(resolution.intentSender, REQUEST_CODE_SMART_LOCK, null, 0, 0, 0, null)
                } catch (e: IntentSender.SendIntentException) {
                    fragment.finishAuth()
                }
            } else {
                fragment.finishAuth()
            }
        }
    }
}
