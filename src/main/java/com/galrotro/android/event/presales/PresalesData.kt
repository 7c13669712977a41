/*
 * Bundles the event, listing availability, access-code state and display flags that the presales
 * sheet reads into one immutable value.
 */
package com.galrotro.android.event.presales

import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.legacy.LegacyListingAvailability

data class PresalesData(
    val currentAccessCode: String?,
    val shouldShowRemediation: Boolean,
    val shouldShowBestAvailable: Boolean,
    val event: Event,
    val recentlyAppliedCode: AppliedCode?,
    val accessCodeMode: Boolean,
    val availability: LegacyListingAvailability,
)
