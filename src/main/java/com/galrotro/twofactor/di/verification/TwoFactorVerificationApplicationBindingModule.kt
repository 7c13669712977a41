/*
 * Supplies two-factor verification bindings: a new in-memory store of sent challenges per call,
 * the repository implementation passed through, and a Retrofit-created API. The nested factory
 * classes expose two of these methods as Providers that resolve their dependency on each invoke
 * and delegate to the module instance.
 */
package com.galrotro.twofactor.di.verification

import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.twofactor.data.api.TwoFactorVerificationApi
import com.galrotro.twofactor.data.repository.InMemorySentTwoFactorChallengesRepository
import com.galrotro.twofactor.data.repository.TwoFactorVerificationRepositoryImpl
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.Provides

internal class TwoFactorVerificationApplicationBindingModule {

    @Provides
    fun provideInMemorySentTwoFactorVerificationChallengesRepository() =
        InMemorySentTwoFactorChallengesRepository()

    /**
     * Returns the injected implementation unchanged, so the inferred binding type is
     * TwoFactorVerificationRepositoryImpl itself.
     */
    @Provides
    fun provideTwoFactorVerificationRepository(
        repository: TwoFactorVerificationRepositoryImpl,
    ) = repository

    /**
     * Uses the Retrofit instance of the Essential factory's default factory to create the API.
     */
    @Provides
    fun providesTwoFactorVerificationApi(
        factory: SgApiFactory.Essential,
    ): TwoFactorVerificationApi =
        factory.defaultFactory.retrofit.create(TwoFactorVerificationApi::class.java)

    class ProvideTwoFactorVerificationRepositoryMetroFactory(
        @JvmField val instance: TwoFactorVerificationApplicationBindingModule,
        @JvmField val repository: Provider<TwoFactorVerificationRepositoryImpl>,
    ) : Provider<TwoFactorVerificationRepositoryImpl> {
        override fun invoke(): TwoFactorVerificationRepositoryImpl = instance.provideTwoFactorVerificationRepository(repository())
    }

    class ProvidesTwoFactorVerificationApiMetroFactory(
        @JvmField val instance: TwoFactorVerificationApplicationBindingModule,
        @JvmField val factory: Provider<SgApiFactory.Essential>,
    ) : Provider<TwoFactorVerificationApi> {
        /**
         * Resolves factory() on every invoke before delegating, so no API is cached here.
         */
        override fun invoke(): TwoFactorVerificationApi = instance.providesTwoFactorVerificationApi(factory())
    }
}
