/*
 * Resolves a deep link URI to an external wallet link string through the wallet repository,
 * keeping only the link on success.
 */
package com.galrotro.wallet.core.logic

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.wallet.core.repository.WalletRepository
import com.galrotro.wallet.data.repository.WalletRepositoryImpl
import dev.zacsweers.metro.Inject

interface UnwrapUriToWalletLinkLogic {

    suspend operator fun invoke(deepLinkUri: String): Either<GalroTroRestrictedApiFailureDomain.Failure, String?>

    class Impl @Inject constructor(private val repository: WalletRepository) : UnwrapUriToWalletLinkLogic {
        // WalletRepository declares no members, so the repository is cast to WalletRepositoryImpl
        // to reach its method, and a Left failure passes through map unchanged.
        override suspend operator fun invoke(deepLinkUri: String): Either<GalroTroRestrictedApiFailureDomain.Failure, String?> =
            (repository as WalletRepositoryImpl).unwrapUriToExternalWalletLink(deepLinkUri).map { it.link }
    }
}
