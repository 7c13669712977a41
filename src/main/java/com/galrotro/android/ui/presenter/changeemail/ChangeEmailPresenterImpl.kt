/*
 * Drives the change-email screen by copying the signed-in user from AuthController into a
 * replaying relay. On each user update it decides which current email and verify state the view
 * shows, unless a verification deeplink is present, which overrides that logic. Resend clicks
 * build a request that is pushed into a second relay, whose successes and failures feed two
 * subscriptions set up in start. Clicks before start do nothing because the user relay has no
 * value yet. Submitting a new email runs a coroutine that needs a usable verification code, calls
 * the update logic and maps each failure type to a view state, with analytics tracked along the
 * way.
 */
package com.galrotro.android.ui.presenter.changeemail

import arrow.core.Either
import arrow.core.Option
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.auth.core.logic.UpdateEmailAddressLogic
import com.galrotro.android.contract.AuthController
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.DefaultGalroTroAutoDispose
import com.galrotro.android.rx.RequestImpl
import com.galrotro.android.rx.autoDispose
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.util.AuthErrorStringProvider
import com.galrotro.android.ui.view.changeemail.ChangeEmailUIView
import com.galrotro.android.ui.view.changeemail.ChangeEmailUIView.ChangeEmailLoadingState
import com.galrotro.android.ui.view.changeemail.ChangeEmailUIView.ChangeEmailUIState
import com.galrotro.android.users.LegacyAccountRepositoryImpl
import com.galrotro.contract.navigation.destination.ChangeEmailNavDestination
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.identifier.EmailAddress
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.java.tracker.TsmEnumUserContactVerificationResendContactType
import com.galrotro.java.tracker.TsmEnumUserIdInfoDataField
import com.galrotro.java.tracker.TsmEnumUserIdInfoEditDataField
import com.galrotro.java.tracker.TsmEnumUserIdInfoEditUiOrigin
import com.galrotro.java.tracker.TsmEnumUserIdInfoUiOrigin
import com.galrotro.java.tracker.TsmUserContactVerificationResendError
import com.galrotro.java.tracker.TsmUserContactVerificationResendSuccess
import com.galrotro.java.tracker.TsmUserIdInfoEditSuccess
import com.galrotro.java.tracker.TsmUserIdInfoSubmit
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.twofactor.core.repository.TwoFactorVerificationRepository
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * The deeplink passed in at construction fixes which branch every user update takes for the
 * presenter's whole life.
 */
