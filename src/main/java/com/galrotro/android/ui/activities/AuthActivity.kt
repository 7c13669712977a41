/*
 * Runs the sign-in screen: it reads launch extras into a parcelable state, tries a Smart Lock
 * credential retrieval on the first resume, and otherwise shows a landing fragment or a two-factor
 * fragment in one shared container. Deep links whose text contains change_password or
 * one_time_password open a child activity, and onActivityResult maps its result code to one of
 * four outcomes: finish, return to discovery, show the landing fragment with an error message, or
 * show the two-factor fragment. Smart Lock retrieval, login and deletion run as Rx streams that
 * rxBinder binds to callback id holders kept in the state. Because of that binding, onResume can
 * reattach to a request still in flight and replace the matching Disposable field. A successful
 * Smart Lock login returns RESULT_OK and finishes, while any login error shows the landing
 * fragment.
 */
package com.galrotro.android.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.ViewCompat
import com.google.android.gms.auth.api.credentials.Credential
import com.galrotro.android.IntentFactory
import com.galrotro.android.R
import com.galrotro.android.auth.AuthLoginController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.AuthActivityComponent
import com.galrotro.android.databinding.ActivityAuthBinding
import com.galrotro.android.rx.RxUtils
import com.galrotro.android.rx.binder.RxBinder2
import com.galrotro.android.rx.binder.isNotNone
import com.galrotro.android.rx.binder.rebind
import com.galrotro.android.rx.binder.pause_state.getPauseStateCallbackRegistry
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.tracking.TrackingSyncController
import com.galrotro.android.ui.fragments.auth.AuthLandingFragment
import com.galrotro.android.ui.fragments.auth.AuthTwoFAFragment
import com.galrotro.android.utilities.smartlock.SgCredential
import com.galrotro.android.utilities.smartlock.SmartLockController
import com.galrotro.android.utilities.smartlock.SmartLockCredentialFactory
import com.galrotro.api.model.error.auth.AuthApiErrorData
import com.galrotro.api.model.error.auth.AuthErrorsResponseApiError
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.java.tracker.TsmEnumUserAuthUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginAccountType
import com.galrotro.java.tracker.TsmEnumUserLoginCredentialSource
import com.galrotro.java.tracker.TsmEnumUserLoginSmartlockUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginSplashUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin
import com.galrotro.java.tracker.TsmEnumUserRegisterUiOrigin
import com.galrotro.java.tracker.TsmUserLoginSmartlockDismiss
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.disposables.Disposable
import kotlinx.parcelize.Parcelize

/**
 * The state type AuthActivityState is read and changed through state in every flow below. The
 * component type AuthActivityComponent supplies the lateinit dependencies.
 */
class AuthActivity : BaseFragmentActivity<AuthActivity.AuthActivityState, AuthActivityComponent>() {

