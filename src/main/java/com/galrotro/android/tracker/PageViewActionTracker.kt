/*
 * Wraps another tracker and adds page_view_id and page to each action's properties. It then
 * forwards them to the delegate as an ArbitraryTrackerAction with the same action name.
 */
package com.galrotro.android.tracker

import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.ArbitraryTrackerAction
import com.galrotro.java.tracker.TrackerAction

public class PageViewActionTracker(
    public val delegate: ActionTracker,
    public val pageViewId: String,
    public val pageName: PageName,
) : ActionTracker {
    public override fun track(action: TrackerAction): Unit {
        // On a key clash the later pair wins, so these two values replace any action property with
        // the same name.
        val actionMap: Map<String, Any?> = action.buildEventProperties() + Pair("page_view_id", pageViewId) +
          Pair("page", pageName.value)

        val arbitraryAction: ArbitraryTrackerAction = ArbitraryTrackerAction(actionMap, action.actionName)

        delegate.track(arbitraryAction)
    }
}
