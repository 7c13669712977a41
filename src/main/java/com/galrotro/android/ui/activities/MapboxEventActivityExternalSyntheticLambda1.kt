/*
 * Single-argument RxJava Function whose id picks one of twelve mappings. These unwrap pairs,
 * triples and options, turn a list into an Observable, build an ActionHelper from an Event, or
 * test camera zoom. Several cases ignore their input and return a constant (Unit, false, None), so
 * only the fact that an element arrived matters. In the zoom case, about 0.01 is subtracted before
 * comparing: zoom 15.02 against level 15.0 gives 15.01 > 15, which is true, while 15.005 gives
 * 14.995, which is false.
 */
package com.galrotro.android.ui.activities

import android.util.Pair

import arrow.core.None
import arrow.core.Option

import com.mapbox.mapboxsdk.camera.CameraPosition
import com.galrotro.android.indexing.ActionHelper
import com.galrotro.android.dayofevent.tracking.TrackingError
import com.galrotro.domain.common.model.event.Event
import com.galrotro.maps.model.listing.LegacyListingsResponseMeta
import com.galrotro.maps.util.LegacySelectedMarkerListings

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

public class MapboxEventActivityExternalSyntheticLambda1(private final val id: Int) : Function<Any?, Any?> {
    public override fun apply(t: Any): Any? {
        return when (id) {
            0 -> {
                (t as Pair<*, *>).first as TrackingError
            }
            1 -> {
                // The input is discarded, and the Unit from case 2 is emitted on the computation
                // scheduler two seconds later, so it arrives off the main thread.
                Maybe.timer(2L, TimeUnit.SECONDS, Schedulers.computation())
                    .map(MapboxEventActivityExternalSyntheticLambda1(2))
            }
            2 -> {
                Unit
            }
            3 -> {
                Observable.fromIterable(t as List<*>)
            }
            4 -> {
                false
            }
            5 -> {
                ActionHelper.fromEvent(t as Event)
            }
            6 -> {
                t as List<*>
            }
            7 -> {
                None
            }
            8 -> {
                ((t as Triple<*, *, *>).first as LegacyListingsResponseMeta).response.listings
            }
            9 -> {
                (t as LegacyListingsResponseMeta).response
            }
            // An empty Option yields null here, so whatever consumes this case must accept a
            // nullable LegacySelectedMarkerListings.
            10 -> {
                (t as Option<*>).orNull() as LegacySelectedMarkerListings?
            }
            else -> {
                // Zoomed in past the given level, allowing a small float tolerance
                val pair = t as Pair<*, *>
                (pair.first as CameraPosition).zoom - 0.009999999776482582 > pair.second as Double
            }
        }
    }
}
