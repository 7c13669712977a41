package com.galrotro.android.transfers

import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier

/**
 * Told when transfers change, so the day-of-event data is refreshed; TransfersListenerImpl is bound to it in AppScope.
 */
interface TransfersListener {
    /** The notifier the transfer screens ask for a refresh through. */
    val dayOfEventUpdateNotifier: DayOfEventUpdateNotifier

    /** A transfer was sent, accepted, declined or cancelled. */
    fun onTransfersChanged()
}
