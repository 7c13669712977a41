/*
 * Handles a click on a listing for the GAEventActivity held as the bound receiver. A
 * wheelchair-accessible listing is logged as an ADA prompt with an EVENT origin and then stored in
 * adaWarningListing. Any other listing goes straight to handleListingClick.
 */
package com.galrotro.android.ui.activities

import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.java.tracker.TsmEnumUserPromptPromptType
import com.galrotro.java.tracker.TsmEnumUserPromptUiOrigin
import com.galrotro.java.tracker.TsmUserPromptShow
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GAEventListingClickHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    v: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, v),
    Function1<Listing, Any?> {
    override fun invoke(listing: Listing) {
        val activity = this.receiver as GAEventActivity
        if (listing.isWheelchairAccessible) {
            activity.analytics.track(
                TsmUserPromptShow(
                    TsmEnumUserPromptPromptType.ADA
                ).apply {
                    this.ui_origin = TsmEnumUserPromptUiOrigin.EVENT
                }
            )

            // The click is not forwarded on this path; the listing is only kept on the activity.
            activity.adaWarningListing = listing
        } else {
            activity.handleListingClick(listing)
        }
    }
}
