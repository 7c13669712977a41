/*
 * Holds two optional seat-view strings keyed by width, with extension helpers that pick one by
 * size preference or map the present ones.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class SeatViews(val w2048: String?, val w640: String?) : Parcelable {

    companion object {

        /**
         * Prefers w2048 and falls back to w640; a null receiver or two null fields give null.
         */
        fun SeatViews?.highestAvailable(): String? {
            return this?.let {
                it.w2048 ?: it.w640
            }
        }

        fun SeatViews?.lowestAvailable(): String? {
            return this?.let {
                it.w640 ?: it.w2048
            }
        }

        /**
         * Drops null values, so w640 = null yields only the "2048" entry.
         */
        fun SeatViews.toMap(): Map<String, String> {
            return mapOf(
                "2048" to w2048,
                "640" to w640,
            ).mapNotNull {
                if (it.value != null) {
                    it.key to it.value!!
                } else {
                    null
                }
            }.toMap()
        }
    }
}
