/*
 * Groups intent construction per activity, so callers describe only the data and the builder
 * writes the extra keys the activity expects.
 */
package com.galrotro.android.navigation

import android.content.Context
import android.content.Intent
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.ui.activities.ViewFromSeatActivity
import com.galrotro.domain.common.model.venue.Venue

/**
 * Intent builders of the app's activities, each filling the extras its activity reads.
 */
object ActivityOpt {
    /**
     * Entry point for opening the view-from-seat screen.
     */
    object ViewFromSeat {
        /** Fills the extras ViewFromSeatActivity reads. */
        class Builder(private val intent: Intent) {
            /**
             * This overload takes the API listing model; the domain overload below writes the same
             * three extras under the same keys.
             */
            fun config(imageUrl: String, listing: Listing, venue: Venue?) {
                // The extras are unparceled with the class loader that loaded Venue, so the Venue
                // parcelable can be rebuilt when the activity reads it.
                intent.setExtrasClassLoader(Venue::class.java.classLoader)
                intent.putExtra("com.galrotro.android.extras.IMAGE_URL", imageUrl)
                // Only the listing's formatted section name is passed, not the listing itself.
                intent.putExtra("com.galrotro.android.extras.SECTION_TITLE", listing.seatLocation.formattedSectionName)
                // The venue may be null, in which case a null value is stored under the key.
                intent.putExtra("com.galrotro.android.extras.VENUE", venue)
            }

            /** The same extras from the domain model of the listing. */
            fun config(imageUrl: String, listing: com.galrotro.domain.common.model.listings.Listing, venue: Venue?) {
                intent.setExtrasClassLoader(Venue::class.java.classLoader)
                intent.putExtra("com.galrotro.android.extras.IMAGE_URL", imageUrl)
                intent.putExtra("com.galrotro.android.extras.SECTION_TITLE", listing.seatLocation.formattedSectionName)
                intent.putExtra("com.galrotro.android.extras.VENUE", venue)
            }
        }

        /**
         * Creates an explicit intent for ViewFromSeatActivity and runs the block on a Builder that
         * writes into it; if the block calls no config, the intent carries no extras.
         */
        fun buildIntent(context: Context, block: Builder.() -> Unit): Intent =
            Intent(context, ViewFromSeatActivity::class.java).also { Builder(it).block() }
    }
}
