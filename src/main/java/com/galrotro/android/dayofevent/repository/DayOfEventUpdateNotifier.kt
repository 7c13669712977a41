package com.galrotro.android.dayofevent.repository

interface DayOfEventUpdateNotifier {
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
