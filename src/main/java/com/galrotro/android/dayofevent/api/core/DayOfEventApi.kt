package com.galrotro.android.dayofevent.api.core

import io.reactivex.Single

/**
 * Fetches the day-of-event response of one event; version is the refresh version to request, if
 * any.
 */
interface DayOfEventApi<T> {
    fun response(eventId: String, version: Long?): Single<T>
}
