/*
 * Turns a list of tracked venues into an Observable that emits each venue in list order and then
 * completes; an empty list completes at once.
 */
package com.galrotro.android.ui.fragments

import com.galrotro.api.model.TrackedVenue
import io.reactivex.Observable

internal object TrackedVenuesToObservable : Function1<List<@kotlin.jvm.JvmSuppressWildcards TrackedVenue>, Observable<TrackedVenue>> {
    override fun invoke(trackedVenues: List<@kotlin.jvm.JvmSuppressWildcards TrackedVenue>): Observable<TrackedVenue> {
        return Observable.fromIterable(trackedVenues)
    }
}
