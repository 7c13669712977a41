package com.galrotro.android.bulkticketsale.listing.core.repository

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import kotlinx.serialization.json.JsonElement

/**
 * Uploads a user-generated photo with the form fields the upload flow was given.
 */
public interface UgcUploadRepository {
    suspend fun uploadPhoto(
        bytes: ByteArray,
        fields: Map<String, JsonElement>,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, Unit>
}
