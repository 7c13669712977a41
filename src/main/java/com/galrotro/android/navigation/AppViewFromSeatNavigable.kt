/*
 * Opens the view-from-seat screen for either listing model by posting the launch to a queue typed
 * on Activity. The posted block receives an Activity, uses it to build the intent from the image
 * URL, listing and optional venue, and then starts it.
 */
package com.galrotro.android.navigation

import android.app.Activity
import android.content.Intent

import com.galrotro.contract.navigation.ViewFromSeatNavigable
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.domain.common.model.venue.Venue
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue

class AppViewFromSeatNavigable(
    private val activityNavigationQueue: DependencyFunctionCallingQueue<Activity>,
) : ViewFromSeatNavigable
{
    override fun navigateToViewFromSeat(imageUrl: String, listing: Listing, venue: Venue?)
    {
        activityNavigationQueue.post {
            val intent: Intent = ActivityOpt.ViewFromSeat.buildIntent(it) {
                config(imageUrl, listing, venue)
            }

            // Passing null for the options bundle starts the activity without any launch options.
            it.startActivity(intent, null)
        }
    }

    // This overload runs the same flow as the one above, but for the domain listing model instead
    // of the API listing model.
    override fun navigateToViewFromSeat(imageUrl: String, listing: com.galrotro.domain.common.model.listings.Listing, venue: Venue?)
    {
        activityNavigationQueue.post {
            val intent: Intent = ActivityOpt.ViewFromSeat.buildIntent(it) {
                config(imageUrl, listing, venue)
            }

            it.startActivity(intent, null)
        }
    }
}
