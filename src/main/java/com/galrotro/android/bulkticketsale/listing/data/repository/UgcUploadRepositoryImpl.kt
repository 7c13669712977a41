/*
 * Runs a photo upload through the upload service and reports the outcome as an Either: Right(Unit)
 * when the call returns, or Left holding a domain failure when it throws.
 */
package com.galrotro.android.bulkticketsale.listing.data.repository

import arrow.core.Either
import com.galrotro.android.bulkticketsale.listing.core.repository.UgcUploadRepository
import com.galrotro.android.bulkticketsale.listing.data.service.UgcPhotoUploadService
import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import dev.zacsweers.metro.Inject
import kotlinx.serialization.json.JsonElement

@Inject
internal class UgcUploadRepositoryImpl(
    private val uploadService: UgcPhotoUploadService,
    private val errorMapper: GalroTroRestrictedApiFailureMapper,
) : UgcUploadRepository {
    override suspend fun uploadPhoto(
        bytes: ByteArray,
        fields: Map<String, JsonElement>,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, Unit> {
        return try {
            // Returns only after the service has finished every upload step.
            uploadService.upload(bytes = bytes, fields = fields)
            Either.Right(Unit)
        } catch (e: Throwable) {
            // Any throwable from the upload, such as a failed S3 status, is converted by the
            // mapper into a domain failure.
            Either.Left(errorMapper.mapFromThrowable(e))
        }
    }
}
