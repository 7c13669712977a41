/*
 * Starts the general admission event activity, passing the event, the hidden-event flag and the
 * optional access code as intent extras under fixed string keys.
 */
package com.galrotro.android.navigation

import android.app.Activity
import android.content.Intent
import com.galrotro.android.ui.activities.GAEventActivity
import com.galrotro.contract.navigation.GeneralAdmissionEventNavigable
import com.galrotro.domain.common.model.event.Event
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue

/**
 * Opens the general admission screen through the activity queue.
 */
class AppGeneralAdmissionEventNavigable(
    val activityNavigationQueue: DependencyFunctionCallingQueue<Activity>,
) : GeneralAdmissionEventNavigable {

    // Posted to the activity queue, so it runs once an activity is available.
    override fun navigateToGeneralAdmissionEvent(event: Event, accessCode: String?, isHiddenEvent: Boolean) {
        // A null access code is still written as an extra, holding a null value.
        activityNavigationQueue.post { activity ->
            activity.startActivity(
                Intent(activity, GAEventActivity::class.java)
                    .putExtra("com.galrotro.android.extraKeys.extras.EVENT", event)
                    .putExtra("com.galrotro.android.extraKeys.extras.IS_HIDDEN_EVENT", isHiddenEvent)
                    .putExtra("com.galrotro.android.extraKeys.extras.ACCESS_CODE", accessCode)
            )
        }
    }
}
