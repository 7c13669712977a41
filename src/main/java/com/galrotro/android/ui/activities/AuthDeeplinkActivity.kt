/*
 * Completes a login from a one-time-password deep link: on first creation it reads the password
 * from the launching intent, pairs it with a client token from preferences, and asks the login
 * controller for an auth response and user. The request is bound through the RxBinder to an id
 * kept in the parcelable State. After revival or restoration the activity rebinds to that same
 * pending result instead of sending a new request. Both paths share the observer from
 * createOtpObserver, which finishes the activity with a success, two-factor or error result and
 * tracks analytics events.
 */
package com.galrotro.android.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.galrotro.android.R
import com.galrotro.android.contract.AuthLoginController
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.AuthDeeplinkActivityComponent
import com.galrotro.android.rx.binder.RxBinder2
import com.galrotro.android.rx.binder.isNotNone
import com.galrotro.android.rx.binder.rebind
import com.galrotro.android.rx.binder.pause_state.pauseStateCallbackRegistry
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.utilities.preferences.Preferences
import com.galrotro.api.model.error.auth.AuthErrorsResponseApiError
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.constraint.isEmpty
import com.galrotro.domain.common.model.auth.AuthResponse
import com.galrotro.domain.common.model.error.ErrorCode
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.java.tracker.TsmEnumUserAuthAccountType
import com.galrotro.java.tracker.TsmEnumUserAuthCredentialSource
import com.galrotro.java.tracker.TsmEnumUserLoginAccountType
import com.galrotro.java.tracker.TsmEnumUserLoginCredentialSource
import com.galrotro.java.tracker.TsmUserAuthError
import com.galrotro.java.tracker.TsmUserAuthSuccess
import com.galrotro.java.tracker.TsmUserLoginError
import com.galrotro.java.tracker.TsmUserLoginLinkOpen
import com.galrotro.java.tracker.TsmUserLoginSuccess
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class AuthDeeplinkActivity : BaseFragmentActivity<AuthDeeplinkActivity.State, AuthDeeplinkActivityComponent>() {

    /**
     * State holds only the binder's callback id holder, so the id survives recreation through
     * Parcelize and lets the activity reach its pending request again.
     */
    @Parcelize
    data class State(val idHolder: RxBinder2.StateCallbackIdHolder) : Parcelable

    /**
     * Each initial state gets a new id holder, and binder.bind on the INITIAL path is what ties a
     * request to it.
     */
    override fun createInitialState(): State = State(idHolder = RxBinder2.StateCallbackIdHolder())

    @Inject lateinit var preferences: Preferences
    @Inject lateinit var loginController: AuthLoginController
    @Inject lateinit var binder: RxBinder2
    @Inject lateinit var logger: Logger

    override fun generateComponent(activityComponent: ActivityComponent): AuthDeeplinkActivityComponent {
        return activityComponent.newAuthDeeplinkActivityComponent()
    }

    override fun injectSelf(component: AuthDeeplinkActivityComponent) {
        component.inject(this)
    }

    override fun setContentView() {
        setContentView(R.layout.auth_deeplink_activity_layout)
    }

    override fun onAfterCreateView(state: CreationState) {
        when (state) {
            CreationState.INITIAL -> {
                // A missing extra gives null here, which sends the flow to the error branch below.
                val oneTimePassword = intent.getStringExtra("com.galrotro.android.extraKeys.authServerToken")?.let { ProtectedString(it) }
                val clientToken = preferences.magicLinkClientToken

                (if (oneTimePassword != null && clientToken != null) {
                        // The link-open event is tracked only when both the password and the
                        // client token are present.
                        analytics.track(TsmUserLoginLinkOpen())
                        loginController.loginOneTimePassword(
                            magicLinkOneTimePasswordClientToken = clientToken,
                            oneTimePassword = oneTimePassword,
                        )
                    } else {
                        // A missing value still becomes an error Single, so the failure passes
                        // through the same binder and observer as a real request. For each value
                        // the message shows null if it is absent, or else its isEmpty result.
                        Single.error<Pair<AuthResponse, AuthUser>>(
                            IllegalArgumentException(
                                "Missing one or more of [`oneTimePassword` (${oneTimePassword?.let { it.isEmpty() }}), `clientToken` (${clientToken?.let { it.isEmpty() }})]"
                            )
                        )
                    }.toObservable())
                    .compose(binder.bind(pauseStateCallbackRegistry, this.state.idHolder))
                    .map { it as Pair<AuthResponse, AuthUser> }
                    .subscribe(createOtpObserver())
            }
            CreationState.REVIVAL, CreationState.RESTORATION -> {
                // Rebinding happens only when the holder carries an id; otherwise no request was
                // bound and nothing is resubscribed.
                if (this.state.idHolder.isNotNone) {

                    // re-bind
                    rebind<Pair<AuthResponse, AuthUser>>(
                        binder = binder,
                        lifecycleOwner = this,
                        stateCallbackIdHolder = this.state.idHolder,
                    ).subscribe(createOtpObserver())
                }
            }
        }
    }

    // Finishes with the engaged-error result code and the given message
    private fun onOtpError(message: String?) {
        val intent = Intent().apply {
            putExtra("com.galrotro.android.extraKeys.ERROR_MESSAGE", message)
        }
        setResult(1134, intent)
        finish()
    }

    /**
     * A new subscriber is built on each call, so the INITIAL and rebind paths get identical
     * handlers.
     */
    fun createOtpObserver(): GalroTroSubscriber2<Pair<AuthResponse, AuthUser>> {
        val builder = GalroTroSubscriber2.builder<Pair<AuthResponse, AuthUser>>(
            "AuthDeeplinkActivity",
            logger,
            AuthErrorsResponseApiError::class.java,
        )
        // Analytics errors are skipped for the two-factor code, because that case is tracked as an
        // auth success in the API error handler below.
        builder.onAnalyticsError { code, message ->
            if (code != ErrorCode.TWO_FA_CODE_REQUIRED.code) {
                analytics.track(TsmUserAuthError(
                    TsmEnumUserAuthAccountType.LEGACY_UNKNOWN,
                    TsmEnumUserAuthCredentialSource.MAGIC_LINK,
                    code?.toLong(),
                    message
                ))

                analytics.track(TsmUserLoginError(
                    code?.toLong(),
                    message
                ).apply {
                    account_type = TsmEnumUserLoginAccountType.LEGACY_UNKNOWN
                    credential_source = TsmEnumUserLoginCredentialSource.MAGIC_LINK
                })
            }
        }
        // Unauthorized, HTTP and unknown errors all finish with the same generic deep-link failure
        // message.
        builder.onUnauthorized({
            onOtpError(getString(R.string.error_message_deeplink_open_failed))
        }, true)
        // For each returned error, a two-factor code finishes with a result intent for
        // AuthActivity, and any other code finishes with the generic message. After the loop,
        // onOtpError is called with the first error's message, or with the generic text when the
        // list is empty.
        builder.onApiErrorsWithErrors({ err, errors ->
            errors.forEach { error ->
                when (error.errorCode) {
                    ErrorCode.TWO_FA_CODE_REQUIRED -> {
                        analytics.track(TsmUserAuthSuccess(
                            TsmEnumUserAuthAccountType.LEGACY_UNKNOWN,
                            TsmEnumUserAuthCredentialSource.MAGIC_LINK,
                        ))

                        // The cast relies on the error being the AuthErrorsResponseApiError type
                        // passed to the builder above. Its data is handed to AuthActivity so the
                        // two-factor step can continue.
                        val tfaAuthResponse = (err as AuthErrorsResponseApiError).data
                        val intent = Intent(this, AuthActivity::class.java).apply {
                            putExtra("com.galrotro.android.extraKeys.IS_TFA_AUTH", true)
                            putExtra("com.galrotro.android.extraKeys.AUTH_API_ERROR_DATA", tfaAuthResponse)
                        }

                        // result code that asks the caller to show two-factor auth
                        setResult(1135, intent)
                        finish()
                    }

                    else -> {
                        onOtpError(getString(R.string.error_message_deeplink_open_failed))
                    }
                }
            }

            if (errors.isNotEmpty()) {
                onOtpError(errors[0].message)
            } else {
                onOtpError(getString(R.string.error_message_deeplink_open_failed))
            }
        }, true)
        builder.onHttpError({
            onOtpError(getString(R.string.error_message_deeplink_open_failed))
        }, true)
        // onNext destructures the pair into the AuthResponse and the AuthUser. The access token
        // and the user go to setAuthCredentials before the activity finishes.
        return builder.onUnknownError(true) { _ ->
            onOtpError(getString(R.string.error_message_deeplink_open_failed))
        }.onNext { (result, request) ->
            authController.setAuthCredentials(result.accessToken, request)

            // finish only schedules the close, so the success events after it are still tracked.
            setResult(RESULT_OK)
            finish()

            // Success is tracked with the EMAIL account type, while the error events in
            // onAnalyticsError use LEGACY_UNKNOWN.
            analytics.track(TsmUserAuthSuccess(TsmEnumUserAuthAccountType.EMAIL, TsmEnumUserAuthCredentialSource.MAGIC_LINK))

            analytics.track(TsmUserLoginSuccess(
                TsmEnumUserLoginAccountType.EMAIL,
                TsmEnumUserLoginCredentialSource.MAGIC_LINK
            ))
        }.build()
    }

    override fun onCreate() {
        playStoreReviewController.setOnValidScreen()
    }

    companion object
}
