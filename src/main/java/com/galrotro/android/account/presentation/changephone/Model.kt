/*
 * Screen state: the observed auth user and the latest submit error, each wrapped in Async.
 */
package com.galrotro.android.account.presentation.changephone

import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.presentation.Async

data class Model(
    val authUser: Async<AuthUser?, *>,
    val submitError: Async<FailureDomain<*>?, *>,
)
