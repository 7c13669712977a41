/*
 * Inputs to the change-phone update: the loaded user, input edits, and submit requests,
 * verifications and failures.
 */
package com.galrotro.android.changephone.presentation

import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.identifier.PhoneNumber
import com.galrotro.domain.common.model.user.AuthUser

internal sealed interface Message {

  /**
   * A null user keeps the view on Loading.
   */
  @JvmInline
  value class OnAuthUserUpdated(
    val authUser: AuthUser?,
  ) : Message

  data object OnInputChanged : Message

  sealed interface Submit : Message {
    data class Request(
      val phoneNumber: PhoneNumber,
    ) : Message

    /**
     * Unlike Request, Verify carries the number as a plain String rather than a PhoneNumber.
     */
    data class Verify(
      val phoneNumber: String,
    ) : Message

    data class Failure(
      val failure: FailureDomain<GalroTroRestrictedApiFailureDomain.Failure>,
    ) : Message
  }
}
