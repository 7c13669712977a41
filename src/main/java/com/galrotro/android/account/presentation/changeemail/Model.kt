/*
 * Screen state: the signed-in user as an Async load, submit and resend progress, whether
 * verification shows, and the verification deeplink.
 */
package com.galrotro.android.account.presentation.changeemail

import com.galrotro.contract.navigation.destination.ChangeEmailNavDestination
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.presentation.Async

data class Model(
    val authUser: Async<AuthUser, *>,
    val submitState: SubmitState,
    val verificationVisible: Boolean,
    val resendState: ResendState,
    val deeplink: ChangeEmailNavDestination.EmailVerificationDeeplink,
)
