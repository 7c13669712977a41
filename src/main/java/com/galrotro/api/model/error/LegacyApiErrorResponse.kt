/*
 * Serializable error body with mutable status, message and meta, adapted to ApiErrorClass by
 * deriving the error code from status and reporting no category or parameter.
 */
package com.galrotro.api.model.error

import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorClass
import com.galrotro.domain.common.model.error.ApiErrorParameter
import com.galrotro.domain.common.model.error.ErrorCode
import com.galrotro.domain.common.model.response.meta.Meta
import kotlinx.serialization.Serializable

@Serializable
open class LegacyApiErrorResponse : ApiErrorClass {
    var status: Int = 0
    var message: String? = null
    var meta: Meta? = null

    override val category: ApiErrorCategory?
        get() = null

    /**
     * Recomputed from status on every read, so a later change to status changes the code.
     */
    override val errorCode: ErrorCode
        get() = ErrorCode.fromCode(status)

    override val parameter: ApiErrorParameter?
        get() = null
}
