/*
 * Holds the response metadata together with the verification code, which is read from and written
 * to the "verification_code" JSON key through ProtectedStringSerializer.
 */
package com.galrotro.domain.common.model.twofactor.verification

import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.constraint.ProtectedStringSerializer
import com.galrotro.domain.common.model.response.meta.Meta
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VerificationCodeResponse(
    val meta : Meta,
    @SerialName("verification_code")
    @Serializable(with = ProtectedStringSerializer::class)
    val verificationCode : ProtectedString,
)
