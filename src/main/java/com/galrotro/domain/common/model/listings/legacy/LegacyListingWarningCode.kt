package com.galrotro.domain.common.model.listings.legacy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Any Long decodes, not only the named codes below; as a data class, codes compare by value.
 */
@Serializable(with = LegacyListingWarningCodeSerializer::class)
@Parcelize
data class LegacyListingWarningCode(
    val code: Long
) : Parcelable {
    companion object {
        @JvmField
        val AMBIGUOUS_SECTION = LegacyListingWarningCode(0L)
        @JvmField
        val ROW_RANGE = LegacyListingWarningCode(1L)
        /**
         * Stands for an explicit null in the payload.
         */
        @JvmField
        val NULL = LegacyListingWarningCode(-1L)
    }
}
