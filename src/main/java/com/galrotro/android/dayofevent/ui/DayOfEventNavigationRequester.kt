package com.galrotro.android.dayofevent.ui

/**
 * Requests navigation within the day of event.
 */
interface DayOfEventNavigationRequester {
    suspend fun navigate(metaData: DayOfEventScreen)
}
