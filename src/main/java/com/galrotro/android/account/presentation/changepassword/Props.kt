/*
 * Rendered state: Loading until a user exists, then Content with email, password flag, submit
 * state and dispatching callbacks.
 */
package com.galrotro.android.account.presentation.changepassword

import com.galrotro.domain.common.constraint.ProtectedString

sealed interface Props {
  data object Loading : Props

  data class Content(
    val userEmail: String,
    val hasPassword: Boolean,
    val submitState: SubmitState,
    val onSubmit: (ProtectedString?, ProtectedString, ProtectedString) -> Unit,
    val onInputChanged: () -> Unit,
  ) : Props
}
