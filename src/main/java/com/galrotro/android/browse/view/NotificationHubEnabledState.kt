/*
 * Sets a produceState value once from the notification hub assignment.
 */
package com.galrotro.android.browse.view

import androidx.compose.runtime.ProduceStateScope
import com.galrotro.android.notificationhub.core.logic.IsNotificationHubEnabledLogic

// Produces whether the notification hub is enabled.
private suspend fun ProduceStateScope<Boolean>.produceNotificationHubEnabled(
    fragment: BrowseFragment,
) {
    // The cast throws ClassCastException unless the logic is the Impl variant.
    value = (fragment.dependencies.isNotificationHubEnabledLogic as IsNotificationHubEnabledLogic.Impl)
        .assignment
        .invoke()
}