    companion object {
        // Extra keys read from the intent that starts this Activity
        private const val AUTH_TOKEN_TYPE_KEY = "authType"
        /**
         * Read into state.authMessage and passed to the landing fragment. The login-only flag and
         * prefilled email extras feed the same newInstance call.
         */
        private const val AUTH_MESSAGE_KEY = "com.galrotro.android.extraKeys.AUTH_MESSAGE"
        private const val AUTH_LOGIN_ONLY_KEY = "com.galrotro.android.extraKeys.AUTH_LOGIN_ONLY"
        private const val AUTH_DEFER_CONNECT_KEY = "com.galrotro.android.extraKeys.AUTH_DEFER_CONNECT"
        private const val AUTH_PREFILLED_EMAIL = "com.galrotro.android.extraKeys.AUTH_PREFILLED_EMAIL"
        /**
         * Read from the launch intent with a default of false, and from a child flow's two-factor
         * result with a default of true.
         */
        private const val IS_TFA_AUTH = "com.galrotro.android.extraKeys.IS_TFA_AUTH"
        /**
         * Carries a parcelable AuthApiErrorData in both the launch intent and two-factor result
         * intents, and becomes state.tfaErrorData.
         */
        private const val AUTH_API_ERROR_DATA = "com.galrotro.android.extraKeys.AUTH_API_ERROR_DATA"
        private const val TSM_USER_LOGIN_UI_ORIGIN_KEY = "com.galrotro.android.extraKeys.TSM_USER_LOGIN_UI_ORIGIN"
        private const val TSM_USER_AUTH_UI_ORIGIN_KEY = "com.galrotro.android.extraKeys.TSM_USER_AUTH_UI_ORIGIN"
        private const val TSM_USER_LOGIN_SPLASH_UI_ORIGIN_KEY =
                "com.galrotro.android.extraKeys.TSM_USER_LOGIN_SPLASH_UI_ORIGIN"
        private const val TSM_USER_REGISTER_UI_ORIGIN_KEY =
                "com.galrotro.android.extraKeys.TSM_USER_REGISTER_UI_ORIGIN"
        private const val TSM_USER_LOGIN_SMARTLOCK_UI_ORIGIN_KEY =
                "com.galrotro.android.extraKeys.TSM_USER_LOGIN_SMARTLOCK_UI_ORIGIN"
        /**
         * Read from a RESULT_CODE_AUTH_ERROR result and shown by the landing fragment as its auth
         * message.
         */
        private const val ERROR_MESSAGE_KEY = "com.galrotro.android.extraKeys.ERROR_MESSAGE"
        /**
         * Key under which the chosen Credential parcelable arrives in the result intent for
         * SMART_LOCK_REQUEST_CODE.
         */
        private const val CREDENTIAL_EXTRA_KEY = "com.google.android.gms.credentials.Credential"

        // Request codes handled in onActivityResult
        private const val SMART_LOCK_REQUEST_CODE = 2
        /**
         * Used when launching the one-time-password flow, while 556 is used for the
         * change-password flow; both share one result branch.
         */
        private const val AUTH_FLOW_REQUEST_CODE = 555
        private const val AUTH_FLOW_SECONDARY_REQUEST_CODE = 556

        // Result codes returned by the auth flow
        private const val RESULT_CODE_AUTH_ERROR = 1134
        /**
         * Results 1135 and 1140 both lead to the two-factor fragment.
         */
        private const val RESULT_CODE_TFA = 1135
        private const val RESULT_CODE_TFA_SECONDARY = 1140

        /**
         * The tag lookup keeps a second two-factor fragment from being added while one is already
         * present.
         */
        private const val AUTH_TFA_FRAGMENT_TAG = "AuthTFAFragment"
        private const val AUTH_LANDING_FRAGMENT_TAG = "AuthLandingFragment"
    }

    /**
     * Each field holds the latest subscription for its Smart Lock stream. onResume disposes the
     * old one before rebinding, so only one observer per stream is attached.
     */
    var smartLockRetrieveSubscription: Disposable? = null
    var smartLockAuthSubscription: Disposable? = null
    var smartLockDeleteSubscription: Disposable? = null

    lateinit var binding: ActivityAuthBinding

