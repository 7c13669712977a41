package com.galrotro.domain.common.model.sales

import com.galrotro.domain.common.model.NullableApiEnum
import kotlinx.serialization.Serializable

/**
 * Represents the aggregated always-set part of the secondary listing version status tag.
 *
 * Specifically, this is the primary status for the ticket, lots of ticket, or listing in some way.
 *
 * [UNKNOWN] is a sentinel value to indicate that the value was missing from the API response.
 */
@Serializable(with = PrimaryStatusTagSerializer::class)
enum class PrimaryStatusTag(override val apiValue: String?) : NullableApiEnum<PrimaryStatusTag> {
    /**
     * Active listing that has not received a bid yet.
     */
    INACTIVE(
        apiValue = "inactive",
    ),

    /**
     * Active listing that has received a bid.
     */
    ACTIVE(
        apiValue = "active",
    ),

    /**
     * Listing has been sold but not fulfilled
     */
    SOLD(
        apiValue = "sold",
    ),

    /**
     * Multiple lots on a listing and at least one but not all lots have been sold but not fulfilled.
     * This state also covers the case where a split lot has partially sold but now is completely sold.
     */
    PARTIALLY_SOLD(
        apiValue = "partially_sold",
    ),

    /**
     * Listing delisted by seller
     */
    DELISTED(
        apiValue = "delisted",
    ),

    /**
     * Listing is expired
     */
    UNSOLD(
        apiValue = "unsold",
    ),

    /**
     * Listing is pending asynchronous creation.
     */
    PENDING(
        apiValue = "pending",
    ),

    /**
     * Listing is pending asynchronous creation with smart pricing
     */
    PENDING_SMART_PRICING(
        apiValue = "pending_smart_pricing",
    ),

    /**
     * Listing is pending asynchronous creation to the external marketplace
     */
    LISTING_PENDING(
        apiValue = "listing_pending",
    ),

    /**
     * Payout is pending for a sale
     */
    PAYOUT_PENDING(
        apiValue = "payout_pending",
    ),

    /**
     * Sale is not yet fulfilled
     */
    PENDING_FULFILLMENT(
        apiValue = "pending_fulfillment",
    ),

    /**
     * Listing is cancelled
     */
    CANCELLED(
        apiValue = "cancelled",
    ),

    /**
     * Sentinel value to indicate that the value was missing from the API response.
     */
    UNKNOWN(
        apiValue = null,
    ),
    /**
     * Each apiValue must be distinct. UNKNOWN is the only entry with a null apiValue, so matching
     * a missing value by apiValue can only select it. A new status needs its own non-null
     * apiValue.
     */
    ;
}
