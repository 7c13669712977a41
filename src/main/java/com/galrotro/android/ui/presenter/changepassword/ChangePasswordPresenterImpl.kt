/*
 * Drives a change-password screen: it checks that the new password matches its confirmation,
 * requires a usable two-factor code, reads the signed-in user once, and then asks the account
 * repository to update the password. Each repository failure becomes a view loading state, an
 * optional error message and an analytics error event. On success it refreshes the stored auth
 * credentials through an Rx chain and reports success to the view and analytics. The coroutine and
 * the Rx subscription are both bound to the same autoDispose holder, so neither outlives the
 * screen's scopes.
 */
package com.galrotro.android.ui.presenter.changepassword

import arrow.core.Either
import com.galrotro.android.R
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.android.auth.core.repository.AccountRepository
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLoginController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.DefaultGalroTroAutoDispose
import com.galrotro.android.rx.GalroTroAutoDispose
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.view.changepassword.ChangePasswordUIView
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.identifier.EmailAddress
import com.galrotro.java.tracker.TsmEnumUserIdInfoDataField
import com.galrotro.java.tracker.TsmEnumUserIdInfoEditDataField
import com.galrotro.java.tracker.TsmEnumUserIdInfoEditUiOrigin
import com.galrotro.java.tracker.TsmEnumUserIdInfoUiOrigin
import com.galrotro.java.tracker.TsmUserIdInfoEditError
import com.galrotro.java.tracker.TsmUserIdInfoEditSuccess
import com.galrotro.java.tracker.TsmUserIdInfoSubmit
import com.galrotro.twofactor.core.repository.TwoFactorVerificationRepository
import com.uber.autodispose.AutoDispose
import io.reactivex.Single
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * The base presenter gets the main scheduler from the factory, while the update coroutine moves
 * only the user lookup onto the injected IO dispatcher.
 */
