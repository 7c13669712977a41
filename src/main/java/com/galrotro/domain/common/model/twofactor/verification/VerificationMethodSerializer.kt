/*
 * Serializes VerificationMethod by passing its string lookup function and its class to
 * ApiEnumSerializer.
 */
package com.galrotro.domain.common.model.twofactor.verification

import com.galrotro.domain.common.model.ApiEnumSerializer

object VerificationMethodSerializer : ApiEnumSerializer<VerificationMethod>(
    VerificationMethod.Companion::getEnumForValue,
    VerificationMethod::class
)
