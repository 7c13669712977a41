/*
 * Holds an action tracker, a prompt client and a relay of removed prompt ids; the Listener
 * interface declares no methods.
 */
package com.galrotro.mytickets.legacy.prompts

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient
import com.galrotro.java.tracker.ActionTracker

class MyTicketsPromptController constructor(
    val analytics: ActionTracker,
    val promptClient: DayOfEventCompatPromptClient
) {
    /**
     * Starts with an empty set, so new subscribers receive that at once.
     */
    val removedPromptIds = BehaviorRelay.createDefault<Set<String>>(setOf())

    interface Listener
}