class ChangePasswordPresenterImpl(
    private val observeAuthUser: ObserveAuthUserLogic,
    private val verificationRepository: TwoFactorVerificationRepository,
    internal val accountRepository: AccountRepository,
    private val authController: AuthController,
    internal val authLoginController: AuthLoginController,
    private val crashReporter: CrashReporter,
    private val analytics: Analytics,
    private val ioDispatcher: IoDispatcher,
    rxSchedulerFactory: RxSchedulerFactory2,
    autoDispose: DefaultGalroTroAutoDispose,
) : BasePresenter<ChangePasswordUIView>(rxSchedulerFactory.main()), ChangePasswordPresenter {

    /**
     * Kept as the GalroTroAutoDispose type; its coroutineScope runs the submit coroutine and its
     * androidScope bounds the credential-refresh subscription.
     */
    private val autoDispose: GalroTroAutoDispose = autoDispose

    /**
     * Shared generic failure path: it sets ERROR_GENERAL, shows a message and tracks an edit error
     * for the password field. For example, an HTTP failure with code 500 and a null message shows
     * the localized unknown-error text and tracks error_code 500.
     */
    fun onChangePasswordError(errorCode: Long?, message: String?) {
        // The fallback string comes from the view, so when the view is gone finalMessage stays
        // null and the view calls below do nothing.
        val finalMessage = message ?: view?.get()?.resolveString(R.string.error_unknown)
        view?.get()?.setChangePasswordLoadingState(ChangePasswordUIView.ChangePasswordLoadingState.ERROR_GENERAL)
        view?.get()?.showChangePasswordError(finalMessage)

        analytics.track(
            TsmUserIdInfoEditError(finalMessage ?: "Unexpected state leading to no error message resolution.").apply {
                this.error_code = errorCode
                this.data_field = TsmEnumUserIdInfoEditDataField.PASSWORD
                this.ui_origin = TsmEnumUserIdInfoEditUiOrigin.SETTINGS
            }
        )
    }

    override fun submitPassword(
        oldPassword: ProtectedString,
        newPassword: ProtectedString,
        newPasswordConfirm: ProtectedString,
    ) {
        // The comparison uses ProtectedString equality. On a mismatch it returns before LOADING is
        // set and before the submit event is tracked.
        if (newPassword != newPasswordConfirm) {
            view?.get()?.setChangePasswordLoadingState(ChangePasswordUIView.ChangePasswordLoadingState.ERROR_MISMATCH)
            return
        }

        // LOADING is set before the coroutine starts, so every later branch must replace it with
        // NONE, ERROR_GENERAL or SUCCESS. The two-factor challenge branch is the only one that
        // does not.
        view?.get()?.setChangePasswordLoadingState(ChangePasswordUIView.ChangePasswordLoadingState.LOADING)

        autoDispose.coroutineScope.launch {
            // The current code is read once and not observed, so a code that becomes usable later
            // needs a new submit.
            val token = verificationRepository.currentUsableVerificationCode.value

            // Without a usable two-factor code the user has to verify first
            if (token == null) {
                view?.get()?.presentTwoFactorVerificationChallenge()
                return@launch
            }

            // take(1) ends the flow after the first user value, so the collect body runs at most
            // once per submit. flowOn moves only the upstream lookup onto the IO dispatcher.
            observeAuthUser()
                .take(1)
                .flowOn(ioDispatcher)
                .collect { user ->
                    if (user == null) {
                        // A missing user clears the loading state before the view handles the
                        // unauthenticated case. No repository call is made.
                        view?.get()?.setChangePasswordLoadingState(ChangePasswordUIView.ChangePasswordLoadingState.NONE)
                        view?.get()?.onUserNotAuthenticated()
                        return@collect
                    }

                    // The user's email is wrapped in EmailAddress and its rawValue is passed along
                    // with both passwords and the two-factor code.
                    val result = accountRepository.updatePassword(
                        oldPassword,
                        newPassword,
                        token,
                        EmailAddress(user.email).rawValue
                    )

                    val origin = TsmEnumUserIdInfoEditUiOrigin.SETTINGS
                    val dataField = TsmEnumUserIdInfoEditDataField.PASSWORD

                    when (result) {
                        is Either.Left -> {
                            // The Left value wraps a restricted-API failure. Unauthorized is
                            // handled like a missing user, and General carries the underlying API
                            // failure.
                            when (val failure = result.a.failure) {
                                GalroTroRestrictedApiFailureDomain.Failure.Unauthorized -> {
                                    view?.get()?.setChangePasswordLoadingState(ChangePasswordUIView.ChangePasswordLoadingState.NONE)
                                    view?.get()?.onUserNotAuthenticated()
                                }
                                is GalroTroRestrictedApiFailureDomain.Failure.General -> {
                                    when (val apiFailure = failure.failure) {
                                        is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage -> {
                                            // An API-driven failure with an error object shows and
                                            // tracks that error's message and numeric code
                                            // directly. A null error falls back to the generic
                                            // path with no code.
                                            val apiDrivenError = apiFailure.error
                                            if (apiDrivenError != null) {
                                                val message = apiDrivenError.getShortMessageOrMessageIfEmpty()
                                                view?.get()?.setChangePasswordLoadingState(ChangePasswordUIView.ChangePasswordLoadingState.ERROR_GENERAL)
                                                view?.get()?.showChangePasswordError(message)
                                                analytics.track(
                                                    TsmUserIdInfoEditError(message!!).apply {
                                                        error_code = apiDrivenError.code.toLong()
                                                        data_field = dataField
                                                        ui_origin = origin
                                                    }
                                                )
                                            } else {
                                                onChangePasswordError(null, null)
                                            }
                                        }
                                        is GalroTroApiFailureDomain.Failure.HttpErrorCode -> {
                                            // Only HTTP failures pass a code and message through;
                                            // the other failure kinds below reach the generic path
                                            // with both values null.
                                            onChangePasswordError(apiFailure.code.toLong(), apiFailure.message)
                                        }
                                        GalroTroApiFailureDomain.Failure.NetworkTimeout -> {
                                            onChangePasswordError(null, null)
                                        }
                                        is GalroTroApiFailureDomain.Failure.Unknown -> {
                                            onChangePasswordError(null, null)
                                        }
                                    }
                                }
                            }
                        }
                        is Either.Right -> {
                            val userAuthResponse = result.b
                            // If authUser() yields an empty value, the user is fetched with the
                            // new access token. Otherwise the stored user is reused. Either way
                            // the pair of token and user is handed to setAuthCredentials.
                            authController.authUser().flatMap {
                                val authToken = userAuthResponse.accessToken!!

                                // Reuse the stored user if there is one, otherwise fetch it with the new token
                                if (it.isEmpty()) {
                                    authLoginController.getUser(authToken)
                                        .map { fetchedUser -> authToken to fetchedUser }
                                } else {
                                    val existingUser = it.orNull()
                                    Single.just(authToken to existingUser)
                                }
                            }
                                .`as`(AutoDispose.autoDisposable(autoDispose.androidScope))
                                .subscribe({ (accessToken, authUser) ->
                                    authController.setAuthCredentials(
                                        accessToken,
                                        authUser,
                                    )
                                }) {
                                    // Refresh errors only reach the crash reporter. The view has
                                    // already been told the change succeeded.
                                    crashReporter.failsafe(it)
                                }

                            // Success is reported without waiting for the credential-refresh
                            // subscription, so the view state does not depend on it.
                            view?.get()?.setChangePasswordLoadingState(ChangePasswordUIView.ChangePasswordLoadingState.SUCCESS)
                            view?.get()?.onPasswordChangedSuccessfully()
                            analytics.track(
                                TsmUserIdInfoEditSuccess().apply {
                                    data_field = dataField
                                    ui_origin = origin
                                }
                            )
                        }
                    }
                }
        }

        // This event is tracked once the coroutine has been launched, so it fires for every
        // matched-password submit. That includes submits that end in the two-factor challenge or
        // in a failure.
        analytics.track(
            TsmUserIdInfoSubmit().apply {
                data_field = TsmEnumUserIdInfoDataField.PASSWORD
                ui_origin = TsmEnumUserIdInfoUiOrigin.SETTINGS
            }
        )
    }
}
