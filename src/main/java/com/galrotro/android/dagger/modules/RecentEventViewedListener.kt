/*
 * OnEventViewedListener that records each viewed Event in a RecentsStore through
 * addRecentEventView, passing CrashReporter.logException as that helper's error callback.
 */
package com.galrotro.android.dagger.modules

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.event.ui.OnEventViewedListener
import com.galrotro.android.history.search.RecentsStore
import com.galrotro.android.history.search.addRecentEventView
import com.galrotro.domain.common.model.event.Event

class RecentEventViewedListener(
    private val store: RecentsStore,
    private val reporter: CrashReporter
) : OnEventViewedListener {
    /**
     * Forwards every event it receives to the store; no filtering happens in this method.
     */
    override fun invoke(event: Event) {
        store.addRecentEventView(event, reporter::logException)
    }
}
