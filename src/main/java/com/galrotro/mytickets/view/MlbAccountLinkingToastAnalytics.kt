/*
 * Wraps an ActionTracker in a holder class that declares no behavior of its own.
 */
package com.galrotro.mytickets.view

import com.galrotro.java.tracker.ActionTracker

class MlbAccountLinkingToastAnalytics(
    val analytics: ActionTracker,
)
