/*
 * Drives a map widget that shows the device's location as a marker, draws a route to a destination
 * and reports travel times for each TransitType. bind attaches a host and Listener and wires the
 * relays into Rx pipelines. Those pipelines wait for readyToNavigate, which needs the map to have
 * settled and the location sequence to have started. Routes come from findRoute, which serves a
 * per-type cache for one minute and otherwise asks the interactor. Location results flow from the
 * LocationEngine callback into locationChanges and locationFound, which move the marker and
 * trigger travel-time lookups.
 */
package com.galrotro.android.dayofevent.widgets.directions

import android.Manifest
import android.location.Location
import androidx.core.content.PermissionChecker
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.location.LocationComponent
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.services.android.navigation.ui.v5.route.NavigationMapRoute
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.android.mapbox.MapboxInitializer
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.coroutines.core.MainDispatcher
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@Suppress("TooManyFunctions", "LargeClass")
internal class MapWidgetController(
  private val interactor: MapWidgetInteractor,
  private val networkStatusService: NetworkStatusService,
  private val rxSchedulerFactory: RxSchedulerFactory2,
  @Suppress("UNUSED_PARAMETER") dispatcher: MainDispatcher,
  private val mapboxInitializer: MapboxInitializer
) : LifecycleObserver, OnMapReadyCallback {

  internal var host: MapWidgetControllerHost? = null
  internal var listener: Listener? = null

  internal var locationComponent: LocationComponent? = null

  internal var currentLocation: Point? = null
  internal var destination: Point? = null

  internal var locationEngine: LocationEngine? = null
  internal var mapRoute: NavigationMapRoute? = null
  internal lateinit var directions: WidgetsResponse.Widget.Directions.Data

  /**
   * Route cache keyed by transit type, each entry holding the route and the wall-clock millis it
   * was stored; findRoute reads, fills and evicts it.
   */
  internal val transitDirectionsMap: ConcurrentHashMap<TransitType, Pair<MapRoute, Long>> = ConcurrentHashMap()
  internal var currentTransitType: TransitType = TransitType.CAR

  /**
   * Holds None until a MapView is pushed; mapView reads it, and the location pipeline drops points
   * while it is None.
   */
  internal val mapViewRelay: BehaviorRelay<Option<MapView>> = BehaviorRelay.createDefault(None)
  internal val mapboxMapRelay: BehaviorRelay<Option<MapboxMap>> = BehaviorRelay.create()
  internal val updateTransitTypeRequests: PublishRelay<TransitType> = PublishRelay.create()
  internal val navigateToRouteRequests: PublishRelay<Pair<Option<MapRoute>, TransitType>> = PublishRelay.create()
  internal val bindCameraRequests: PublishRelay<Option<MapRoute>> = PublishRelay.create()
  /**
   * Emitted by initLocationSequence; readyToNavigate only takes its first value.
   */
  private val initNavigationRouteRequests: BehaviorRelay<Unit> = BehaviorRelay.create()
  /**
   * Turns true once the map style has loaded, in onMapReady.
   */
  private val mapSettled: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
  /**
   * Ends every stream wrapped by the autoDispose extension and every mapboxMap() Maybe.
   */
  internal val hostUnbound: PublishRelay<Unit> = PublishRelay.create()
  internal val locationChanges: BehaviorRelay<Point> = BehaviorRelay.create()
  internal val locationFound: BehaviorRelay<Unit> = BehaviorRelay.create()

  internal var transitTimes: TransitTimes = TransitTimes(None, None, None)

  /**
   * Asks for updates every 10000 ms; the same request object is reused when onResume re-registers
   * the callback.
   */
  private val locationEngineRequest: LocationEngineRequest = LocationEngineRequest.Builder(10000L)
    .setPriority(1)
    .build()

  /**
   * Shared by initLocationSequence, onPause, onResume and onDestroy so the same callback can be
   * registered and removed.
   */
  internal val locationEngineCallback = object : LocationEngineCallback<LocationEngineResult> {
    override fun onSuccess(result: LocationEngineResult?) {
      // A null result or a result without a location is ignored, so none of the relays fire.
      val location = result?.lastLocation ?: return
      Point.fromLngLat(location.longitude, location.latitude).also {
        currentLocation = it
        locationChanges.accept(it)
      }
      // Emitted after locationChanges, so travel-time lookups run with currentLocation already
      // set.
      locationFound.accept(Unit)
    }

    override fun onFailure(exception: Exception) {
    }
  }

  /**
   * Streams wrapped with this stop at the first hostUnbound emission.
   */
  fun <T : Any> Observable<T>.autoDispose(): Observable<T> = takeUntil(hostUnbound)

  companion object {
    // A two-thread pool shared by every controller instance, used for route fetches and pipeline
    // hops off the main thread.
    private val WORK_SCHEDULER = Schedulers.from(Executors.newFixedThreadPool(2))
    private val DIRECTIONS_CACHE_TIME = TimeUnit.MINUTES.toMillis(1)
  }

  /**
   * Only the slot matching the data's transit type is replaced; the Listener always gets the whole
   * snapshot, so earlier results for other types are kept.
   */
  internal fun updateTransitTimes(data: TransitTimes.Data) {
    val some = Some(data)
    transitTimes = when (data.transitType) {
      TransitType.CAR -> transitTimes.copy(car = some)
      TransitType.WALKING -> transitTimes.copy(walking = some)
      TransitType.PUBLIC_TRANS -> transitTimes.copy(publicTrans = some)
    }
    listener?.onTravelTimesUpdated(transitTimes)
  }

  fun bind(host: MapWidgetControllerHost, listener: Listener) {
    this.host = host
    this.listener = listener

    // Removing before adding keeps a single registration when bind runs again; without a MapView
    // the controller gets no lifecycle events at all.
    if (mapView != null) {
      this.host?.owner?.lifecycle?.removeObserver(this)
      this.host?.owner?.lifecycle?.addObserver(this)
    }

    // Emits once the map has settled and the first location-sequence signal has arrived; each
    // emission also requests a route for the current transit type. share() lets the three
    // consumers below use one upstream subscription.
    val readyToNavigate = Observables.combineLatest(
      mapSettled.distinctUntilChanged().filter { it },
      initNavigationRouteRequests.take(1)
    )
      .doOnNext { navigateToRouteRequests.accept(Pair(None, currentTransitType)) }
      .share()

    // A request made before readyToNavigate fires is held by combineLatest until it does. The
    // debounce keeps only the last type picked within 250 ms, and the filter skips the type
    // already shown.
    Observables.combineLatest(updateTransitTypeRequests, readyToNavigate)
      .observeOn(WORK_SCHEDULER)
      .map { (transitType, _) -> transitType }
      .distinctUntilChanged()
      .debounce(250, TimeUnit.MILLISECONDS)
      .observeOn(rxSchedulerFactory.main())
      .filter { it != currentTransitType }
      .autoDispose()
      .subscribe { transitType ->
        currentTransitType = transitType
        navigateToRouteRequests.accept(Pair(None, transitType))
      }

    // Each route request shows loading, then hides it whether the fetch succeeds, fails or finds
    // nothing. Only Mapbox routes are drawn on mapRoute.
    Observables.combineLatest(readyToNavigate, navigateToRouteRequests)
      .observeOn(WORK_SCHEDULER)
      .map { (_, request) -> request.second }
      .switchMap { transitType -> Observable.just(transitType) }
      .observeOn(rxSchedulerFactory.main())
      .autoDispose()
      .subscribe { transitType ->
        listener.onLoadingStart()
        findRoute(
          transitType,
          { route ->
            (route as? MapRoute.Mapbox)?.let { mapRoute?.addRoute(it.data) }
            listener.onLoadingFinish()
          },
          { listener.onLoadingFinish() },
          { listener.onLoadingFinish() }
        )
      }

    // The map comes from a single-value Maybe, so after it arrives every bindCameraRequests
    // emission pans the camera to the destination. Nothing happens while destination is null.
    Observables.combineLatest(readyToNavigate, bindCameraRequests, mapboxMap().toObservable())
      .observeOn(rxSchedulerFactory.main())
      .autoDispose()
      .subscribe { (_, _, map) ->
        val destination = destination ?: return@subscribe
        map.animateCamera(CameraUpdateFactory.newLatLng(LatLng(destination.latitude(), destination.longitude())))
      }

    // Lat and lng are swapped by locationMapper because Point stores longitude first and LatLng
    // takes latitude first.
    Observables.combineLatest(locationChanges, mapViewRelay)
      .filter(locationFilter)
      .map(locationMapper)
      .observeOn(rxSchedulerFactory.main())
      .autoDispose()
      .subscribe { setCurrentMarkerPosition(it) }

    val networkConnected = networkStatusService.statusUpdates()
      .filter { it.isConnected }

    // Recomputed when a connected network status, a found location and readiness have all been
    // seen, and again when any of them emits a different value.
    Observables.combineLatest(networkConnected, locationFound, readyToNavigate)
      .distinctUntilChanged()
      .observeOn(rxSchedulerFactory.main())
      .autoDispose()
      .subscribe {
        // Fetches every transit type; only routes with a known duration update the travel times,
        // and failures are ignored.
        TransitType.values().forEach { transitType ->
          findRoute(
            transitType,
            { route -> route.durationSeconds?.let { updateTransitTimes(TransitTimes.Data.Content(transitType, it)) } },
            {},
            {}
          )
        }
      }
  }

  /**
   * Uses a cached route younger than DIRECTIONS_CACHE_TIME (60000 ms): a route stored at t=0 is
   * reused at 59 s and fetched again at 61 s. The host and its context must be set before the
   * call; otherwise the !! throws. The subscription is disposed with the host owner's lifecycle.
   */
  fun findRoute(
    transitType: TransitType,
    onSuccess: (MapRoute) -> Unit,
    onError: (Throwable) -> Unit,
    onComplete: () -> Unit
  ) {
    (
      transitDirectionsMap[transitType]
        ?.takeIf { System.currentTimeMillis() - it.second < DIRECTIONS_CACHE_TIME }
          ?.run { Maybe.just(first) }
          ?: run {
            val source = when (transitType) {
              // Walking routes come from the GOOGLE source, car and public-transit routes from
              // MAPBOX.
              TransitType.CAR, TransitType.PUBLIC_TRANS -> MapWidgetInteractor.Source.MAPBOX
              TransitType.WALKING -> MapWidgetInteractor.Source.GOOGLE
            }

            interactor.getRoute(
              source,
              host?.maybeContext!!,
              transitType,
              currentLocation,
              destination
            )
          }
        )
      .subscribeOn(WORK_SCHEDULER)
      .observeOn(rxSchedulerFactory.main())
      .to {
        AutoDispose
          .autoDisposable<MapRoute>(AndroidLifecycleScopeProvider.from(host?.owner))
          .apply(it)
      }
      .subscribe(
        { route ->
          transitDirectionsMap[transitType] = route to System.currentTimeMillis()
          // Success stores the route with the current time; an error evicts the entry, so the next
          // call fetches again.
          onSuccess(route)
        },
        { error ->
          transitDirectionsMap.remove(transitType)
          onError(error)
        },
        { onComplete() }
      )
  }

  /**
   * Null both before any MapView is pushed and while the relay holds None.
   */
  val mapView: MapView?
    get() = mapViewRelay.value?.orNull()

  val mapboxMap: MapboxMap?
    get() = mapboxMapRelay.value?.orNull()

  @Suppress("LongMethod")
  fun handleLocationPermissions() {
    // Also reports not granted when the map view or map is not ready yet; onMapReady calls this
    // again once the map is published.
    if (!hasRequiredPermissions() || mapView == null || mapboxMap == null) {
      listener?.onRequiredPermissionsNotGranted()
      return
    }

    initLocationSequence()

    listener?.onRequiredPermissionsGranted()
  }

  fun hasRequiredPermissions(): Boolean {
    return host?.maybeContext?.let {
      // Zero is PermissionChecker's granted result; with no host or context the answer is false.
      PermissionChecker.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) == 0
    } ?: false
  }

  fun initLocationSequence() {
    // The engine is built only once per controller; later calls reuse it and only run the map
    // step.
    var locationEngine: LocationEngine? = this.locationEngine

    if (locationEngine == null) {
      locationEngine = LocationEngineProvider.getBestLocationEngine(host?.maybeContext!!)
        .apply {
          requestLocationUpdates(locationEngineRequest, locationEngineCallback, null)
          getLastLocation(object : LocationEngineCallback<LocationEngineResult> {
            override fun onSuccess(result: LocationEngineResult?) {
              // The last known fix only feeds locationChanges, so it moves the marker but sets
              // neither currentLocation nor locationFound.
              result?.lastLocation?.let { locationChanges.accept(Point.fromLngLat(it.longitude, it.latitude)) }
            }

            override fun onFailure(exception: Exception) {
            }
          })
        }
        .also { this.locationEngine = it }
    }

    // The location component is activated only once, and only when the map's style has loaded,
    // using the controller's own engine rather than the default one.
    mapboxMap()
      .subscribe { map ->
        if (locationComponent == null) {
          val context = host?.maybeContext!!
          map.style?.let { style ->
            // Get an instance of the component
            locationComponent = map.locationComponent.apply {
              activateLocationComponent(
                LocationComponentActivationOptions.builder(context, style)
                  .useDefaultLocationEngine(false)
                  .locationEngine(this@MapWidgetController.locationEngine)
                  .build()
              )

              isLocationComponentEnabled = true
              renderMode = RenderMode.NORMAL
            }
          }
        }
      }
      .also { initNavigationRouteRequests.accept(Unit) }
  }

  /**
   * Yields the first published map while a host is bound and completes empty if the host unbinds
   * first.
   */
  fun mapboxMap(): Maybe<MapboxMap> {
    return mapboxMapRelay.filter { it.isDefined() }
      .filter { host != null }
      .map { mapboxMap!! }
      .firstElement()
      .takeUntil(hostUnbound.firstElement())
  }

  ///////////////////////////////////////////////////////////////////////////
  // Events
  ///////////////////////////////////////////////////////////////////////////

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  fun onCreate() {
    // No saved state is passed, so the MapView always starts fresh.
    mapView?.onCreate(null)
    mapView?.getMapAsync(this)
  }

  @Suppress("MagicNumber")
  override fun onMapReady(mapboxMap: MapboxMap) {
    mapboxMap.setStyle(
      Style.Builder()
        .fromUri("mapbox://styles/mapbox/streets-v11")
    ) {
      // All of these steps run only after the style loads. The map is published before
      // handleLocationPermissions because that method returns early while mapboxMap is null.
      mapboxMap.uiSettings.isAttributionEnabled = false
      mapboxMap.uiSettings.isLogoEnabled = false
      mapView?.let { mapRoute = NavigationMapRoute(null, it, mapboxMap) }
      mapboxMapRelay.accept(Some(mapboxMap))
      mapSettled.accept(true)
      handleLocationPermissions()
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  fun onPause() {
    mapView?.onPause()

    // Location updates stop while paused and are requested again in onResume.
    locationEngine?.removeLocationUpdates(locationEngineCallback)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  fun onResume() {
    mapView?.onResume()

    // Runs first so a missing engine is created, and the location component activated, before
    // updates are re-requested.
    handleLocationPermissions()
    locationEngine?.requestLocationUpdates(locationEngineRequest, locationEngineCallback, null)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  fun onStart() {
    mapView?.onStart()

    locationComponent?.onStart()

    mapRoute?.onStart()
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  fun onStop() {
    locationComponent?.onStop()

    mapRoute?.onStop()
    mapView?.onStop()
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroy() {
    locationEngine?.removeLocationUpdates(locationEngineCallback)
    mapView?.onDestroy()
  }

  /**
   * Holds at most one marker; each position update removes the previous one.
   */
  private var currentMarker: Marker? = null

  fun setCurrentMarkerPosition(lng: LatLng) {
    mapboxMap()
      .takeUntil(hostUnbound.firstElement())
      .subscribe { map ->
        currentMarker?.let { map.removeMarker(it) }
        // A new marker is added for every location that passes the MapView filter.
        currentMarker = map.addMarker(MarkerOptions().position(lng))
      }
  }

  private val locationFilter: Pair<Point, Option<MapView>>.() -> Boolean = {
    second.isDefined()
  }

  private val locationMapper: Pair<Point, Option<MapView>>.() -> LatLng = {
    LatLng(first.latitude(), first.longitude())
  }

  /**
   * Callbacks the host gets for permission results, travel-time snapshots and the route loading
   * state; all are invoked from the main scheduler pipelines or lifecycle events.
   */
  interface Listener {
    fun onRequiredPermissionsGranted()
    fun onRequiredPermissionsNotGranted()
    fun onTravelTimesUpdated(travelTimes: TransitTimes)
    fun onLoadingStart()
    fun onLoadingFinish()
  }
}
