/*
 * Screen state: the auth user's async load status plus the submit state.
 */
package com.galrotro.android.account.presentation

import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.presentation.Async

internal data class Model(
    val authUser: Async<AuthUser, *>,
    val submitState: SubmitState
)