    /**
     * These fields are filled by injectSelf, and reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var authLoginController: AuthLoginController
    lateinit var trackingSyncController: TrackingSyncController
    lateinit var logger: Logger
    lateinit var rxBinder: RxBinder2
    lateinit var crashReporter: CrashReporter
    lateinit var smartLockController: SmartLockController
    lateinit var credentialFactory: SmartLockCredentialFactory

    /**
     * Every field starts in createInitialState, and the var fields are changed in place by the
     * flows below. The three StateCallbackIdHolder values record in-flight Smart Lock requests so
     * they can be rebound after a pause.
     */
    @Parcelize
    data class AuthActivityState(
                                 val pendingSmartLockRetrieveStateCallback: RxBinder2.StateCallbackIdHolder,
                                 val pendingSmartLockLoginStateCallback: RxBinder2.StateCallbackIdHolder,
                                 val pendingSmartLockDeleteStateCallback: RxBinder2.StateCallbackIdHolder,

                                 val user: AuthUser?,
                                 val isNewUser: Boolean,
                                 val smartLockCredentialsRetrieved: Boolean,

                                 // If not null, the prefilled email for the landing fragment
                                 var prefilledEmail: String?,

                                 val authTokenType: String?,

                                 // When not null, a message to display to the user in the landing fragment
                                 var authMessage: String?,

                                 val loginOnly: Boolean,

                                 val deferConnect: Boolean,

                                 // When true, we have tried smartlock
                                 var hasTriedSmartLock: Boolean,

                                 // When true, the smart lock login was started from the credential result
                                 var explicit: Boolean,

                                 // When true, progress is hidden
                                 var hasHiddenProgress: Boolean,

                                 // user login ui origin analytics param
                                 val tsmEnumUserLoginUiOrigin: TsmEnumUserLoginUiOrigin?,

                                 // user auth ui origin analytics param
                                 val tsmEnumUserAuthUiOrigin: TsmEnumUserAuthUiOrigin?,

                                 // user login splash ui origin analytics param
                                 val tsmEnumUserLoginSplashUiOrigin: TsmEnumUserLoginSplashUiOrigin?,

                                 // user register ui origin analytics param
                                 val tsmEnumUserRegisterUiOrigin: TsmEnumUserRegisterUiOrigin?,

                                 // user login smartlock ui origin analytics param
                                 val tsmEnumUserLoginSmartlockUiOrigin: TsmEnumUserLoginSmartlockUiOrigin?,

                                 val twoFaAuthApiErrorData: AuthApiErrorData?,

                                 // tfa flow origin
                                 val twoFAOrigin: TwoFAOrigin?,

                                 var smartLockCredential: SgCredential?,

                                 // When true, the login is via tfa
                                 var isTfaAuth: Boolean,

                                 // stores error response specifically for showing tfa to user
                                 var tfaErrorData: AuthApiErrorData?,

                                 // When true, the user is updating their password
                                 var isUpdatePswd: Boolean
    ) : Parcelable

    /**
     * Kept in state.twoFAOrigin, which createInitialState sets to null.
     */
    enum class TwoFAOrigin {
        SMART_LOCK,
        SIGNUP,
        LOGIN,
        FACEBOOK;

        companion object
    }

    /**
     * Builds the observer for a Smart Lock login. A value sets RESULT_OK and finishes, while
     * unauthorized, API, HTTP and unknown errors all show the landing fragment for manual sign-in.
     * It is used both by loginWithSmartLock and by the onResume rebind of a pending login.
     */
    fun createSmartLockAuthObserver() =
            GalroTroSubscriber2.builder("AuthActivity", logger, AuthErrorsResponseApiError::class.java).apply {
                onUnauthorized({ showLandingFragment() }, true)
                onApiErrorsWithErrors({ showLandingFragment() }, true)
                onHttpError({ showLandingFragment() }, true)
                onUnknownError(true) { showLandingFragment() }
            }.onNext {
                setResult(RESULT_OK)
                finish()
            }.build()

    /**
     * Turns a retrieved credential into an implicit login (explicit = false), and any retrieval
     * error shows the landing fragment.
     */
    fun createSmartLockLoginCredentialsObserver() =
            GalroTroSubscriber2.builder<SgCredential>("AuthActivity", logger).apply {
                onNext { credential -> loginWithSmartLock(credential, false) }
                onError(true) { showLandingFragment() }
            }.build()

    /**
     * Clears state.smartLockCredential once deletion completes. It is subscribed only when
     * onResume finds a pending delete callback.
     */
    private fun createDeleteSmartLockCredentialObserver() =
            GalroTroSubscriber2.builder("AuthActivity", logger).apply {
                onCompleted { state.smartLockCredential = null }
            }.build()

