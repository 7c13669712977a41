/*
 * Lists the two verification methods with their API strings, and getEnumForValue maps a string
 * back to its constant for the custom serializer.
 */
package com.galrotro.domain.common.model.twofactor.verification

import com.galrotro.domain.common.model.ApiEnum
import kotlinx.serialization.Serializable

@Serializable(with = VerificationMethodSerializer::class)
enum class VerificationMethod(override val apiValue : String) : ApiEnum<VerificationMethod> {
    EMAIL("email"),
    SMS("sms");

    companion object {
        fun getEnumForValue(apiValue : String): VerificationMethod {
            // Throws NoSuchElementException when no constant has a matching apiValue, for example
            // "voice".
            return entries.first { it.apiValue == apiValue }
        }
    }
}
