/*
 * Runs one of two deferred actions for a listing on the event screen, chosen by classId. A value
 * of 0 reports that the listing's fee breakdown was shown. Any other value records acceptance of
 * the ADA prompt and then continues the listing click.
 */
package com.galrotro.android.ui.activities

import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.java.tracker.TsmEnumUserPromptPromptType
import com.galrotro.java.tracker.TsmEnumUserPromptUiOrigin
import com.galrotro.java.tracker.TsmEventListingFeeBreakdownShow
import com.galrotro.java.tracker.TsmUserPromptAccept

import kotlin.jvm.functions.Function0

class GAEventActivityFunction0(
    private val activity: GAEventActivity,
    private val listing: Listing,
    private val classId: Byte,
) : Function0<Unit> {
    override fun invoke() {
        when (classId.toInt()) {
            0 -> {
                // Sends the event id, listing id, absolute deal quality and all-in display price
                // in one event.
                activity.analytics.track(
                    TsmEventListingFeeBreakdownShow(
                        activity.event.id,
                        listing.id,
                        listing.dealQuality.absolute,
                        listing.pricing.displayAllInPrice
                    )
                )
            }
            else -> {
                activity.analytics.track(
                    TsmUserPromptAccept(TsmEnumUserPromptPromptType.ADA)
                        .apply { ui_origin = TsmEnumUserPromptUiOrigin.EVENT }
                )
                // The pending warning listing is cleared before handleListingClick runs, so the
                // click proceeds with no warning listing held on the activity.
                activity.adaWarningListing = null
                activity.handleListingClick(listing)
            }
        }
    }
}
