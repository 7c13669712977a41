/*
 * Adds a list of coded errors, starting empty, to the legacy error body.
 */
package com.galrotro.api.model.error

import com.galrotro.domain.common.model.error.CodedApiError
import kotlinx.serialization.Serializable

@Serializable
class LegacyApiErrorWithCodedApiErrors : LegacyApiErrorResponse() {
    @JvmField
    var errors: List<CodedApiError> = ArrayList()

    /**
     * Prints only the errors list, not the inherited status, message or meta.
     */
    override fun toString(): String {
        return "LegacyApiErrorWithErrors{" +
                "errors=" + errors +
                '}'.toString()
    }
}
