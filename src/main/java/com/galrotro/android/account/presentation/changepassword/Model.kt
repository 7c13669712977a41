/*
 * Screen state: the observed auth user as Async, plus the latest submit outcome.
 */
package com.galrotro.android.account.presentation.changepassword

import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.presentation.Async

data class Model(
  val authUser: Async<AuthUser?, *>,
  val submitState: SubmitState,
)
