package com.galrotro.android.navigation

import android.app.Activity
import com.galrotro.android.IntentFactory
import com.galrotro.contract.navigation.EventByEventNavigable
import com.galrotro.domain.common.model.event.Event
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue

/**
 * Opens the event screen once an activity is available to start it from.
 */
class AppEventNavigable(
    val activityNavigationQueue: DependencyFunctionCallingQueue<Activity>
) : EventByEventNavigable {
    override fun navigateToEvent(event: Event) {
        activityNavigationQueue.post { activity ->
            activity.startActivity(IntentFactory.getEventActivityIntent(activity, event, false))
        }
    }
}