    /**
     * Reads every launch extra once: missing booleans default to false and missing strings stay
     * null. The session fields (user, holders, smart lock flags, credential) start empty.
     */
    override fun createInitialState(): AuthActivityState {
        val intentExtras = intent

        val authToken = intentExtras.getStringExtra(AUTH_TOKEN_TYPE_KEY)
        val authMessage = intentExtras.getStringExtra(AUTH_MESSAGE_KEY)
        val loginOnly = intentExtras.getBooleanExtra(AUTH_LOGIN_ONLY_KEY, false)
        val deferConnect = intentExtras.getBooleanExtra(AUTH_DEFER_CONNECT_KEY, false)
        val prefilledEmail = intentExtras.getStringExtra(AUTH_PREFILLED_EMAIL)
        val isTfaAuth = intentExtras.getBooleanExtra(IS_TFA_AUTH, false)
        // Null when the intent has no AUTH_API_ERROR_DATA extra.
        val tfaErrorData: AuthApiErrorData? = intentExtras.getParcelableExtra(AUTH_API_ERROR_DATA)

        // get Analytics Origins
        val tsmEnumUserLoginUiOrigin = TsmEnumUserLoginUiOrigin.fromSerializedName(
                intentExtras.getStringExtra(TSM_USER_LOGIN_UI_ORIGIN_KEY))
        val tsmEnumUserAuthUiOrigin = TsmEnumUserAuthUiOrigin.fromSerializedName(
                intentExtras.getStringExtra(TSM_USER_AUTH_UI_ORIGIN_KEY))
        val tsmEnumUserLoginSplashUiOrigin = TsmEnumUserLoginSplashUiOrigin.fromSerializedName(
                intentExtras.getStringExtra(TSM_USER_LOGIN_SPLASH_UI_ORIGIN_KEY))
        val tsmEnumUserRegisterUiOrigin = TsmEnumUserRegisterUiOrigin.fromSerializedName(
                intentExtras.getStringExtra(TSM_USER_REGISTER_UI_ORIGIN_KEY))
        // The Smart Lock origin is matched by serializedName across all values, so a missing or
        // unknown name yields null rather than an exception.
        val smartlockOriginName = intentExtras.getStringExtra(TSM_USER_LOGIN_SMARTLOCK_UI_ORIGIN_KEY)
        val tsmEnumUserLoginSmartlockUiOrigin = TsmEnumUserLoginSmartlockUiOrigin.values().firstOrNull {
            it.serializedName == smartlockOriginName
        }

        // Fresh holders are created here, and onResume rebinds a holder only once isNotNone
        // reports a request bound to it.
        return AuthActivityState(
                pendingSmartLockRetrieveStateCallback = RxBinder2.StateCallbackIdHolder(),
                pendingSmartLockLoginStateCallback = RxBinder2.StateCallbackIdHolder(),
                pendingSmartLockDeleteStateCallback = RxBinder2.StateCallbackIdHolder(),
                user = null,
                isNewUser = false,
                smartLockCredentialsRetrieved = false,
                prefilledEmail = prefilledEmail,
                authTokenType = authToken,
                authMessage = authMessage,
                loginOnly = loginOnly,
                deferConnect = deferConnect,
                hasTriedSmartLock = false,
                explicit = false,
                hasHiddenProgress = false,
                tsmEnumUserLoginUiOrigin = tsmEnumUserLoginUiOrigin,
                tsmEnumUserAuthUiOrigin = tsmEnumUserAuthUiOrigin,
                tsmEnumUserLoginSplashUiOrigin = tsmEnumUserLoginSplashUiOrigin,
                tsmEnumUserRegisterUiOrigin = tsmEnumUserRegisterUiOrigin,
                tsmEnumUserLoginSmartlockUiOrigin = tsmEnumUserLoginSmartlockUiOrigin,
                twoFaAuthApiErrorData = null,
                twoFAOrigin = null,
                smartLockCredential = null,
                isTfaAuth = isTfaAuth,
                tfaErrorData = tfaErrorData,
                isUpdatePswd = false
        )
    }

    override fun onAfterCreateView(
            creationState: BaseFragmentActivity.CreationState
    ) {
        // only the first creation state handles deep links
        if (creationState.ordinal == 0) {
            // Links delivered to an instance that already exists are handled by onNewIntent
            // instead.
            checkPasswordUpdate(intent)
        }
    }

