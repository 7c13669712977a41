/*
 * Fetches UGC metadata for an event, passing an optional performer id through to the API, and
 * turns any thrown error into a typed failure so callers receive an Either instead of an
 * exception.
 */
package com.galrotro.event.data.repository

import arrow.core.Either

import com.galrotro.data.mapper.error.GalroTroApiFailureMapper
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.event.core.model.UgcMetadata
import com.galrotro.event.core.repository.UgcMetadataRepository
import com.galrotro.event.data.api.galrotro.UgcMetadataApi

import dev.zacsweers.metro.Inject

@Inject
public class UgcMetadataRepositoryImpl(
    private val ugcMetadataApi: UgcMetadataApi,
    private val failureMapper: GalroTroApiFailureMapper,
) : UgcMetadataRepository {

    override suspend fun fetchUgcMetadata(eventId: Long, performerId: Long?): Either<GalroTroApiFailureDomain.Failure, UgcMetadata> {
        return try {
            Either.Right(ugcMetadataApi.getUgcMetadata(eventId, performerId))
        } catch (exception: Throwable) {
            // Every Throwable from the API call goes through the shared mapper, so the Left side
            // always holds a GalroTroApiFailureDomain.Failure.
            val failure = failureMapper.mapFromThrowable(exception)
            Either.Left(failure)
        }
    }
}
