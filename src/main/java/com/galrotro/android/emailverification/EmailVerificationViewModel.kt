/*
 * View model that verifies the email from a Some deeplink once, at creation, and records the
 * outcome in state. Its companion factory gets the subcomponent from the hosting activity and
 * seeds the initial state with that component's deeplink, which the init block reads back. On
 * success the user is passed to the auth controller before state becomes Success; errors become
 * Fail.
 */
package com.galrotro.android.emailverification

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.mvrx.SgMvRxViewModel
import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.ui.data.EmailVerificationDeeplink
import com.galrotro.android.users.AccountRepository
import com.galrotro.domain.common.model.user.AuthUser
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class EmailVerificationViewModel @AssistedInject constructor(
    @Assisted initialState: EmailVerificationState,
    private val accountRepository: AccountRepository,
    private val authController: AuthController,
    private val crashReporter: CrashReporter
) : SgMvRxViewModel<EmailVerificationState, Unit>(initialState) {

    init {
        // Runs once at construction against the initial state; a None deeplink starts no request,
        // so verificationState stays Uninitialized.
        withState { state ->

            when (val deeplink = state.changeEmailDeeplink) {
                is EmailVerificationDeeplink.Some -> {

                    val email = deeplink.email
                    val timestamp = deeplink.timeStamp
                    val signature = deeplink.signature

                    // If any value is missing, it is reported to the crash reporter and the
                    // request is skipped, leaving state Uninitialized.
                    if (email == null || timestamp == null || signature == null) {
                        crashReporter.failsafe(RuntimeException("email, timestamp or signature not available for handling email verification deeplink"))
                        return@withState
                    }

                    val verifyEmail = accountRepository.verifyEmail(
                        email = email,
                        timestamp = timestamp,
                        signature = signature
                    )

                    // disposeOnClear ties the subscription to the view model's lifetime, so a
                    // result arriving after the view model is cleared is not delivered.
                    verifyEmail.subscribe({ user ->

                        authController.setUpdatedUser(user as AuthUser)

                        setState {
                            copy(verificationState = Success(user))
                        }
                    }, { error ->
                        setState {
                            copy(verificationState = Fail(error))
                        }
                    }).disposeOnClear()
                }

                EmailVerificationDeeplink.None -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Returns Uninitialized for any state, so this view model never builds a UI model.
     */
    override fun buildUiModel(state: MvRxState): Async<Unit?> {
        return Uninitialized
    }

    @AssistedFactory
    interface Factory : SgMvRxViewModel.Factory<EmailVerificationState, Unit, EmailVerificationViewModel>

    companion object : SgMvRxViewModelFactory<EmailVerificationState, Unit, EmailVerificationViewModel, EmailVerificationComponent, Factory>(
        injectorProvider = { context -> (context.activity as EmailVerificationHost).emailVerificationComponent }
    ) {
        // Builds state from the subcomponent's deeplink; verificationState takes its Uninitialized
        // default.
        override fun initialState(viewModelContext: ViewModelContext, injector: EmailVerificationComponent): EmailVerificationState {
            return EmailVerificationState(injector.deeplink)
        }
    }
}
