/*
 * Turns a raw status string into a SellActivityListingStatus through fromRawValue and keeps no
 * state.
 */
package com.galrotro.android.sellactivitylist.core.model

class ListingStatusHelper() {

    fun getPrimaryListingStatus(status: String): SellActivityListingStatus = SellActivityListingStatus.fromRawValue(status)

}
