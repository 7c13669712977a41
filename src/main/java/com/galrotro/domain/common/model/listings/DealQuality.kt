/*
 * Carries a deal's quality bucket, label and BigDecimal amounts, whose serializers come from the
 * serialization context.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class DealQuality(
    val bucket: DealQualityBucket,
    val displayLabel: String,
    @Contextual
    val absolute: BigDecimal,
    @Contextual
    val expectedValue: BigDecimal,
) : Parcelable {
    companion object {
        /**
         * True only when the absolute value is strictly positive, so zero or a negative value
         * returns false.
         */
        fun DealQuality.hasDealQuality(): Boolean =
            absolute > BigDecimal.ZERO
    }
}
