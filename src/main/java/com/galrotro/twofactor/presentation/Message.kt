/*
 * Models the closed set of messages in the two-factor verification flow: user actions such as
 * typing, submitting, resending, going back and picking a method, plus the outcomes of sending and
 * exchanging a verification code. Failure messages also implement a failure-domain interface, so
 * the same object can be handled both as a message and as a failure.
 */
package com.galrotro.twofactor.presentation

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.AuthRequiredDomainFailure
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.twofactor.verification.VerificationMethod
import com.galrotro.twofactor.core.entity.TwoFactorVerificationChallengeOptions

/**
 * Being sealed, a `when` over Message can be exhaustive without an else branch.
 */
public sealed interface Message {
  public data object OnResendVerificationCodeClicked : Message
  public data object OnExchangeVerificationCodeSuccess : Message
  public data object OnGoBackPressed : Message
  public data object OnExchangeVerificationCodeNotAvailable : Message
  @JvmInline
  public value class OnVerificationCodeInputUpdated(val code: String) : Message
  @JvmInline
  public value class OnVerificationChallengeOptionsUpdated(val verificationChallengeOptions: TwoFactorVerificationChallengeOptions) : Message
  @JvmInline
  public value class OnAuthorizationRequiredFailure(val domain: FailureDomain<AuthRequiredDomainFailure>) : Message, FailureDomain<AuthRequiredDomainFailure> {
    // The wrapped domain is expected to carry an auth-required failure.
    override val failure: AuthRequiredDomainFailure
      get() = domain.failure as AuthRequiredDomainFailure
  }
  public data object OnUserSubmit : Message
  @JvmInline
  public value class OnSendVerificationCodeSuccess(public val methodUsed: VerificationMethod) : Message
  /**
   * A data class rather than a value class, since a value class may hold only one property and
   * this keeps both the attempted method and the failure.
   */
  public data class OnSendVerificationCodeFailure(public val attemptedMethod: VerificationMethod, override val failure: GalroTroRestrictedApiFailureDomain.Failure) : Message, GalroTroRestrictedApiFailureDomain
  @JvmInline
  public value class OnExchangeVerificationCodeFailure(override val failure: GalroTroRestrictedApiFailureDomain.Failure) : Message, GalroTroRestrictedApiFailureDomain
  public data class OnUserSelectedNewVerificationMethod(public val selectedVerificationMethod: VerificationMethod) : Message
}