    /**
     * A link delivered to a running instance is checked using the new intent passed in, not the
     * intent the activity started with.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        checkPasswordUpdate(intent)
    }

    // Handles password change and one time password deep links
    private fun checkPasswordUpdate(intent: Intent) {
        // Both link handlers set isUpdatePswd so onResume skips the automatic Smart Lock attempt,
        // and they hide the progress before the child activity opens.
        val onChangePassword = { uri: Uri ->
            val changePasswordIntent = Intent(this, ChangePasswordActivity::class.java)
            changePasswordIntent.data = uri
            state.isUpdatePswd = true
            hideProgress()
            startActivityForResult(changePasswordIntent, AUTH_FLOW_SECONDARY_REQUEST_CODE)
        }
        // Matching is a substring test on the whole URI text, so change_password in the host, path
        // or query triggers it. A URI containing both markers starts both child activities.
        intent.data?.let { data ->
            if (data.toString().contains("change_password")) {
                onChangePassword(data)
            }
        }

        // Besides isUpdatePswd, this handler sets hasTriedSmartLock. For a link ending in
        // /one_time_password/T, the token extra is T.
        val onOneTimePassword = { uri: Uri ->
            val deeplinkIntent = Intent(this, AuthDeeplinkActivity::class.java)
            deeplinkIntent.data = uri
            // AuthDeeplinkActivity reads the link's token (its last path segment) from this extra.
            deeplinkIntent.putExtra("com.galrotro.android.extraKeys.authServerToken", uri.lastPathSegment)
            state.isUpdatePswd = true
            state.hasTriedSmartLock = true
            hideProgress()
            startActivityForResult(deeplinkIntent, AUTH_FLOW_REQUEST_CODE)
        }
        intent.data?.let { data ->
            if (data.toString().contains("one_time_password")) {
                onOneTimePassword(data)
            }
        }
    }

    override fun onCreate() {
        playStoreReviewController.setOnValidScreen()
    }

    /**
     * Creates the Dagger subcomponent whose inject call fills the lateinit dependencies.
     */
    override fun generateComponent(activityComponent: ActivityComponent): AuthActivityComponent {
        return activityComponent.newAuthActivityComponent()
    }

    override fun injectSelf(authActivityComponent: AuthActivityComponent) {
        authActivityComponent.inject(this)
    }

