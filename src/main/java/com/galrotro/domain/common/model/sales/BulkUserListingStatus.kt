package com.galrotro.domain.common.model.sales

import com.galrotro.domain.common.model.ApiEnum
import kotlinx.serialization.Serializable

/**
 * Status of a bulk user listing as a whole, as reported by the API.
 */
@Serializable(with = BulkUserListingStatusSerializer::class)
public enum class BulkUserListingStatus(override val apiValue: String) : ApiEnum<BulkUserListingStatus> {
    /**
     * Each apiValue repeats its constant's name; keep the string unchanged if a constant is
     * renamed.
     */
    ACTIVE("ACTIVE"),
    ADMIN_CLOSED("ADMIN_CLOSED"),
    ALL_SOLD("ALL_SOLD"),
    CLOSED("CLOSED"),
    FAILED("FAILED"),
    PENDING_CREATION("PENDING_CREATION"),
    PENDING_RETRY("PENDING_RETRY"),
    PENDING_PRIMARY_VERIFICATION("PENDING_PRIMARY_VERIFICATION"),
    PENDING_AI_PRICER("PENDING_AI_PRICER"),
    UNKNOWN("UNKNOWN");

    /**
     * An empty companion still allows extension functions to be declared on
     * BulkUserListingStatus.Companion.
     */
    companion object
}
