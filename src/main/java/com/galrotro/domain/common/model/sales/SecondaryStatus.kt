/*
 * Maps API strings to SecondaryStatus. getEnumForValue scans entries for a matching apiValue and
 * returns UNKNOWN otherwise, and the nested serializer named in @Serializable hands that lookup to
 * ApiEnumSerializer.
 */
package com.galrotro.domain.common.model.sales

import com.galrotro.domain.common.model.ApiEnum
import com.galrotro.domain.common.model.ApiEnumSerializer

import kotlinx.serialization.Serializable

@Serializable(with = SecondaryStatus.Companion.SecondaryStatusSerializer::class)
public enum class SecondaryStatus(override val apiValue: String) : ApiEnum<SecondaryStatus> {
    EXPIRING("expiring"),
    EXPIRED("expired"),
    UNKNOWN("unknown");

    public companion object {
        /**
         * Matching uses exact string equality, so "expired" gives EXPIRED, while "Expired" or
         * "pending" gives UNKNOWN.
         */
        public fun getEnumForValue(apiValue: String): SecondaryStatus {
            return entries.firstOrNull { secondaryStatus ->
                secondaryStatus.apiValue == apiValue
            } ?: UNKNOWN
        }

        public object SecondaryStatusSerializer : ApiEnumSerializer<SecondaryStatus>(
            SecondaryStatus.Companion::getEnumForValue,
            SecondaryStatus::class
        )
    }
}
