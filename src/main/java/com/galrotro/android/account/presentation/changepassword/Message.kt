package com.galrotro.android.account.presentation.changepassword

import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.user.AuthUser

sealed interface Message {
  /**
   * Sent when changing the password requires two-factor verification.
   */
  data object OnTwoFactorRequired : Message

  /**
   * Sent when the user is unauthorized.
   */
  data object OnUnauthorized : Message

  /**
   * A null user is kept and rendered as Loading.
   */
  @JvmInline
  value class OnAuthUserUpdated(val authUser: AuthUser?) : Message

  /**
   * Sent when the user submits the password change.
   */
  data class Submit(
    val oldPassword: ProtectedString?,
    val newPassword: ProtectedString,
    val confirmPassword: ProtectedString,
  ) : Message

  /**
   * Sets Success, records the tracking event and goes back to settings.
   */
  data object OnSubmitSuccess : Message

  /**
   * The failure is both stored for display and reported to tracking.
   */
  @JvmInline
  value class OnSubmitFailure(val failure: FailureDomain<GalroTroRestrictedApiFailureDomain.Failure>) : Message

  /**
   * Sent when any of the text input fields are changed.
   */
  data object OnInputChanged : Message
}
