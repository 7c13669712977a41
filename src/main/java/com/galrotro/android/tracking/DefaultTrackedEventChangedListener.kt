/*
 * Base for listeners that react to tracking changes on a tabbed events screen. Constructing it
 * fills the four injected fields from the main Dagger component, so subclasses can use them once
 * the base constructor has run.
 */
package com.galrotro.android.tracking

import com.galrotro.android.analytics.Analytics
import com.galrotro.android.contract.AuthController
import com.galrotro.android.dagger.MainComponent
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.ui.fragments.TabbedEventsFragment
import com.galrotro.android.ui.interfaces.OnEventTrackedChangedListener
import com.galrotro.navigation.utils.ActivitySafeNavigator
import com.galrotro.tracking.data.bridging.LoggedOutTracking
import javax.inject.Inject

abstract class DefaultTrackedEventChangedListener(
    val activityProvider: TabbedEventsFragment,
    val trackedEvents: TrackedEvents
) : OnEventTrackedChangedListener {

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var loggedOutTracking: LoggedOutTracking

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var navigator: ActivitySafeNavigator

    /**
     * This throws if the fragment has no activity, because activity!! asserts that one exists, so
     * build the listener only while the fragment is attached.
     */
    init {
        (GalroTroDaggerUtils
            .getMainComponent(activityProvider.activity!!, null) as MainComponent)
            .inject(this)
    }
}
