/*
 * withPageIdentifiers unwraps nested page-view trackers through findRoot, so the new tracker wraps
 * the root directly instead of stacking page properties.
 */
@file:JvmName("PageViewActionTrackerKt")

package com.galrotro.android.tracker

import com.galrotro.java.tracker.ActionTracker

public fun ActionTracker.findRoot(): ActionTracker = if (this is PageViewActionTracker) {
    delegate.findRoot()
} else {
    this
}

public fun ActionTracker.withPageIdentifiers(pageViewId: String, name: PageName):
    PageViewActionTracker {
    val parent: ActionTracker = findRoot()

    return PageViewActionTracker(parent, pageViewId, name)
}
