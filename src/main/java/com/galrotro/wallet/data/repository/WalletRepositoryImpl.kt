package com.galrotro.wallet.data.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.wallet.ExternallySignedWalletLink
import com.galrotro.wallet.core.repository.WalletRepository
import com.galrotro.wallet.data.api.WalletApi
import dev.zacsweers.metro.Inject
import kotlin.coroutines.cancellation.CancellationException

@Inject
class WalletRepositoryImpl(
    private val walletApi: WalletApi,
    private val errorMapper: GalroTroRestrictedApiFailureMapper,
) : WalletRepository {

    /**
     * Failures come back as values, not exceptions. Any Throwable from the API call other than
     * cancellation becomes a Left via errorMapper, and a returned link becomes a Right.
     */
    suspend fun unwrapUriToExternalWalletLink(
        deepLinkUri: String
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, ExternallySignedWalletLink> =
        try {
            walletApi.fetchExternallySignedWalletLink(deepLinkUri)
                .right()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            errorMapper.mapFromThrowable(throwable)
                .left()
        }
}
