/*
 * Contract for fetching ahead the images described by a value of type T.
 */
package com.galrotro.android.dayofevent.repository.eventtickets.screenshot

interface DayOfEventImagePrefetcher<T> {
    fun prefetchImages(value: T)
}
