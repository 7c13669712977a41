package com.galrotro.android.dayofevent.repository

import io.reactivex.Observable

interface DayOfEventUpdateNotifier {
    /** Each reason to refresh the day-of-event data, as it happens. */
    val updates: Observable<DayOfEventUpdateType>

    companion object {
        /**
         * Throws ClassCastException for any implementation other than
         * DayOfEventUpdateNotifierImpl.
         */
        fun DayOfEventUpdateNotifier.automaticRefresh() {
            (this as DayOfEventUpdateNotifierImpl).updates.accept(DayOfEventUpdateType.AUTOMATIC_REFRESH)
        }
    }
}
