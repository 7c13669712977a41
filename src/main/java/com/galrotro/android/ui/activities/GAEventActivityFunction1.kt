/*
 * Wraps one listing and the event activity as a one-argument callback whose behaviour is fixed by
 * the constructor used. The (activity, listing) constructor sets classId 0, which starts checkout
 * for the listing. The (listing, activity) constructor sets classId 1, which logs a listing-click
 * analytics event priced by the option passed in. The primary constructor is private, so code
 * outside this class can only create instances with classId 0 or 1.
 */
package com.galrotro.android.ui.activities

import com.galrotro.android.event.analytics.toTsmEnumEventListingInventoryType
import com.galrotro.android.legacy.checkout.ListingsCheckoutControllerImpl
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.listings.SeatViews.Companion.highestAvailable
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.java.tracker.TsmEventListingClick
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

import kotlin.jvm.functions.Function1

class GAEventActivityFunction1 private constructor(
    private val classId: Byte,
    private val activity: GAEventActivity,
    private val listing: Listing,
) : Function1<Any?, Unit> {

    constructor(activity: GAEventActivity, listing: Listing) : this(
        classId = 0,
        activity = activity,
        listing = listing
    )

    constructor(listing: Listing, activity: GAEventActivity) : this(
        classId = 1,
        activity = activity,
        listing = listing
    )

    override fun invoke(p1: Any?) {
        when (classId.toInt()) {
            // checkoutController must be a ListingsCheckoutControllerImpl or the cast throws.
            // Checkout receives the listing, the last access code from state and the seller-mode
            // flag, with every other argument null or false.
            0 -> {
                // p1 must be a non-null ListingSortMethod; any other value, null included, makes
                // this cast throw.
                p1 as ListingSortMethod

                (activity.checkoutController as ListingsCheckoutControllerImpl).startCheckout(
                    null,
                    activity,
                    listing,
                    null,
                    null,
                    activity.state.lastAccessCode,
                    false,
                    null,
                    activity.isSellerMode
                )
            }
            else -> {

                // Along with the price, the click event records whether any seat view is
                // available, whether broker or added notes exist, the inventory type, the
                // verified-primary flag and the listing id.
                activity.analytics.track(TsmEventListingClick(
                    (when (p1 as PricingOption?) {
                        // AIP reports displayAllInPrice, while null or any other option reports
                        // displayBasePrice; either value is then converted to a Long.
                        PricingOption.AIP -> listing.pricing.displayAllInPrice
                        else -> listing.pricing.displayBasePrice
                    }).toLong(),
                    activity.event.id,
                    activity.disambiguatePrimaryAndSecondary,
                    listing.seatViews.highestAvailable()
                        .isNotNullOrEmpty(),
                    listing.brokerNotes.isNotNullOrEmpty() || listing.galroTroAddedNotes.isNotNullOrEmpty(),
                    listing.priceType?.packagePriceType.toTsmEnumEventListingInventoryType(),
                    listing.isVerifiedPrimary,
                    listing.id
                ))
            }
        }
    }
}
