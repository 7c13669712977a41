/*
 * Implements TransfersRepository by calling TransfersApi and folding each outcome into Either: a
 * returned body becomes Right, and any thrown Throwable is turned into a failure by
 * GalroTroRestrictedApiFailureMapper and returned as Left. The six methods repeat the same
 * runCatching and fold shape and differ only in the API call they wrap. MetroFactory builds
 * instances for the Metro graph from providers of the two collaborators.
 */
package com.galrotro.android.transfers.data.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right

import com.galrotro.android.transfers.core.repository.TransfersRepository
import com.galrotro.android.transfers.data.api.TransfersApi
import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.transfers.TransferRequest
import com.galrotro.domain.common.model.transfers.TransferResponse
import com.galrotro.domain.common.model.transfers.TransfersEventResponse
import com.galrotro.domain.common.model.transfers.TransfersEventSummaryResponse
import com.galrotro.domain.common.model.transfers.UserSuggestionsResponse

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider

@Inject
@ContributesBinding(AppScope::class)
class TransfersRepositoryImpl(
  private val transfersApi: TransfersApi,
  private val restrictedApiErrorMapper: GalroTroRestrictedApiFailureMapper,
) : TransfersRepository {

  override suspend fun sendTransfer(
    request: TransferRequest
  ): Either<GalroTroRestrictedApiFailureDomain.Failure, TransferResponse> {
    // runCatching catches every Throwable from the call, including Retrofit's HTTP exceptions for
    // non-2xx responses and network IOExceptions, so this method returns those as Left instead of
    // throwing.
    return runCatching {
      transfersApi.sendTransfer(request)
    }.fold(
      onSuccess = { it.right() },
      onFailure = { restrictedApiErrorMapper.mapFromThrowable(it).left() }
    )
  }

  /**
   * The id and signature are passed unchanged into the two path segments.
   */
  override suspend fun transferDetails(
    transferId: String,
    transferSignature: String
  ): Either<GalroTroRestrictedApiFailureDomain.Failure, TransferResponse> {
    return runCatching {
      transfersApi.transferDetails(transferId, transferSignature)
    }.fold(
      onSuccess = { it.right() },
      onFailure = { restrictedApiErrorMapper.mapFromThrowable(it).left() }
    )
  }

  override suspend fun cancelTransfer(
    transferId: String
  ): Either<GalroTroRestrictedApiFailureDomain.Failure, Unit> {
    // The API call returns Unit, so a success becomes Unit.right().
    return runCatching {
      transfersApi.cancelTransfer(transferId)
    }.fold(
      onSuccess = { it.right() },
      onFailure = { restrictedApiErrorMapper.mapFromThrowable(it).left() }
    )
  }

  /**
   * The event id fills the event_id path segment.
   */
  override suspend fun transfersEvent(
    eventId: Long
  ): Either<GalroTroRestrictedApiFailureDomain.Failure, TransfersEventResponse> {
    return runCatching {
      transfersApi.transfersEvent(eventId)
    }.fold(
      onSuccess = { it.right() },
      onFailure = { restrictedApiErrorMapper.mapFromThrowable(it).left() }
    )
  }

  /**
   * ticketIds pass through unchanged; an empty set still makes the request.
   */
  override suspend fun transfersEventSummary(
    eventId: Long,
    ticketIds: Set<String>
  ): Either<GalroTroRestrictedApiFailureDomain.Failure, TransfersEventSummaryResponse> {
    return runCatching {
      transfersApi.transfersEventSummary(eventId, ticketIds)
    }.fold(
      onSuccess = { it.right() },
      onFailure = { restrictedApiErrorMapper.mapFromThrowable(it).left() }
    )
  }

  override suspend fun userSuggestions(
    query: String?
  ): Either<GalroTroRestrictedApiFailureDomain.Failure, UserSuggestionsResponse> {
    // A null query is forwarded as is, which drops q from the URL.
    return runCatching {
      transfersApi.userSuggestions(query)
    }.fold(
      onSuccess = { it.right() },
      onFailure = { restrictedApiErrorMapper.mapFromThrowable(it).left() }
    )
  }

  /**
   * Both providers are invoked on every call, and the class has no SingleIn scope, so each invoke
   * yields a new repository.
   */
  class MetroFactory(
    @JvmField val transfersApi: Provider<TransfersApi>,
    @JvmField val restrictedApiErrorMapper: Provider<GalroTroRestrictedApiFailureMapper>,
  ) : Provider<TransfersRepositoryImpl> {
    override fun invoke(): TransfersRepositoryImpl = TransfersRepositoryImpl(transfersApi(), restrictedApiErrorMapper())
  }
}