    /**
     * binding must be set here before hideProgress or showLandingFragment touch the views.
     */
    override fun setContentView() {
        binding = ActivityAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Once hideProgress has run, a recreated view shows the container and removes the progress
        // at once instead of animating, so the spinner does not reappear.
        if (state.hasHiddenProgress) {
            binding.sgFragmentContainer.alpha = 1f
            binding.progress.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // Hands on to the connected services and finishes once a signed-in user appears after a
        // signed-out emission. skipUntil drops any present value seen before the first absent one, so a user already signed in when this
        // subscribes does not close the screen until a sign-out and a new sign-in occur.
        // AutoDispose ends the subscription at the matching lifecycle event, onStop, and onStart
        // subscribes again.
        authController.authUserUpdates()
                .filter { it.isDefined() }
                .skipUntil(authController.authUserUpdates().filter { it.isEmpty() })
                .observeOn(rxSchedulerFactory2.main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe { AuthActivityAuthUserHandler(this).invoke(it) }
    }

    /**
     * Reattaches observers to Smart Lock requests still pending from before a pause or recreation,
     * then starts a first credential retrieval if none has been tried.
     */
    override fun onResume() {
        super.onResume()

        if (state.pendingSmartLockLoginStateCallback.isNotNone) {
            // Disposing first keeps a second observer from being attached to the same request.
            RxUtils.safeDispose(smartLockAuthSubscription)

            rebind<AuthUser>(rxBinder, this, state.pendingSmartLockLoginStateCallback)
                    .observeOn(rxSchedulerFactory2.main())
                    .subscribeWith(createSmartLockAuthObserver())
                    .also { smartLockAuthSubscription = it }
        }

        if (state.pendingSmartLockRetrieveStateCallback.isNotNone) {
            RxUtils.safeDispose(smartLockRetrieveSubscription)

            rebind<SgCredential>(rxBinder, this, state.pendingSmartLockRetrieveStateCallback)
                    .observeOn(rxSchedulerFactory2.main())
                    .subscribeWith(createSmartLockLoginCredentialsObserver())
                    .also { smartLockRetrieveSubscription = it }
        }

        if (state.pendingSmartLockDeleteStateCallback.isNotNone) {
            RxUtils.safeDispose(smartLockDeleteSubscription)

            rebind<Unit>(rxBinder, this, state.pendingSmartLockDeleteStateCallback)
                    .observeOn(rxSchedulerFactory2.main())
                    .subscribeWith(createDeleteSmartLockCredentialObserver())
                    .also { smartLockDeleteSubscription = it }
        }

        // Retrieval is skipped during two-factor or password-update flows. The flag is set before
        // the request, so later resumes never start another.
        if (!state.hasTriedSmartLock && !state.isTfaAuth && !state.isUpdatePswd) {
            state.hasTriedSmartLock = true

            // The result is mapped to its credential, moved onto rxBinder's schedulers and bound
            // to the retrieve holder so a later onResume can reattach. If a non-SgCredential
            // arrives, the cast fails the stream and the landing fragment is shown.
            smartLockController.retrieveLoginCredentials()
                    .map { it.getCredential() }
                    .compose(rxBinder.applySchedulers())
                    .compose(rxBinder.bind(getPauseStateCallbackRegistry(this),
                            state.pendingSmartLockRetrieveStateCallback))
                    .map { it as SgCredential }
                    .subscribeWith(createSmartLockLoginCredentialsObserver())
                    .also { smartLockRetrieveSubscription = it }
        }
    }

    /**
     * Dispatches on requestCode first, then on resultCode. Unknown request codes and unlisted
     * result codes do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            SMART_LOCK_REQUEST_CODE -> {
                if (resultCode == RESULT_OK) {
                    // the chosen smart lock credential is used to log in
                    val credential = data!!.getParcelableExtra<Parcelable>(CREDENTIAL_EXTRA_KEY)!!
                    val sgCredential = credentialFactory.createCredential(credential as Credential)

                    // conditionally show landing fragment if credential / prefilled email don't match
                    if (state.prefilledEmail.isNotNullOrEmpty() && !state.prefilledEmail.equals(sgCredential.id, false)) {
                        showLandingFragment()
                    } else {
                        state.smartLockCredential = sgCredential
                        loginWithSmartLock(sgCredential, explicit = true)
                    }
                } else {
                    // Any result other than RESULT_OK counts as a dismissal: it is logged, tracked
                    // with the Smart Lock UI origin, and followed by the landing fragment.
                    analytics.logEvent("Account", "log in smart lock ignored")
                    val smartlockDismissEvent = TsmUserLoginSmartlockDismiss().apply {
                        ui_origin = state.tsmEnumUserLoginSmartlockUiOrigin
                    }
                    analytics.track(smartlockDismissEvent)

                    showLandingFragment()
                }
            }

            // One-time-password (555) and change-password (556) results share this branch.
            AUTH_FLOW_REQUEST_CODE, AUTH_FLOW_SECONDARY_REQUEST_CODE -> {
                when (resultCode) {
                    RESULT_CANCELED -> {
                        // If this screen is the task root, cancelling removes the whole task;
                        // otherwise only this screen closes.
                        if (isTaskRoot) {
                            finishAndRemoveTask()
                        } else {
                            finish()
                        }
                    }

                    RESULT_OK -> {
                        // when this is the only activity in the task, open the splash discovery screen
                        if (this.isTaskRoot) {
                            val landingIntent: Intent = IntentFactory.getRootDiscoveryActivityIntent(this)
                            startActivity(landingIntent)
                            finish()
                        } else {
                            finish()
                        }
                    }

                    RESULT_CODE_AUTH_ERROR -> {
                        // The !! throws if the error result carries no intent, and the message
                        // read here appears in the new landing fragment.
                        state.authMessage = data!!.getStringExtra(ERROR_MESSAGE_KEY)
                        showLandingFragment()
                    }

                    RESULT_CODE_TFA, RESULT_CODE_TFA_SECONDARY -> {
                        // user now must verify TFA
                        state.isTfaAuth = data!!.getBooleanExtra(IS_TFA_AUTH, true)
                        state.tfaErrorData = data.getParcelableExtra(AUTH_API_ERROR_DATA)

                        hideProgress()

                        // An existing two-factor fragment is left in place, so repeated two-factor
                        // results add at most one.
                        val tfaFragment = supportFragmentManager.findFragmentByTag(AUTH_TFA_FRAGMENT_TAG)
                                as AuthTwoFAFragment?

                        if (state.isTfaAuth && tfaFragment == null) {
                            val authApiErrorData = state.tfaErrorData
                            val tsmEnumUserLoginAccountType = TsmEnumUserLoginAccountType.LEGACY_UNKNOWN
                            // The fragment is told the credential came from a magic link with an
                            // unknown legacy account type, whichever child flow produced the
                            // result.
                            val tsmEnumUserLoginCredentialSource = TsmEnumUserLoginCredentialSource.MAGIC_LINK
                            val newTfaFragment = AuthTwoFAFragment.newInstance(
                                    authApiErrorData,
                                    null,
                                    state.tsmEnumUserLoginUiOrigin,
                                    tsmEnumUserLoginAccountType,
                                    tsmEnumUserLoginCredentialSource
                            )
                            val transaction = supportFragmentManager.beginTransaction()
                            transaction.replace(R.id.sg_fragment_container, newTfaFragment, AUTH_TFA_FRAGMENT_TAG)

                            // A back stack entry is added only when a fragment already fills the
                            // container, so Back returns to it. With an empty container no entry
                            // is added, so Back cannot return to an empty container.
                            if (supportFragmentManager.findFragmentById(R.id.sg_fragment_container) != null) {
                                transaction.addToBackStack(null)
                            }

                            transaction.commit()
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces whatever fills the container with a landing fragment built from the current state,
     * without a back stack entry, so repeated calls swap fragments rather than stack them. Fields
     * are read at call time, so setting authMessage first passes the new message.
     */
    fun showLandingFragment() {
        hideProgress()

        with(state) {
            val newFragment = AuthLandingFragment.newInstance(
                    authMessage, loginOnly,
                    prefilledEmail, tsmEnumUserAuthUiOrigin, tsmEnumUserLoginUiOrigin,
                    tsmEnumUserLoginSplashUiOrigin, tsmEnumUserRegisterUiOrigin)

            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.sg_fragment_container, newFragment, AUTH_LANDING_FRAGMENT_TAG)
            transaction.commit()
        }
    }

    /**
     * Only alpha is animated here, so the progress view keeps its visibility until setContentView
     * runs again with hasHiddenProgress set and makes it GONE.
     */
    fun hideProgress() {
        state.hasHiddenProgress = true

        ViewCompat.animate(binding.sgFragmentContainer).alpha(1f).withLayer().start()
        ViewCompat.animate(binding.progress).alpha(0f).withLayer().start()
    }

    /**
     * The credential!! throws on null before any request starts. explicit is true only for a
     * credential picked in the SMART_LOCK_REQUEST_CODE result. The login is bound to the login
     * holder so onResume can rebind createSmartLockAuthObserver if the screen pauses mid-request.
     */
    fun loginWithSmartLock(credential: SgCredential?, explicit: Boolean) {
        state.explicit = explicit

        authLoginController.loginEmailPassword(credential!!.id, credential.password)
                .toObservable()
                .compose(rxBinder.applySchedulers())
                .compose(rxBinder.bind(getPauseStateCallbackRegistry(this),
                        state.pendingSmartLockLoginStateCallback))
                .subscribeWith(createSmartLockAuthObserver())
                .also { smartLockAuthSubscription = it }
    }

}
