package com.galrotro.android.browse.data.api.bff

import com.galrotro.domain.common.model.ApiEnum
import kotlinx.serialization.Serializable

/**
 * Resizing an image source supports, read from `supported_resizing`; unrecognized values decode as
 * UNKNOWN.
 */
@Serializable(with = BffResizingOptionSerializer::class)
internal enum class BffResizingOption(override val apiValue: String) : ApiEnum<BffResizingOption> {
    SQUARE("square"),
    RECTANGULAR("rectangular"),
    UNKNOWN("unknown"),
}
