/*
 * Describes opening an event screen by id, with seller mode, an optional listing id and a
 * listing-detail flag, all compared and hashed together.
 */
package com.galrotro.contract.navigation.destination

/**
 * Only eventId is required; omitted options default to false, null and false, so
 * EventScreenNavDestination(42) equals another instance built the same way.
 */
public class EventScreenNavDestination(
    public val eventId: Long,
    public val isSellerMode: Boolean = false,
    public val listingId: String? = null,
    public val navigateToListingDetail: Boolean = false,
): SharedDestination {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventScreenNavDestination) return false
        return eventId == other.eventId &&
            isSellerMode == other.isSellerMode &&
            listingId == other.listingId &&
            navigateToListingDetail == other.navigateToListingDetail
    }

    override fun hashCode(): Int {
        var result = eventId.hashCode()
        result = 31 * result + isSellerMode.hashCode()
        result = 31 * result + (listingId?.hashCode() ?: 0)
        result = 31 * result + navigateToListingDetail.hashCode()
        return result
    }

    override fun toString(): String {
        return "EventScreenNavDestination(eventId=$eventId, isSellerMode=$isSellerMode, listingId=$listingId, navigateToListingDetail=$navigateToListingDetail)"
    }
}