class ChangeEmailPresenterImpl(
    private val changeEmailDeeplink: ChangeEmailNavDestination.EmailVerificationDeeplink,
    private val authController: AuthController,
    private val updateEmailAddress: UpdateEmailAddressLogic,
    private val verificationRepository: TwoFactorVerificationRepository,
    private val legacyAccountRepository: LegacyAccountRepositoryImpl,
    private val errorStringProvider: AuthErrorStringProvider,
    private val analytics: Analytics,
    rxSchedulerFactory: RxSchedulerFactory2,
    private val autoDispose: DefaultGalroTroAutoDispose
) : BasePresenter<ChangeEmailUIView>(rxSchedulerFactory.main()), ChangeEmailPresenter {

    /**
     * Holds the latest auth user so that onResendVerificationClick and the resend success message
     * can read it synchronously; it is empty until start subscribes it to auth updates.
     */
    private val authUser = BehaviorRelay.create<Option<AuthUser>>()
    /**
     * Each resend click pushes a new request here, and start's flatMap subscriptions pick up the
     * successes and failures of each pushed request.
     */
    private val resendEmailVerificationRequest: BehaviorRelay<RequestImpl<Unit>> = BehaviorRelay.create()

    override fun start() {
        // This must come first so that the relay has a source. Because BehaviorRelay replays its
        // last value, the subscription below still sees the current user.
        authController.authUserUpdates().autoDispose(autoDispose).subscribe(authUser)

        authUser.autoDispose(autoDispose).subscribe { state ->
            if (changeEmailDeeplink is ChangeEmailNavDestination.EmailVerificationDeeplink.Some) {
                sendToView {
                    it.setUserCurrentEmail(changeEmailDeeplink.email)
                    ChangeEmailUIState.VERIFY_VISIBLE.let(it::setChangeEmailUIState)
                    it.showEmailVerificationError()
                }

                return@subscribe
            }

            // No signed-in user closes the screen as unauthenticated.
            val user = state.orNull()
                ?: return@subscribe sendToView { it.onUserUnauthenticated() }

            // A null or empty email hides the current email instead of offering a change.
            if (user.email.isNotNullOrEmpty()) {
                sendToView { it.setUserCurrentEmail(user.email!!) }

                // The verify action is hidden only when the current email is in the verified list.
                // For example, email a@x with verified [a@x] gives VERIFY_NOT_VISIBLE, while an
                // empty list or [b@x] gives VERIFY_VISIBLE.
                if (user.email.let { email ->
                        email != null
                            && user.verifiedContactMethods.verifiedEmails.isNotEmpty()
                            && user.verifiedContactMethods.verifiedEmails.contains(email)
                    }
                ) {
                    sendToView { ChangeEmailUIState.VERIFY_NOT_VISIBLE.let(it::setChangeEmailUIState) }
                } else {
                    sendToView { ChangeEmailUIState.VERIFY_VISIBLE.let(it::setChangeEmailUIState) }
                }
            } else {
                sendToView { it.hideCurrentUserEmail() }
            }
        }

        resendEmailVerificationRequest
            .flatMap { request -> request.successes() }
            .autoDispose(autoDispose)
            .subscribe {
                // Success is tracked before the message is shown. The message uses the email held
                // in the relay when the success arrives, which can be null.
                analytics.track(trackerAction = TsmUserContactVerificationResendSuccess().contactType(TsmEnumUserContactVerificationResendContactType.EMAIL))
                sendToView { it.showResendVerificationSuccess(authUser.value?.orNull()?.email) }
            }

        resendEmailVerificationRequest
            .flatMap { request -> request.failures() }
            .autoDispose(autoDispose)
            .subscribe { error ->
                val errorMessage = errorStringProvider.getErrorString(error)
                sendToView { it.showResendVerificationError(errorMessage) }

                analytics.track(
                    trackerAction = TsmUserContactVerificationResendError(
                        TsmEnumUserContactVerificationResendContactType.EMAIL,
                        (error as? HttpException)?.code()?.toLong(),
                        errorMessage
                    )
                )
            }
    }

    override fun onResendVerificationClick() {
        // Without a user or an email this is a no-op, so nothing is sent and no analytics event
        // fires.
        authUser.value?.orNull()?.email?.let { email ->
            RequestImpl<Unit>(
                legacyAccountRepository.api.resendVerifyEmail(email),
                legacyAccountRepository.rxSchedulerFactory2.api(),
                legacyAccountRepository.rxSchedulerFactory2.main(),
            ).apply { execute() }.let(resendEmailVerificationRequest::accept)
        }
    }

    override fun submitChangeEmail(newEmail: EmailAddress) {
        autoDispose.coroutineScope.launch {
            // If no usable verification code exists, the coroutine returns before any loading
            // state is set, and the view gets no error.
            val verificationCode = verificationRepository.currentUsableVerificationCode.value ?: return@launch
            // The view is called directly here when one is attached, not through sendToView.
            view?.get()?.setChangeEmailLoadingState(ChangeEmailLoadingState.LOADING)

            // The update takes the raw address string plus the code. A Left wraps a restricted-API
            // failure, which is unpacked below into unauthorized or general cases.
            when(val result = updateEmailAddress.invoke(newEmail.rawValue, verificationCode)) {
                is Either.Left -> when(val error = result.a.failure) {
                    is GalroTroRestrictedApiFailureDomain.Failure.Unauthorized -> {
                        view?.get()?.onUserUnauthenticated()
                    }
                    is GalroTroRestrictedApiFailureDomain.Failure.General -> when(val failure = error.failure) {
                        is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage -> {
                            // An API-driven error prefers its verbose message and falls back to
                            // its plain message. A null error gives a null message, so the loading
                            // state ends as ERROR with no field error.
                            sendToView { it.showErrorMessageView(failure.error?.getVerboseMessageOrMessageIfEmpty(), code = failure.error?.code) }
                        }
                        is GalroTroApiFailureDomain.Failure.HttpErrorCode -> {
                            sendToView { it.showErrorMessageView(message = failure.message, code = failure.code) }
                        }

                        // Timeouts and unknown failures give no message, so only the ERROR loading
                        // state is shown.
                        GalroTroApiFailureDomain.Failure.NetworkTimeout,
                        is GalroTroApiFailureDomain.Failure.Unknown -> {
                            sendToView { it.showErrorMessageView(message = null, code = null) }
                        }
                    }
                }
                is Either.Right -> {
                    sendToView {
                        it.showSuccessfullyUpdated()
                    }

                    analytics.track(
                        trackerAction = TsmUserIdInfoEditSuccess().apply {
                            data_field = TsmEnumUserIdInfoEditDataField.EMAIL
                            ui_origin = TsmEnumUserIdInfoEditUiOrigin.SETTINGS
                        }
                    )
                }
            }
        }

        // The submit event is tracked on every call, outside the coroutine, so it fires even when
        // the coroutine stops early for lack of a verification code.
        analytics.track(
            trackerAction = TsmUserIdInfoSubmit().apply {
                data_field = TsmEnumUserIdInfoDataField.EMAIL
                ui_origin = TsmEnumUserIdInfoUiOrigin.SETTINGS
            }
        )
    }
}

/**
 * Ends the loading state as failed and shows [message] on the new-email field when there is one.
 */
private fun ChangeEmailUIView.showErrorMessageView(message: String?, code: Int?) {
    setChangeEmailLoadingState(ChangeEmailLoadingState.ERROR)
    // A null message leaves any existing field error unchanged.
    message?.let(::setChangeEmailError)
}

/**
 * Ends the loading state as succeeded and lets the screen close.
 */
private fun ChangeEmailUIView.showSuccessfullyUpdated() {
    setChangeEmailLoadingState(ChangeEmailLoadingState.SUCCESS)
    onEmailUpdated()
}
