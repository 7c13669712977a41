/*
 * Holds an ActionTracker as its only property, with no methods.
 */
package com.galrotro.notification.view.liveupdate

import com.galrotro.java.tracker.ActionTracker

public class LiveUpdateClickTracker(
    val actionTracker: ActionTracker,
)
