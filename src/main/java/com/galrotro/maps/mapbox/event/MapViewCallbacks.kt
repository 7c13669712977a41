/*
 * Gathers several callback and transformer interfaces in one class, most of them no-ops or
 * pass-throughs. The four-argument apply casts its arguments and packs them into a Tuple4. The
 * RxJava 2 transform groups upstream items with VenueListControllerLambda0(12) and flat-maps each
 * group to a Single with VenueListControllerLambda0(13). The RxJava 1 transform returns its source
 * unchanged, processRegistrar returns the registrar's own components, and the remaining callbacks
 * ignore their input.
 */
package com.galrotro.maps.mapbox.event

import arrow.core.Option
import arrow.core.Tuple4

import com.google.android.datatransport.TransportScheduleCallback
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.galrotro.android.venue.VenueListControllerLambda0

import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Function4

import rx.Observable
import rx.functions.Action1

class MapViewCallbacks : TransportScheduleCallback, Deferred.DeferredHandler<Any?>, ComponentRegistrarProcessor,
  Action1<Throwable>, ObservableTransformer<Any?, Any?>, Observable.Transformer<Any?, Any?>,
  Function4<Any?, Any?, Any?, Any?, Any?>, MapboxMap.OnInfoWindowClickListener {
  override fun apply(
    t1: Any?,
    t2: Any?,
    t3: Any?,
    t4: Any?
  ): Any {
    // Each cast throws if its argument is null or of a different type, so callers must supply a
    // Long, Map, Option and String in that order.
    return Tuple4(t1 as Long, t2 as Map<*, *>, t3 as Option<*>, t4 as String)
  }

  override fun call(listingObservable: Observable<Any?>): Observable<Any?> {
    return listingObservable
  }

  override fun apply(upstream: io.reactivex.Observable<Any?>): ObservableSource<Any?> {
    return upstream
      .groupBy(VenueListControllerLambda0(12))
      .flatMapSingle(VenueListControllerLambda0(13))
  }

  override fun call(e: Throwable?) {}

  override fun onSchedule(e: Exception?) {}

  override fun handle(provider: Provider<Any?>) {}

  override fun processRegistrar(registrar: ComponentRegistrar): MutableList<Component<*>> {
    return registrar.components
  }

  override fun onInfoWindowClick(marker: Marker) {}
}
