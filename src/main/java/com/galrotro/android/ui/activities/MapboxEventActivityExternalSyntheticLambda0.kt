/*
 * Combines two stream values into an android.util.Pair as an RxJava BiFunction. The id given at
 * construction picks which element types the two inputs are cast to. The casts are only checked at
 * run time, so an id that does not match the stream order throws ClassCastException when the first
 * pair arrives.
 */
package com.galrotro.android.ui.activities

import android.util.Pair

import arrow.core.Option

import com.mapbox.mapboxsdk.camera.CameraPosition
import com.galrotro.android.dayofevent.tracking.TrackingError
import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.maps.model.listing.LegacyListing

import io.reactivex.functions.BiFunction

public class MapboxEventActivityExternalSyntheticLambda0(private final val id: Int) : BiFunction<Any, Any, Any> {
    override fun apply(t1: Any, t2: Any): Any {
        return when (id) {
            0 -> {
                Pair(t1 as TrackingError, t2 as Event)
            }
            1 -> {
                Pair(t1 as Boolean, t2 as ListingSortMethod)
            }
            2 -> {
                Pair(t1 as Event, t2 as Option<*>)
            }
            3 -> {
                Pair(t1 as Event, t2 as RequestState)
            }
            4 -> {
                Pair(t1 as Event, t2 as Option<*>)
            }
            5 -> {
                Pair(t1 as CameraPosition, t2 as Double)
            }
            6 -> {
                Pair(t1 as LegacyListing, t2 as Triple<*, *, *>)
            }
            else -> {
                // Any id above 6 lands here and pairs a Long with an Event.
                Pair(t1 as Long, t2 as Event)
            }
        }
    }
}
