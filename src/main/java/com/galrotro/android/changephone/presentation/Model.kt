/*
 * Screen state. It holds the user's load status and the last submit failure, which is stored only
 * on the failure side because the success type is Nothing.
 */
package com.galrotro.android.changephone.presentation

import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.presentation.Async

internal data class Model(
  val authUser: Async<AuthUser?, Nothing>,
  val submitError: Async<Nothing, FailureDomain<GalroTroRestrictedApiFailureDomain.Failure>>,
)
