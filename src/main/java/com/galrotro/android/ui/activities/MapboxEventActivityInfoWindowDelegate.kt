/*
 * Opens the event info window by starting an activity whose intent carries the event, the open
 * flag, the link and the activity's promotions.
 */
package com.galrotro.android.ui.activities

import arrow.core.Either
import com.galrotro.android.IntentFactory
import com.galrotro.android.api.listings.model.ApiPrimaryLink
import com.galrotro.android.event.ui.EventInfoWindowHandler
import com.galrotro.domain.common.model.event.Event

internal class MapboxEventActivityInfoWindowDelegate(
    private val activity: MapboxEventActivity
) : EventInfoWindowHandler.OpenInfoWindowDelegate {
    override fun openInfoWindow(event: Event, shouldOpen: Boolean, link: ApiPrimaryLink) {
        // The link always goes in as Either.Left, and promotions are read from activity state at
        // call time.
        activity.startActivity(
            IntentFactory.getEventInfoWindowIntent(activity, event, shouldOpen, Either.Left(link), activity.state.promotions)
        )
    }
}
