/*
 * Carries the image UUID and upload URL from a presigned-upload response; both keys are required.
 */
package com.galrotro.domain.common.model.sales

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UgcPresignedUrlResponse(
    @SerialName("image_uuid")
    val imageUuid: String,
    @SerialName("upload_url")
    val uploadUrl: String
)
