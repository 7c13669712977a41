/*
 * Implements Dagger's Factory contract for SentTwoFactorVerificationChallengesRepository; get()
 * never returns a repository and throws NullPointerException each time, and the companion object
 * is empty.
 */
package com.galrotro.twofactor.di.verification

import com.galrotro.twofactor.core.repository.SentTwoFactorVerificationChallengesRepository
import dagger.internal.Factory

public class TwoFactorVerificationApplicationBindingModule_ProvideInMemorySentTwoFactorVerificationChallengesRepositoryFactory :
    Factory<SentTwoFactorVerificationChallengesRepository> {
  public override fun get(): SentTwoFactorVerificationChallengesRepository =
      throw NullPointerException()

  public companion object
}
