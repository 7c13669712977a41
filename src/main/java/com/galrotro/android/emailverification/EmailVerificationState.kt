/*
 * MvRx state holding the deeplink the screen was opened with and the async result of verifying it,
 * which starts Uninitialized.
 */
package com.galrotro.android.emailverification

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.galrotro.android.ui.data.EmailVerificationDeeplink
import com.galrotro.domain.common.model.user.AuthUser

data class EmailVerificationState(val changeEmailDeeplink: EmailVerificationDeeplink,
                                  val verificationState: Async<AuthUser> = Uninitialized
) : MvRxState
