package com.galrotro.twofactor.di.verification

import com.galrotro.twofactor.data.repository.InMemorySentTwoFactorChallengesRepository
import dev.zacsweers.metro.Provider

/**
 * Metro factory of the module's sent-challenges binding: each call builds a new in-memory
 * repository, so the graph keeps one by wrapping this in DoubleCheck.
 */
internal class `TwoFactorVerificationApplicationBindingModule$ProvideInMemorySentTwoFactorVerificationChallengesRepositoryMetroFactory`(
    @JvmField val instance: TwoFactorVerificationApplicationBindingModule,
) : Provider<InMemorySentTwoFactorChallengesRepository> {
    override fun invoke(): InMemorySentTwoFactorChallengesRepository =
        instance.provideInMemorySentTwoFactorVerificationChallengesRepository()
}
