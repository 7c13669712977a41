/*
 * Binds the wallet interfaces to their implementations in the app-wide Metro graph, each kept as
 * one instance per AppScope, so the WalletRepository injected into UnwrapUriToWalletLinkLogic.Impl
 * is the WalletRepositoryImpl provided here.
 */
package com.galrotro.wallet.di.common

import com.galrotro.wallet.core.logic.UnwrapUriToWalletLinkLogic
import com.galrotro.wallet.core.repository.WalletRepository
import com.galrotro.wallet.data.repository.WalletRepositoryImpl
import com.galrotro.wallet.presentation.WalletManagerMapper
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides
import dev.zacsweers.metro.SingleIn

@ContributesTo(AppScope::class)
@BindingContainer
class WalletBindingModule {
    @SingleIn(AppScope::class)
    @Provides
    fun provideWalletManagerMapper(impl: WalletManagerMapper.Impl): WalletManagerMapper = impl

    /**
     * UnwrapUriToWalletLinkLogic.Impl casts its WalletRepository to WalletRepositoryImpl, so this
     * binding has to keep returning that class.
     */
    @SingleIn(AppScope::class)
    @Provides
    fun provideWalletRepository(impl: WalletRepositoryImpl): WalletRepository = impl

    @SingleIn(AppScope::class)
    @Provides
    fun provideUnwrapUriToWalletLinkLogic(impl: UnwrapUriToWalletLinkLogic.Impl): UnwrapUriToWalletLinkLogic = impl
}
