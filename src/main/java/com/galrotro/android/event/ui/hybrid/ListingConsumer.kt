/*
 * A Listing consumer whose accept ignores every value it receives.
 */
package com.galrotro.android.event.ui.hybrid

import com.galrotro.android.api.listings.model.Listing
import io.reactivex.functions.Consumer

class ListingConsumer : Consumer<Listing> {

    override fun accept(listing: Listing) = Unit
}
