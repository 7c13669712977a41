/*
 * Holds the given GAEventActivity and its access-code helper listener together as read-only
 * properties.
 */
package com.galrotro.android.dagger.modules

import com.galrotro.android.event.navigation.EventActivityDeeplinkAccessCodeHelper
import com.galrotro.android.ui.activities.GAEventActivity

class GAEventAccessCodeHelperModule(
    val activity: GAEventActivity,
    val listener: EventActivityDeeplinkAccessCodeHelper.AccessCodeHelperListener,
)
