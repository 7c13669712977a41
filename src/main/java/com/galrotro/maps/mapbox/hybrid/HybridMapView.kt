/*
 * A FrameLayout that hosts the venue map, draws listing buckets on it as markers and zone or
 * section shapes, works out which buckets are currently in view, and publishes the listings and
 * selections that follow from them. Data enters from the mapper's seating chart and the data
 * controller. The chart is turned into features on a single worker thread, written to the
 * "listings" source once the map has drawn a full frame, and queried back by screen region after
 * rendering settles. That region query yields the viewport buckets, which become viewportListings
 * and the selection markers. State is shared through BehaviorRelay fields that replay their latest
 * value. The lateinit dependencies must be set before the view is attached, because attaching runs
 * subscribeToMapData, and onMapReady must receive the map before anything reaches it.
 */
package com.galrotro.maps.mapbox.hybrid

import android.annotation.SuppressLint
import android.graphics.Bitmap
import arrow.core.toOption
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.BackgroundLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.utils.ColorUtils
import com.galrotro.maps.mapbox.MarkerHelper
import com.galrotro.maps.mapbox.ZoneMapUtil
import com.galrotro.maps.mapbox.ZoomMode
import com.galrotro.maps.model.listing.MapDealQualityBucket
import com.galrotro.maps.util.HybridMapViewUtils
import io.reactivex.Flowable
import io.reactivex.Single
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import arrow.core.Option
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.contract.Logger
import com.galrotro.android.mapbox.MapboxInitializer
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.config.MapConfig
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.maps.HybridListingToBucketMapper
import com.galrotro.maps.R
import com.galrotro.maps.databinding.ViewGalrotroMapBinding
import com.galrotro.maps.helper.PricingHelper
import com.galrotro.maps.hybrid.HybridMapDataController
import com.galrotro.maps.hybrid.HybridSelectedMarkerListings
import com.galrotro.maps.mapbox.MapConstants
import com.galrotro.maps.model.map.HybridListingBucketMeta
import com.galrotro.maps.model.response.MapGeometryResponse
import com.galrotro.maps.model.util.hybrid.HybridSeatingChart
import com.galrotro.maps.model.util.hybrid.HybridSeatingChartType
import com.galrotro.maps.util.MapStats
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.internal.schedulers.ExecutorScheduler
import io.reactivex.rxkotlin.combineLatest
import io.reactivex.rxkotlin.plusAssign
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.properties.Delegates

@SuppressLint("ClickableViewAccessibility")
class HybridMapView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs, 0) {

    init {
        // As in GalroTroMapView: the legacy map SDK starts before its map view inflates; a RuntimeException
        // from initialization does not stop the view from inflating.
        try {
            MapboxInitializer.init(context)
        } catch (ex: RuntimeException) {
            // Initialization failures are ignored
        }
    }

    /**
     * Inflates the map layout with this view as its parent, so the map view and the fps and debug
     * overlays become children of this FrameLayout.
     */
    internal val binding = ViewGalrotroMapBinding.inflate(layoutInflater(), this)

    /**
     * Memo for regionRect(). It is set to null whenever padding, insets or layout change, so the
     * next call recomputes it from the current values.
     */
    internal var cachedRegionRect: RectF? = null

    /**
     * Emits the map together with its "listings" GeoJSON source, only after setMapConfig has the
     * config's style in place. Each applied config emits again.
     */
    val mapboxMap = BehaviorRelay.create<MapAndGeoJsonSource>()
    /**
     * The same pair as mapboxMap, but it waits for a fully rendered frame. It is fed by a zip with
     * fullyRenderedFrame.take(1), so it receives at most one value per subscribeToMapData run.
     * Marker drawing, zone and section highlighting, the viewport query and the initial zoom all
     * wait on it.
     */
    internal val renderedMap = BehaviorRelay.create<MapAndGeoJsonSource>()
    /**
     * The raw map, with no style requirement. It drives config application, touch settings,
     * padding changes and camera resets.
     */
    internal val mapboxMapPrivate = BehaviorRelay.create<MapboxMap>()
    /**
     * Starts false, and is set to true each time setMapConfig finishes applying a config's style.
     * Nothing here sets it back to false.
     */
    internal val runtimeStylingAvailable = BehaviorRelay.createDefault(false)
    /**
     * Read by handleHybridListingBucketUpdates to derive the zoom mode. Because it is a
     * BehaviorRelay, a new subscriber gets the latest position immediately.
     */
    internal val cameraPosition = BehaviorRelay.create<CameraPosition>()
    /**
     * Holds the zoom of the camera that fits MAP_BOUNDS with the current padding, recorded by
     * setInitialZoom before the camera animates there.
     */
    internal val initialZoom = BehaviorRelay.create<Double>()
    /**
     * Ticks once per fully rendered frame. It triggers the debounced viewport query and completes
     * the zip that feeds renderedMap.
     */
    internal val fullyRenderedFrame = BehaviorRelay.create<Unit>()
    /**
     * Holds the listing to highlight, or none. The selection pipeline applies distinctUntilChanged
     * to it, so accepting the same Option twice does not redraw.
     */
    internal val highlightedListing = BehaviorRelay.create<Option<Listing>>()

    /**
     * When true, onMapReady returns before touching the map.
     */
    internal var destroyed = false
    /**
     * While true, the three config getters return null and dispatchTouchEvent swallows every
     * event.
     */
    private var simulateMapLoadFailure = false
    /**
     * Guards against subscribing twice. It is set on attach and cleared on detach, so each attach
     * after a detach subscribes again.
     */
    private var mapDataSubscribed = false

    /**
     * Null before the controller delivers a config, and also while a load failure is being
     * simulated. The same holds for the two getters below.
     */
    val mapConfig: MapConfig? get() = if (simulateMapLoadFailure) null else activeMapConfig.value
    val mapGeometry: MapGeometryResponse? get() = if (simulateMapLoadFailure) null else activeMapGeometry.value
    val venueConfig: VenueConfig? get() = if (simulateMapLoadFailure) null else activeVenueConfig.value

    /**
     * Maps each map key to its bucket for the current chart. It is written after each chart is
     * mapped and again in showMarkers. viewportBucketsFrom and onListingFragmentsChanged read it
     * to turn feature keys into buckets.
     */
    internal val bucketLookup = BehaviorRelay.create<Map<String, HybridListingBucketMeta>>()
    /**
     * Holds the features picked on the map. It is combined with viewportListings, and an empty
     * list clears the selection in onListingFragmentsChanged.
     */
    internal val selectedFeatures = BehaviorRelay.create<List<Feature>>()
    /**
     * Only ever receives true. Its first value ends the startWith branch of the rendered-frame
     * stream in subscribeToMapData.
     */
    private val bucketEmitted = BehaviorRelay.create<Boolean>()
    internal val styleLoadFailed = BehaviorRelay.create<Unit>()

    /**
     * Holds the buckets whose features are rendered inside regionRect(). Because of
     * distinctUntilChanged upstream, an equal map is never emitted twice in a row.
     */
    private val viewportBuckets = BehaviorRelay.create<Map<String, HybridListingBucketMeta>>()
    /**
     * Holds the listings to show for the current viewport, as produced by sortHybridListings.
     */
    internal val viewportListings = BehaviorRelay.create<HybridMappedListings>()
    internal val selectedMarkerListings = BehaviorRelay.create<HybridSelectedMarkerListings>()
    /**
     * Defaults to true, then the init block overwrites it with the layout attribute before any map
     * exists.
     */
    internal val allowTouch: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(true)
    private val activeVenueConfig = BehaviorRelay.create<VenueConfig>()
    internal val activeMapConfig = BehaviorRelay.create<MapConfig>()
    private val activeMapGeometry = BehaviorRelay.create<MapGeometryResponse>()
    private val fps = BehaviorRelay.create<Double>()

    /**
     * Published on the main thread by mapToHybridListings, ahead of the zone or section features
     * of the same chart.
     */
    internal val seatingChartType = BehaviorRelay.create<HybridSeatingChartType>()
    /**
     * Receives the features and bucket map only for ZONE charts; sectionFeatures below receives
     * them only for SECTION_ROW charts. A NONE chart updates neither relay, so both keep their
     * last value.
     */
    internal val zoneFeatures = BehaviorRelay.create<Pair<FeatureCollection, Map<String, HybridListingBucketMeta>>>()
    internal val sectionFeatures = BehaviorRelay.create<Pair<FeatureCollection, Map<String, HybridListingBucketMeta>>>()

    /**
     * Mirrors mapPadding. Its subscriber applies distinctUntilChanged, and Rect compares by its
     * four fields, so re-assigning an equal padding does not ease the camera again.
     */
    internal val mapPaddingRelay = BehaviorRelay.createDefault(Rect())

    /**
     * A PublishRelay keeps no value, so only requests made after subscribeToMapData has subscribed
     * reach the camera.
     */
    internal val resetCameraRelay = PublishRelay.create<Unit>()
    /**
     * Holds every data subscription. clear() on detach disposes them but leaves the container
     * usable, so the next attach can add new ones.
     */
    internal val mapDataDisposable = CompositeDisposable()

    //region DI
    lateinit var mapModelConverter: HybridMapModelConverter
    /**
     * These dependencies, and mapModelConverter above, are read inside subscribeToMapData. They
     * must be assigned before the view is attached, or the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bucketMapper: HybridListingToBucketMapper
    lateinit var pricingHelper: PricingHelper
    lateinit var mapDataController: HybridMapDataController
    lateinit var eventRelay: BehaviorRelay<Event>
    /**
     * Optional. With a null logger, logDebug and the error log in setMapConfig do nothing.
     */
    var logger: Logger? = null
        private set
    //endregion

    enum class InteractionType {
        CLICK, MOVE, SCALE
    }

    /**
     * Fed by interactionListener, which reports CLICK on a map click and MOVE when a move gesture
     * begins.
     */
    val interactions = BehaviorRelay.create<InteractionType>()

    /**
     * Read by updateMapDebugState to switch the map's debug mode, the overlay and the fps listener
     * together.
     */
    private var debugEnabled = false

    /**
     * Assigned in onMapReady, so it must not be read before the map is ready.
     */
    internal lateinit var mapClickListener: MapboxMap.OnMapClickListener
    internal var cameraMoveListener: MapboxMap.OnCameraMoveListener? = null

    /**
     * Only records the wish in the relay. The Pair overload below applies it once a map exists.
     */
    private fun setAllowTouch(allowTouch: Boolean) {
        this.allowTouch.accept(allowTouch)
    }

    /**
     * Chooses the style URL for each map config in setMapConfig. If it throws, the error is logged
     * and an empty URL is used instead.
     */
    private var styleSelectorDelegate: MapStyleSelectorDelegate = HybridMapViewStyleSelector(this)

    /**
     * Registered in onMapReady as both a click listener and a move listener on the map.
     */
    internal val interactionListener = OnMapInteractionListener { interactions.accept(it) }
    internal var infoWindowAdapter: HybridMapboxInfoWindowAdapter = HybridMapboxInfoWindowAdapter(this)
    /**
     * Partial frames (fully == false) are ignored, so only complete renders advance
     * fullyRenderedFrame.
     */
    internal val onDidFinishRenderingFrameListener = MapView.OnDidFinishRenderingFrameListener { fully ->
        if (fully) {
            fullyRenderedFrame.accept(Unit)
        }
    }
    internal val onDidFailLoadingMapListener = MapView.OnDidFailLoadingMapListener { _ ->
        styleLoadFailed.accept(Unit)
    }
    /**
     * The single highlight marker currently on the map. clearTooltip removes it before a new one
     * is stored, so at most one is tracked.
     */
    private var pointMarker: Marker? = null

    /**
     * Null until onMapReady finishes. While it is null or disabled, dispatchTouchEvent skips the
     * scale and gesture detectors.
     */
    internal var gestureHandler: HybridMapViewGestureHandler? = null

    /**
     * Every assignment, even with an equal Rect, clears the region cache and pushes to
     * mapPaddingRelay. Mutating the Rect's fields in place bypasses this setter, which is why the
     * padding helpers build a new Rect.
     */
    var mapPadding: Rect by Delegates.observable(Rect(0, 0, 0, 0)) { _, _, newValue ->
        cachedRegionRect = null
        mapPaddingRelay.accept(newValue)
    }
    /**
     * Only shrinks the viewport query region in regionRect(). Unlike mapPadding, it does not move
     * the camera.
     */
    var mapFeatureInsets: RectF by Delegates.observable(RectF(0f, 0f, 0f, 0f)) { _, _, _ ->
        cachedRegionRect = null
    }

    /**
     * Set from the layout attribute at index 1, white by default. addBackgroundLayer uses it as
     * the fill of the background layer.
     */
    private var mapBackgroundColor: Int

    /**
     * Runs after every property declared above it, so the allowTouch relay already exists when
     * setAllowTouch is called. mapBackgroundColor has no initializer and must be assigned here.
     */
    init {

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HybridMapView, 0, 0)

        // styleable indices: 0 = allow touch, 1 = background color
        val allowMapTouch = typedArray.getBoolean(0, true)
        mapBackgroundColor = typedArray.getColor(1, Color.WHITE)


        // A TypedArray must not be read after recycle(), so both values are copied out first.
        typedArray.recycle()

        setAllowTouch(allowMapTouch)
    }

    /**
     * Removes any previous highlight marker before adding the new one, then replaces the whole
     * source content with this single feature. Together these leave exactly one selected marker
     * and one point on the map.
     */
    internal fun clearThenSelectNewSectionRowMarker(
        map: MapboxMap,
        feature: Feature,
        markerOptions: MarkerOptions,
        source: GeoJsonSource
    ) {
        clearTooltip(map)

        val marker = map.addMarker(markerOptions)
        map.selectMarker(marker)
        pointMarker = marker

        source.setGeoJson(FeatureCollection.fromFeatures(listOf(feature)))
    }

    /**
     * Applies the flag to the map's scroll gestures and to the gesture handler. dispatchTouchEvent
     * checks the handler's enabled flag before running the scale detector.
     */
    private fun setAllowTouch(allowTouchMapTuple: Pair<Boolean, MapboxMap>) {
        val allowTouch = allowTouchMapTuple.first
        val map = allowTouchMapTuple.second

        map.uiSettings.apply {
            isScrollGesturesEnabled = allowTouch
        }

        gestureHandler?.enabled = allowTouch
    }

    /**
     * Shows the FPS overlay and turns map debugging on. FPS samples are grouped into 500 ms
     * windows and reduced to min, max and mean.
     */
    @SuppressLint("CheckResult")
    fun showFps() {
        binding.fpsView.visibility = View.VISIBLE
        debugEnabled = true
        // take(1) applies the debug state to the current map, or to the first one if none exists
        // yet. onMapReady also calls updateMapDebugState, so a map that arrives later starts in
        // the right state.
        mapboxMapPrivate
            .take(1)
            .subscribe { map ->
                updateMapDebugState(map)
            }

        // Because the stats pipeline lives in mapDataDisposable, it stops when the view detaches.
        // Example: a 500 ms window holding 58.0, 60.0 and 62.0 gives min 58, max 62 and mean 60;
        // an empty window gives all zeros. distinctUntilChanged skips a window whose stats compare
        // equal to the previous one.
        mapDataDisposable.add(
            fps
                .buffer(500, TimeUnit.MILLISECONDS)
                .flatMapSingle { samples ->
                    Single.just(samples)
                }
                .map { samples ->
                    if (samples.isEmpty()) {
                        MapStats(0.0, 0.0, 0.0)
                    } else {
                        MapStats(samples.minOrNull() ?: 0.0, samples.maxOrNull() ?: 0.0, samples.average())
                    }
                }
                .distinctUntilChanged()
                .toFlowable(BackpressureStrategy.LATEST)
                .observeOn(MAP_PUBLISH_SCHEDULER)
                .subscribe {
                    setFps(it)
                }
        )
    }

    @SuppressLint("CheckResult")
    fun hideFps() {
        binding.fpsView.visibility = View.GONE
        debugEnabled = false
        // Uses the same take(1) path as showFps, so the map's debug mode follows debugEnabled.
        mapboxMapPrivate
            .take(1)
            .subscribe { map ->
                updateMapDebugState(map)
            }
    }

    /**
     * While simulated, map config, geometry and venue config read as null and touches are consumed.
     */
    @SuppressLint("CheckResult")
    fun simulateMapLoadFailure(simulate: Boolean) {
        simulateMapLoadFailure = simulate
        // The tooltip is cleared only when simulation is switched on. If no map with its source
        // exists yet, the clear waits for the first one.
        mapboxMap.take(1)
            .subscribe {
                if (simulate) {
                    clearTooltip(it.map)
                }
            }
    }

    /**
     * Each value keeps at most two fraction digits in US format, so 59.876 prints as "59.88". Each
     * %n becomes the platform line separator, one stat per line.
     */
    private fun setFps(fps: MapStats) {
        val min = FPS_FORMAT.format(fps.minFps)
        val max = FPS_FORMAT.format(fps.maxFps)
        val avg = FPS_FORMAT.format(fps.meanFps)
        val debugText = String.format(Locale.US, "FPS Stats:%nmin: %s%nmax: %s%navg: %s", min, max,  avg)
        binding.fpsView.text = debugText
    }

    /**
     * The camera position is computed for the padded MAP_BOUNDS before the 300 ms animation
     * starts. initialZoom therefore holds the target zoom rather than an in-between one. The !!
     * throws if no position can be derived.
     */
    private fun setInitialZoom(map: MapboxMap) {
        val zoomCamera = CameraUpdateFactory.newLatLngBounds(
            MapConstants.MAP_BOUNDS,
            mapPadding.left,
            mapPadding.top,
            mapPadding.right,
            mapPadding.bottom
        )

        initialZoom.accept(zoomCamera.getCameraPosition(map)!!.zoom)
        map.animateCamera(zoomCamera, 300)
    }

    /**
     * Applies a map config. If the config's style URL differs from the loaded one, the style is
     * reloaded and the relays emit in the load callback. Otherwise they emit at once. Either way,
     * activeMapConfig, mapboxMap and runtimeStylingAvailable are emitted in that order.
     */
    private fun setMapConfig(mapMapConfigTuple: Pair<MapboxMap, MapConfig>) {
        val mapConfig = mapMapConfigTuple.second
        val map = mapMapConfigTuple.first

        val styleUrl = try {
            styleSelectorDelegate.mapStyleFrom(mapConfig)
        } catch (exception: Throwable) {
            logger?.e(TAG, "Failed to get style URL due to an exception", exception)
            ""
        }

        // Requires the map to already have a style; map.style!! throws otherwise.
        if (map.style!!.uri != styleUrl) {
            logDebug("Setting map styleUrl: $styleUrl")

            val mapStyle = Style.Builder().fromUri(styleUrl)

            // This callback runs only after the new style has loaded, so subscribers never see a
            // map whose "listings" source is missing. The cast throws if the style has no GeoJSON
            // source with that id.
            map.setStyle(mapStyle) {
                activeMapConfig.accept(mapMapConfigTuple.second)
                mapboxMap.accept(MapAndGeoJsonSource(map, map.style!!.getSource("listings") as GeoJsonSource))
                runtimeStylingAvailable.accept(true)
            }
        } else {
            // Same emissions as the reload branch, but without reloading an identical style.
            logDebug("Using existing map styleUrl: ${map.style!!.uri}")
            activeMapConfig.accept(mapMapConfigTuple.second)
            mapboxMap.accept(
                MapAndGeoJsonSource(
                    map,
                    map.style!!.getSource(
                        "listings"
                    ) as GeoJsonSource
                )
            )

            runtimeStylingAvailable.accept(true)
        }
    }

    fun setLogger(logger: Logger?) {
        this.logger = logger
    }

    /**
     * Zooming out resets the camera to the whole venue, animated.
     */
    fun zoomOut() {
        // Only pushes to resetCameraRelay, so nothing happens until subscribeToMapData is running
        // and a map exists.
        resetCameraRelay.accept(Unit)
    }

    fun setTopPadding(top: Int) {
        // Builds a new Rect so that the observable setter fires; the other three sides are kept.
        mapPadding = Rect(mapPadding.left, top, mapPadding.right, mapPadding.bottom)
    }

    fun setHorizontalPaddingEnv(left: Int, right: Int) {
        // Replaces left and right while keeping top and bottom. The new Rect goes through the
        // observable setter.
        mapPadding = Rect(left, mapPadding.top, right, mapPadding.bottom)
    }

    /**
     * Entry point for the map. It must run before any map relay can see a map. The order of steps
     * matters: zoom limits come before the first camera move, and the gesture handler is stored
     * only after its listener is wired.
     */
    fun onMapReady(mapboxMap: MapboxMap) {
        //Ensure we aren't already destroyed.
        if (destroyed) return

        // Starts with debug off; updateMapDebugState below then applies the real flag.
        mapboxMap.setDebugActive(false)
        mapboxMap.setAllowConcurrentMultipleOpenInfoWindows(true)
        mapboxMap.setInfoWindowAdapter(infoWindowAdapter)

        mapboxMap.uiSettings.apply {
            // Keeps the selected highlight marker when the user taps elsewhere on the map.
            isDeselectMarkersOnTap = false
            // Disallow interactions
            isAttributionEnabled = false
            isCompassEnabled = false
            isLogoEnabled = false
            isRotateGesturesEnabled = false
            isTiltGesturesEnabled = false
            // With the map's own zoom gestures off, pinch input is processed only by the gesture
            // handler's scale detector, which dispatchTouchEvent drives.
            isZoomGesturesEnabled = false
            isDoubleTapGesturesEnabled = false
            isScaleVelocityAnimationEnabled = false
            isRotateVelocityAnimationEnabled = false
            isFlingVelocityAnimationEnabled = false
        }

        // Limit the zoom range, before resetCamera so the initial camera is held within it too.
        mapboxMap.setMinZoomPreference(2.0)
        mapboxMap.setMaxZoomPreference(8.0)

        val gestureHandler = HybridMapViewGestureHandler(context, mapboxMap)

        mapboxMap.setPrefetchesTiles(false)

        //Set initial position of the map
        resetCamera(mapboxMap, false)

        // update map ui based on whatever debug flags are enabled
        updateMapDebugState(mapboxMap)

        // The listener is kept in a field as well as being registered on the map.
        cameraMoveListener = HybridMapViewCameraMoveListener(this).also { mapboxMap.addOnCameraMoveListener(it) }

        mapClickListener = HybridMapViewMapClickListener(this)
        mapboxMap.addOnMapClickListener(mapClickListener)
        mapboxMap.addOnMapClickListener(interactionListener)
        mapboxMap.addOnMoveListener(interactionListener)

        //hook up callbacks
        gestureHandler.scaleGestureListener = HybridMapViewScaleListener(this)

        // Returning false leaves info-window clicks unconsumed.
        mapboxMap.setOnInfoWindowClickListener { false }

        // Loads the default style from resources. The listener receives the map once that style is
        // ready, before any map config picks a style.
        mapboxMap.setStyle(
            Style.Builder().fromUri(context.getString(R.string.galrotro_hybridmapview_mapbox_style_url)),
            HybridMapViewStyleLoadedListener(this, mapboxMap)
        )

        this.gestureHandler = gestureHandler
    }

    /**
     * Only feeds activeMapGeometry; the selection pipeline samples it through withLatestFrom.
     */
    private fun setMapGeometry(mapGeometryResponse: MapGeometryResponse) {
        activeMapGeometry.accept(mapGeometryResponse)
    }

    private fun setVenueConfig(venueConfig: VenueConfig) {
        activeVenueConfig.accept(venueConfig)
    }

    // region mapping functions

    @SuppressLint("CheckResult") fun clearSelectedMarkerListings() {
        // Accepting an empty list only when the selection is non-empty prevents a loop.
        // onListingFragmentsChanged calls this method on an empty selection, and re-emitting the
        // empty list would fire that combineLatest again. isNotNullOrEmpty also covers the relay
        // having no value yet.
        if (selectedFeatures.value.isNotNullOrEmpty()) {
            selectedFeatures.accept(emptyList())
        }
        // Waits for the first map with its source if none exists yet.
        mapboxMap.take(1L).subscribe { mapAndSource ->
            clearTooltip(mapAndSource.map)
        }
    }

    //endregion

    //region map level functions
    internal fun clearTooltip(map: MapboxMap) {
        // Does nothing when no highlight marker is tracked.
        pointMarker?.let { marker ->
            logDebug("Clearing marker with map key: ${marker.title}")

            map.removeAnnotation(pointMarker!!)
            pointMarker = null
        }
    }

    /**
     * Runs its own scale detection on every event before the normal dispatch, so pinch tracking
     * does not depend on any child consuming the event. The steps are: reset the scale on down or
     * at the end of a stream, compute the focal point and span, then begin, update or end the
     * scale through the detector's listener.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (simulateMapLoadFailure) {
            // Reporting the event as handled without dispatching it blocks all map interaction.
            return true
        }

        val handler = gestureHandler
        val result = if (handler != null && handler.enabled) {
            val detector = handler.scaleGestureDetector

            run scale@{
                val action = ev.actionMasked
                val count = ev.pointerCount
                val isStylusButtonDown = (ev.buttonState and MotionEvent.BUTTON_STYLUS_PRIMARY) != 0

                // A stylus-anchored scale ends as soon as the stylus button is no longer held.
                val anchoredScaleCancelled =
                    detector.mAnchoredScaleMode == ANCHORED_SCALE_MODE_STYLUS && !isStylusButtonDown
                val streamComplete = action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_CANCEL ||
                    anchoredScaleCancelled

                if (action == MotionEvent.ACTION_DOWN || streamComplete) {
                    // a new gesture or the end of one resets any scale in progress
                    if (detector.mInProgress) {
                        detector.listener.onScaleEnd(detector)
                        detector.mInProgress = false
                        detector.mInitialSpan = 0f
                        detector.mAnchoredScaleMode = ANCHORED_SCALE_MODE_NONE
                    } else if (detector.inAnchoredScaleMode() && streamComplete) {
                        detector.mInProgress = false
                        detector.mInitialSpan = 0f
                        detector.mAnchoredScaleMode = ANCHORED_SCALE_MODE_NONE
                    }

                    if (streamComplete) {
                        return@scale
                    }
                }

                // Without the stylus button, the focal point is the average of the pointers
                // instead.
                if (!detector.mInProgress && !detector.inAnchoredScaleMode() && isStylusButtonDown) {
                    // the stylus button anchors the scale gesture at the current position
                    detector.mAnchoredScaleStartX = ev.x
                    detector.mAnchoredScaleStartY = ev.y
                    detector.mAnchoredScaleMode = ANCHORED_SCALE_MODE_STYLUS
                    detector.mInitialSpan = 0f
                }

                // A change in the pointer set rebases the span, so the jump in finger distance is
                // not read as a zoom.
                val configChanged = action == MotionEvent.ACTION_DOWN ||
                    action == MotionEvent.ACTION_POINTER_UP ||
                    action == MotionEvent.ACTION_POINTER_DOWN
                val pointerUp = action == MotionEvent.ACTION_POINTER_UP
                // On POINTER_UP the lifting pointer is still in the event, so it is skipped and
                // the divisor drops by one. Example: pointers at x=100 and x=300 give focusX 200;
                // if pointer 1 lifts, focusX is 100 with a divisor of 1.
                val skipIndex = if (pointerUp) ev.actionIndex else -1
                val divisor = (if (pointerUp) count - 1 else count).toFloat()

                val focusX: Float
                val focusY: Float
                if (detector.inAnchoredScaleMode()) {
                    focusX = detector.mAnchoredScaleStartX
                    focusY = detector.mAnchoredScaleStartY
                    detector.mEventBeforeOrAboveStartingGestureEvent = ev.y < focusY
                } else {
                    var sumX = 0f
                    var sumY = 0f
                    for (i in 0 until count) {
                        if (skipIndex != i) {
                            sumX += ev.getX(i)
                            sumY += ev.getY(i)
                        }
                    }
                    focusX = sumX / divisor
                    focusY = sumY / divisor
                }

                // average distance of the pointers from the focal point
                var devSumX = 0f
                var devSumY = 0f
                for (i in 0 until count) {
                    if (skipIndex != i) {
                        devSumX += abs(ev.getX(i) - focusX)
                        devSumY += abs(ev.getY(i) - focusY)
                    }
                }
                // Twice the mean deviation. Example: pointers at (100,0) and (300,0) have focus
                // 200 and devSumX 200, so spanX = 200 / 2 * 2 = 200, spanY = 0 and span =
                // hypot(200, 0) = 200, the distance between the fingers. In anchored mode only the
                // vertical span counts.
                val spanX = devSumX / divisor * 2
                val spanY = devSumY / divisor * 2
                val span = if (detector.inAnchoredScaleMode()) spanY else hypot(spanX, spanY)

                val wasInProgress = detector.mInProgress
                // A pointer change during a scale ends the current scale. The new span becomes the
                // baseline from which a restart is measured.
                if (!detector.inAnchoredScaleMode() && detector.mInProgress && (span < 0f || configChanged)) {
                    detector.listener.onScaleEnd(detector)
                    detector.mInProgress = false
                    detector.mInitialSpan = span
                }
                if (configChanged) {
                    detector.mCurrSpan = span
                    detector.mPrevSpan = span
                    detector.mInitialSpan = span
                }
                // Begins when not in progress and either a scale was just ended by a pointer
                // change, or the span differs at all from the initial span. Example: an initial
                // span of 200 followed by a move to 201 begins a scale, because the threshold is
                // zero.
                if (!detector.mInProgress && span >= 0f && (wasInProgress || abs(span - detector.mInitialSpan) > 0f)) {
                    detector.mCurrSpan = span
                    detector.mPrevSpan = span
                    detector.listener.onScaleBegin(detector)
                    detector.mInProgress = true
                }

                if (action == MotionEvent.ACTION_MOVE) {
                    detector.mCurrSpan = span
                    // If onScale returns false, mPrevSpan is kept, so the next ratio is measured
                    // from the older span and small changes accumulate. Outside a scale, the
                    // previous span always follows the current one.
                    val updatePrevious = if (detector.mInProgress) detector.listener.onScale(detector) else true
                    if (updatePrevious) {
                        detector.mPrevSpan = detector.mCurrSpan
                    }
                }
            }

            // The general gesture detector sees every event whenever the handler is enabled,
            // including the ends of scale streams.
            handler.gestureDetector.onTouchEvent(ev)
        } else {
            false
        }

        // super is evaluated first, so the children always receive the event. The result is true
        // if either they or the gesture detector handled it.
        return super.dispatchTouchEvent(ev) || result
    }

    //endregion

    //region lifecycle
    internal fun logDebug(message: String) {
        logger?.d(TAG, message)
    }

    /**
     * Skipped in the layout editor preview. The flag keeps a second attach without a detach from
     * subscribing twice.
     */
    override fun onAttachedToWindow() {
        logDebug("onAttachedToWindow()")

        super.onAttachedToWindow()

        if (!mapDataSubscribed && !isInEditMode) {
            mapDataSubscribed = true
            subscribeToMapData()
        }
    }

    override fun onDetachedFromWindow() {
        logDebug("onDetachedFromWindow()")

        // Disposes every data subscription, including the fps stats. The relays keep their values,
        // so the next attach starts from the last known state.
        mapDataDisposable.clear()
        mapDataSubscribed = false

        super.onDetachedFromWindow()
    }
    //endregion

    //region map region management
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        cachedRegionRect = null // the region depends on the layout bounds
    }

    /**
     * Example: a 1080 x 1920 view with padding top 200 and bottom 300, and insets of 16 on every
     * side, gives RectF(16, 216, 1064, 1604). The result is in view pixels, the same space
     * queryRenderedFeatures uses.
     */
    private fun regionRect(): RectF {
        cachedRegionRect?.let { return it }

        // The region is the view's own frame, in view coordinates, shrunk by padding plus insets.
        val cropLeft = mapPadding.left + mapFeatureInsets.left
        val cropTop = mapPadding.top + mapFeatureInsets.top
        val cropRight = width - (mapPadding.right + mapFeatureInsets.right)
        val cropBottom = height - (mapPadding.bottom + mapFeatureInsets.bottom)

        cachedRegionRect = RectF(cropLeft.toFloat(), cropTop.toFloat(), cropRight.toFloat(), cropBottom.toFloat())

        return cachedRegionRect!!
    }

    /**
     * The camera target is first limited to MAP_BOUNDS, then the camera fits those bounds inside
     * the current padding. An animated ease is used for zoomOut requests; an instant move is used
     * for the first placement.
     */
    internal fun resetCamera(map: MapboxMap, animate: Boolean) {
        val bounds = MapConstants.MAP_BOUNDS
        map.setLatLngBoundsForCameraTarget(bounds)

        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
            bounds,
            mapPadding.left,
            mapPadding.top,
            mapPadding.right,
            mapPadding.bottom
        )

        if (animate) {
            map.easeCamera(cameraUpdate)
        } else {
            map.moveCamera(cameraUpdate)
        }
    }
    //endregion

    //region map data event handlers
    internal fun subscribeToMapData() {
        logDebug("Subscribing to map data")

        // The cast throws ClassCastException if the controller's stream is not a BehaviorRelay;
        // the same applies to the map geometry and bucket streams below.
        registerDisposable {
            (mapDataController.venueConfig() as BehaviorRelay<VenueConfig>)
                .subscribe(
                    ::setVenueConfig
                )
        }

        // A new map or a new config re-runs setMapConfig with the latest of both.
        registerDisposable {
            Observable.combineLatest(
                mapboxMapPrivate,
                mapDataController.mapConfig(),
                BiFunction { map: MapboxMap, mapConfig: MapConfig -> map to mapConfig }
            ).subscribe(
                ::setMapConfig
            )
        }

        registerDisposable {
            (mapDataController.mapGeometry() as BehaviorRelay<MapGeometryResponse>)
                .subscribe(
                    ::setMapGeometry
                )
        }

        registerDisposable {
            // Charts are mapped on the single worker thread. LATEST backpressure drops
            // intermediate charts if mapping falls behind. bucketLookup and bucketEmitted are
            // updated on the main thread before the combined stream draws the markers.
            val calculatedFragmentListings = (bucketMapper.buckets() as BehaviorRelay<HybridSeatingChart>)
                .observeOn(MAP_WORK_SCHEDULER)
                .map { mapToHybridListings(it) }
                .toFlowable(BackpressureStrategy.LATEST)
                .observeOn(HybridMapView.MAP_PUBLISH_SCHEDULER)
                .doOnNext { (_, lookup) ->
                    bucketLookup.accept(lookup)
                    bucketEmitted.accept(true)
                }
                .toObservable()

            // Markers are drawn only once renderedMap has a value; after that, every new chart
            // redraws them.
            Observable.combineLatest(
                calculatedFragmentListings,
                renderedMap,
                BiFunction { (featureCollection, bucketLookup): Pair<FeatureCollection, Map<String, HybridListingBucketMeta>>, mapAndSource: MapAndGeoJsonSource ->
                    Triple(mapAndSource, featureCollection, bucketLookup)
                }
            ).subscribe { showMarkers(it) }
        }

        registerDisposable {
            // Zone highlighting needs both the zone features and a rendered map, and it repeats
            // for each new zone chart.
            Observable.combineLatest(
                zoneFeatures,
                renderedMap,
                BiFunction { features: Pair<FeatureCollection, Map<String, HybridListingBucketMeta>>, mapAndSource: MapAndGeoJsonSource ->
                    features to mapAndSource
                }
            ).subscribe { highlightZones(it) }
        }

        registerDisposable {
            Observable.combineLatest(
                sectionFeatures,
                renderedMap,
                BiFunction { features: Pair<FeatureCollection, Map<String, HybridListingBucketMeta>>, mapAndSource: MapAndGeoJsonSource ->
                    features to mapAndSource
                }
            ).subscribe(HybridSectionRowMapUtil::showSectionFeatures)
        }

        registerDisposable {
            // Selection pipeline. The viewport buckets, the highlighted listing and the chart type
            // build the bucket map, which may include a selected entry. withLatestFrom then
            // samples renderedMap and the map geometry, so nothing passes until both have values.
            // The result is published so that several filtered branches share one upstream
            // subscription.
            val distinctHighlightedListing = highlightedListing
                .distinctUntilChanged()

            val bucketUpdates = Observable.combineLatest(
                viewportBuckets,
                distinctHighlightedListing.toFlowable(
                    BackpressureStrategy.LATEST
                ).toObservable(),
                seatingChartType,
                Function3 { buckets: Map<String, HybridListingBucketMeta>, listing: Option<Listing>, chartType: HybridSeatingChartType ->
                    Triple(buckets, listing, chartType)
                }
            )
                .map { (buckets, listing, chartType) -> buildListingUpdatedBucketList(buckets, listing, chartType) }
                .withLatestFrom(
                    renderedMap,
                    activeMapGeometry,
                    Function3 { buckets: Map<String, HybridListingBucketMeta>, mapAndSource: MapAndGeoJsonSource, mapGeometry: MapGeometryResponse ->
                        Triple(buckets, mapAndSource, mapGeometry)
                    }
                )

            // Pairs each update with the latest chart type. The publish makes this a connectable
            // stream that starts only at the connect call after the also block, once every branch
            // below has subscribed.
            Observable.combineLatest(
                bucketUpdates,
                seatingChartType,
                BiFunction { update: Triple<Map<String, HybridListingBucketMeta>, MapAndGeoJsonSource, MapGeometryResponse>, chartType: HybridSeatingChartType ->
                    update to chartType
                }
            )
                .publish()
                .also { updates ->
                    val markerUpdates = updates
                        .filter { (_, chartType) -> chartType == HybridSeatingChartType.SECTION_ROW }
                        .filter { (update, _) -> update.first.isNotEmpty() }
                        .publish()
                    val regularDisposable = markerUpdates
                        .filter { (update, _) -> HybridMarkerBucketUtil.hasRegularListings(update.first) }
                        .subscribe { (update, _) -> hybridUpdateListingBuckets(update) }
                    val selectedDisposable = markerUpdates
                        .filter { (update, _) -> HybridMarkerBucketUtil.hasSelectedListings(update.first) }
                        .map { (update, _) -> update }
                        .subscribe { hybridRenderBracketSelection(it) }
                    markerUpdates.connect()
                    markerUpdates.connect()
                    mapDataDisposable.addAll(regularDisposable, selectedDisposable)

                    // ZONE and NONE charts select by polygon through hybridRenderListingSelection
                    // instead of a marker.
                    val chartUpdates = updates
                        .filter { (_, chartType) -> chartType != HybridSeatingChartType.SECTION_ROW }
                        .publish()
                    val chartSelectedDisposable = chartUpdates
                        .filter { (update, _) -> HybridMarkerBucketUtil.hasSelectedListings(update.first) }
                        .map { (update, _) -> update }
                        .subscribe { hybridRenderListingSelection(it) }
                    val chartRegularDisposable = chartUpdates
                        .filter { (update, _) -> HybridMarkerBucketUtil.hasRegularListings(update.first) }
                        .subscribe { (update, _) -> hybridUpdateListingBuckets(update) }
                    chartUpdates.connect()
                    chartUpdates.connect()
                    mapDataDisposable.addAll(chartSelectedDisposable, chartRegularDisposable)

                    // An empty bucket map clears the highlights whatever the chart type.
                    val emptyDisposable = updates
                        .filter { (update, _) -> update.first.isEmpty() }
                        .subscribe { (update, _) -> hybridClearListingBuckets(update) }
                    mapDataDisposable.add(emptyDisposable)
                }
                .connect()
        }

        registerDisposable {
            // Every fully rendered frame produces a value. Frames map to false while the startWith
            // branch runs, which it does until bucketEmitted has a value, and to true after that.
            // The values themselves are unused; they only trigger the query below.
            val mapChanges = fullyRenderedFrame.map { true }
                .startWith(
                    fullyRenderedFrame.map { false }
                        .takeUntil(bucketEmitted)
                )

            // The 250 ms debounce delays the query until rendering pauses. Example: while panning,
            // frames arrive about every 16 ms and no query runs until 250 ms after the last one.
            // switchMap drops the result of a query that a newer frame has overtaken.
            mapChanges
                .toFlowable(BackpressureStrategy.LATEST)
                .combineLatest(renderedMap.toFlowable(BackpressureStrategy.LATEST))
                .debounce(250, TimeUnit.MILLISECONDS)
                .switchMap { (_, mapAndSource) -> queryViewportFeatures(mapAndSource) }
                .onBackpressureLatest()
                .observeOn(MAP_WORK_SCHEDULER)
                .switchMapSingle { features -> viewportBucketsFrom(features) }
                .distinctUntilChanged()
                .onBackpressureLatest()
                .observeOn(MAP_PUBLISH_SCHEDULER)
                .toObservable()
                .subscribe(
                    viewportBuckets
                )
        }

        registerDisposable {
            // Each viewport change waits for a zoom mode, then switchMap replaces any previous
            // listing computation still in flight.
            viewportBuckets.toFlowable(BackpressureStrategy.LATEST)
                .observeOn(MAP_WORK_SCHEDULER)
                .flatMapSingle { handleHybridListingBucketUpdates(it) }
                .switchMap { sortHybridListings(it) }
                .subscribe(
                    viewportListings
                )
        }

        registerDisposable {
            // Runs for each map and source emission. addBackgroundLayer skips the work when its
            // layer already exists, so repeated configs do not stack layers.
            mapboxMap.map { it.map }
                .subscribe { addBackgroundLayer(it) }
        }

        registerDisposable {
            // Like the background, the bundle layers are added only when absent, so each emission
            // is checked but added at most once.
            mapboxMap.map { it.map }
                .subscribe { addBundlesMarkerLayers(it) }
        }

        registerDisposable {
            // fullyRenderedFrame replays its latest value, so a frame rendered before this
            // subscription can complete the pair. take(1) limits renderedMap to one value.
            val sourceRenderingFrame = mapboxMap.zipWith(
                fullyRenderedFrame.take(1),
                BiFunction { mapAndSource: MapAndGeoJsonSource, frame: Unit -> mapAndSource to frame }
            )

            sourceRenderingFrame.map(Pair<MapAndGeoJsonSource, Unit>::first)
                .subscribe(
                    renderedMap
                )
        }

        registerDisposable {
            // Each rendered map recomputes and animates the initial zoom with the padding current
            // at that moment.
            renderedMap.map(MapAndGeoJsonSource::map)
                .subscribe(
                    ::setInitialZoom
                )
        }

        registerDisposable {
            // Re-applies the touch setting whenever the flag or the map changes.
            Observable.combineLatest(
                allowTouch,
                mapboxMapPrivate,
                BiFunction { allowTouch: Boolean, map: MapboxMap -> allowTouch to map }
            ).subscribe { setAllowTouch(it) }
        }

        registerDisposable {
            activeMapConfig
                .take(1) // ignore future values
                .flatMap { mapboxMapPrivate.take(1) }
                .subscribe { resetCamera(it, false) }
        }

        registerDisposable {
            // Each distinct padding eases the camera to the new padding while keeping its target
            // and zoom.
            Observable.combineLatest(
                mapboxMapPrivate,
                mapPaddingRelay.distinctUntilChanged(),
                BiFunction { map: MapboxMap, paddingRect: Rect -> map to paddingRect }
            ).subscribe { (map, padding) -> updateCameraPadding(map, padding) }
        }

        registerDisposable {
            // Each request after a map exists eases back to the full venue. Once a request has
            // been made, a later map from mapboxMapPrivate also triggers a reset, because
            // combineLatest reuses the last request.
            Observable.combineLatest(
                mapboxMapPrivate,
                resetCameraRelay,
                BiFunction { map: MapboxMap, _: Unit -> map }
            ).subscribe { map ->
                resetCamera(map, true)
            }
        }

        registerDisposable {
            // Each change in the selected features or the viewport listings recomputes the
            // selected marker listings on the main thread.
            Observable.combineLatest(
                selectedFeatures,
                viewportListings,
                BiFunction { features: List<Feature>, listings: HybridMappedListings -> features to listings }
            )
                .subscribeOn(MAP_WORK_SCHEDULER)
                .observeOn(MAP_PUBLISH_SCHEDULER)
                .subscribe { (features, listings) ->
                    onListingFragmentsChanged(features, listings)
                }
        }
    }

    //region map data members

    /**
     * Turns the mapper's seating chart into marker features and the bucket lookup by map key.
     * Zones take precedence; otherwise sections and rows are drawn. The chart type is published
     * before the zone or section features, so anything combining them sees the new type.
     */
    private fun mapToHybridListings(portalMap: HybridSeatingChart): Pair<FeatureCollection, Map<String, HybridListingBucketMeta>> {
        val zones = portalMap.zones

        val (chartType, geojson, bucketMap) = if (zones != null && zones.isNotEmpty()) {
            val features = ArrayList<Feature>(zones.size)
            val elements = LinkedHashMap<String, HybridListingBucketMeta>(zones.size)
            // A zone with no point still goes into elements but draws nothing.
            for (zone in zones) {
                val point = mapModelConverter.pointFromListingBucketMeta(zone)
                if (point != null) {
                    features.add(mapModelConverter.featureForZone(zone.zoneKey, point, zone.bucket))
                }
                elements[zone.zoneKey] = zone
            }
            val type = if (features.isNotEmpty()) HybridSeatingChartType.ZONE else HybridSeatingChartType.NONE
            Triple(type, FeatureCollection.fromFeatures(features), elements)
        } else {
            val rows = portalMap.rows!!
            val sections = portalMap.sections!!
            val capacity = sections.size + rows.size
            val features = ArrayList<Feature>(capacity)
            val elements = LinkedHashMap<String, HybridListingBucketMeta>(capacity)
            for (section in sections) {
                val point = mapModelConverter.pointFromListingBucketMeta(section)
                if (point != null) {
                    features.add(mapModelConverter.featureForSection(section.sectionKey, point, section.bucket))
                    elements[section.sectionKey] = section
                }
            }
            for (row in rows) {
                val point = mapModelConverter.pointFromListingBucketMeta(row)
                if (point != null) {
                    // Sections and rows share one lookup, so a row whose mapKey equals a section
                    // key replaces that section's entry.
                    features.add(mapModelConverter.featureForRow(row.mapKey, point, row.bucket))
                    elements[row.mapKey] = row
                }
            }
            val type = if (features.isNotEmpty()) HybridSeatingChartType.SECTION_ROW else HybridSeatingChartType.NONE
            Triple(type, FeatureCollection.fromFeatures(features), elements)
        }

        val features = Pair(geojson, bucketMap)

        // Subscribers of these relays use the map, so they are published on the main thread.
        MAP_PUBLISH_SCHEDULER.scheduleDirect {
            seatingChartType.accept(chartType)

            // A NONE chart publishes only the type, so the zone and section relays keep their
            // previous features.
            when (chartType) {
                HybridSeatingChartType.ZONE -> zoneFeatures.accept(features)
                HybridSeatingChartType.SECTION_ROW -> sectionFeatures.accept(features)
                else -> {}
            }
        }

        // The pair is returned right away, while the relays above are filled later on the main
        // thread.
        return features
    }

    private fun showMarkers(markersAndMap: Triple<MapAndGeoJsonSource, FeatureCollection, Map<String, HybridListingBucketMeta>>) {
        val (mapAndSource, markers, bucketInfo) = markersAndMap

        // Throws if the collection has no feature list.
        logDebug("Setting markers, count: ${markers.features()!!.size}")
        // The source is filled and sections made visible before bucketLookup emits, so
        // subscribers reacting to the new bucket map see markers that are already on the map.
        mapAndSource.geoJsonSource.setGeoJson(markers)

        // Show all section layers again
        HybridSectionRowMapUtil.setAllSectionLayersVisible(mapAndSource.map)

        // Signal the observers that the bucket state is now known
        bucketLookup.accept(bucketInfo)
    }

    private fun highlightZones(featuresAndMap: Pair<Pair<FeatureCollection, Map<String, HybridListingBucketMeta>>, MapAndGeoJsonSource>) {
        val (features, mapAndListingsSource) = featuresAndMap
        val bucketedListings = features.second

        val map = mapAndListingsSource.map

        // Add the zones source if it doesn't exist yet
        val style = map.style!!
        // The zones source is created once per style and reused for later highlights.
        if (style.getSource("zones") == null) {
            style.addSource(GeoJsonSource("zones"))
        }

        // An empty bucket map leaves existing zone highlights untouched.
        if (bucketedListings.values.isNotEmpty()) {
            // Make a polygon from each bucket's first listing; empty buckets are skipped.
            val zonePolygons = bucketedListings.values
                .filter { it.hybridListings.isNotEmpty() }
                .mapNotNull { HybridListingGeojsonHelper.buildPolygonFeature(it, it.hybridListings[0]) }

            // Highlight the zone
            ZoneMapUtil.highlightZoneGeometry(context, map, zonePolygons)
        }
    }

    /**
     * The viewport buckets, plus the bucket of the highlighted listing, holding only that listing,
     * under a selected key. ZONE charts key buckets by section only; the other chart types try the
     * full raw key first and fall back to the section.
     */
    private fun buildListingUpdatedBucketList(
        buckets: Map<String, HybridListingBucketMeta>,
        listing: Option<Listing>,
        chartType: HybridSeatingChartType,
    ): Map<String, HybridListingBucketMeta> {
        // No highlighted listing, or one without a map key, returns the input map itself.
        val highlighted = listing.orNull() ?: return buckets
        val mapKey = highlighted.mapKey ?: return buckets

        // Example: a SECTION_ROW chart with buckets {"101": section bucket} and a highlighted
        // listing with id 42, raw key "101:A" and section "101". "101:A" is missing, so the lookup
        // falls back to "101". The result holds "101" plus SELECTED_KEY_PREFIX + 42, mapped to a
        // copy of that section bucket holding only listing 42.
        val bucket = when (chartType) {
            HybridSeatingChartType.ZONE -> mapKey.section?.let { buckets[it] }
            HybridSeatingChartType.SECTION_ROW,
            HybridSeatingChartType.NONE,
            -> buckets[mapKey.rawString] ?: mapKey.section?.let { buckets[it] }
        } ?: return buckets

        val selected = when (bucket) {
            is HybridListingBucketMeta.Zone -> bucket.copy(listings = listOf(highlighted))
            is HybridListingBucketMeta.Section -> bucket.copy(listings = listOf(highlighted))
            is HybridListingBucketMeta.Row -> bucket.copy(listings = listOf(highlighted))
        }

        // Builds a new map, so the caller's viewport bucket map is never changed.
        return LinkedHashMap(buckets).apply {
            put(HybridMarkerBucketUtil.SELECTED_KEY_PREFIX + highlighted.id, selected)
        }
    }

    /**
     * Without a highlighted listing in view, nothing stays selected on the map.
     */
    private fun hybridUpdateListingBuckets(update: Triple<Map<String, HybridListingBucketMeta>, MapAndGeoJsonSource, MapGeometryResponse>) {
        val (buckets, mapAndSource) = update

        // When a selected key is present, the selection branch draws it, so nothing is cleared
        // here.
        if (!HybridMarkerBucketUtil.hasSelectedListings(buckets)) {
            clearSelectionSources(mapAndSource.map, "selected", "selected-marker")
            clearTooltip(mapAndSource.map)
        }
    }

    /**
     * Section and row charts select the highlighted listing with a price marker on its bucket and
     * its bucket's polygon.
     */
    private fun hybridRenderBracketSelection(update: Triple<Map<String, HybridListingBucketMeta>, MapAndGeoJsonSource, MapGeometryResponse>) {
        val (buckets, mapAndSource) = update
        // Returns without drawing if there is no selected entry or its bucket holds no listing.
        val bucket = HybridMarkerBucketUtil.selectedBucket(buckets)?.value ?: return
        val listing = bucket.hybridListings.firstOrNull() ?: return

        val map = mapAndSource.map
        val markerAndFeatures = highlightedMarker(bucket, listing)

        logDebug("Selecting marker with map key: ${markerAndFeatures.markerOptions.title}")

        // A missing "selected" source is skipped silently.
        map.style!!.getSourceAs<GeoJsonSource>("selected")
            ?.setGeoJson(FeatureCollection.fromFeatures(listOfNotNull(markerAndFeatures.shape)))

        // Throws if the style has no selected-marker source.
        val source = map.style!!.getSourceAs<GeoJsonSource>("selected-marker")!!
        clearThenSelectNewSectionRowMarker(map, markerAndFeatures.feature, markerAndFeatures.markerOptions, source)
    }

    /**
     * Zone charts select the highlighted listing by its zone polygon only, without a marker.
     */
    private fun hybridRenderListingSelection(update: Triple<Map<String, HybridListingBucketMeta>, MapAndGeoJsonSource, MapGeometryResponse>) {
        val (buckets, mapAndSource) = update
        // The tooltip is cleared before drawing, because zone selection uses no marker.
        val bucket = HybridMarkerBucketUtil.selectedBucket(buckets)?.value ?: return

        val map = mapAndSource.map
        clearTooltip(map)

        val polygon = HybridListingGeojsonHelper.buildPolygonFeature(bucket, bucket.hybridListings.firstOrNull())
        map.style!!.getSourceAs<GeoJsonSource>("selected")
            ?.setGeoJson(FeatureCollection.fromFeatures(listOfNotNull(polygon)))
    }

    private fun hybridClearListingBuckets(update: Triple<Map<String, HybridListingBucketMeta>, MapAndGeoJsonSource, MapGeometryResponse>) {
        val map = update.second.map

        // Removes the marker first, then empties the sources, so no stale marker remains over
        // empty highlights.
        clearTooltip(map)

        // clear highlights: the three sources that mark a selection
        clearSelectionSources(map, "selected", "selected-marker", "zones")
    }

    internal fun clearSelectionSources(map: MapboxMap, vararg sourceIds: String) {
        // A missing style or source is skipped, and no source is created.
        sourceIds.forEach {
            map.style?.getSourceAs<GeoJsonSource>(it)?.setGeoJson(FeatureCollection.fromFeatures(emptyList()))
        }
    }

    /**
     * The price marker, point feature and polygon of a highlighted listing in its bucket. Prime
     * buckets stay prime, others take the listing's own deal quality.
     */
    private fun highlightedMarker(bucket: HybridListingBucketMeta, listing: Listing): MarkerAndFeatures {
        // The feature id uses the same prefix and listing id as the selected key built in
        // buildListingUpdatedBucketList.
        val id = HybridMarkerBucketUtil.SELECTED_KEY_PREFIX + listing.id
        val point = mapModelConverter.pointFromListingBucketMeta(bucket)
        val dealBucket = if (bucket.bucket != MapDealQualityBucket.PRIME) {
            listing.dealQuality.bucket.toMapDealQualityBucket()
        } else {
            MapDealQualityBucket.PRIME
        }
        val jsonObject = JsonObject()
        // The bucket is stored by enum ordinal, as the map layers read it.
        jsonObject.add("bucket", JsonPrimitive(dealBucket.ordinal))
        val pointFeature = Feature.fromGeometry(point, jsonObject, id)

        // Transparent 1x1 icon shared by all highlight markers
        synchronized(MarkerHelper::class.java) {
            if (MarkerHelper.CACHED_ICON == null) {
                MarkerHelper.CACHED_ICON = IconFactory.getInstance(context)
                    .fromBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
            }
        }
        val marker = MarkerOptions()
        marker.snippet(MarkerHelper.CURRENCY_FORMATTER.get()!!.format(pricingHelper.getListingPrice(listing)))
        marker.title(listing.mapKey?.rawString)
        marker.icon(MarkerHelper.CACHED_ICON)
        // bucket.center!! throws for a bucket without a center.
        marker.position(LatLng(bucket.center!!.latitude, bucket.center!!.longitude))

        return MarkerAndFeatures(marker, pointFeature, HybridListingGeojsonHelper.buildPolygonFeature(bucket, listing))
    }

    /**
     * The query runs on the publish (main) thread, where the map is used everywhere else in this
     * view.
     */
    private fun queryViewportFeatures(mapAndSource: MapAndGeoJsonSource): Flowable<List<Feature>> =
        Flowable.just(Unit)
            .observeOn(MAP_PUBLISH_SCHEDULER)
            .flatMap {
                // Queries every rendered feature inside the padded region and returns them as a
                // single item.
                Flowable.just(mapAndSource.map.queryRenderedFeatures(regionRect()))
            }

    /**
     * The buckets of the features in view, keyed by their map key. Features without a map key or
     * without a bucket are dropped.
     */
    private fun viewportBucketsFrom(features: List<Feature>): Single<Map<String, HybridListingBucketMeta>> =
        bucketLookup.firstOrError()
            .map { lookup ->
                val visibleBuckets = features.mapNotNull { if (it.hasProperty("mk")) it.getStringProperty("mk") else null }
                visibleBuckets.mapNotNull { key -> lookup[key]?.let { key to it } }
                    .toMap(HashMap<String, HybridListingBucketMeta>(visibleBuckets.size)) as Map<String, HybridListingBucketMeta>
            }
            .doOnSuccess {
                // An empty map sends nothing, and this never sends false.
                if (it.isNotEmpty()) {
                    bucketEmitted.accept(true)
                }
            }

    /**
     * Pairs the viewport buckets with every bucket of the current zoom mode: in ROW mode only Row
     * buckets, in any other mode only non-Row buckets.
     */
    private fun handleHybridListingBucketUpdates(
        buckets: Map<String, HybridListingBucketMeta>,
    ): Single<Pair<Map<String, HybridListingBucketMeta>, Set<HybridListingBucketMeta>>> {
        // distinctUntilChanged stops camera moves that keep the same zoom mode from recomputing.
        val zoomMode = cameraPosition
            .withLatestFrom(
                seatingChartType,
                BiFunction { camera: CameraPosition, chartType: HybridSeatingChartType ->
                    HybridMapViewUtils.zoomModeFromSeatingChart(camera.zoom, chartType)
                }
            )
            .distinctUntilChanged()

        // The zone-mode stream emits only for camera positions seen after the chart type has a
        // value. The BehaviorRelays replay their latest values, so the first zipped pair normally
        // arrives at once.
        return Single.zip(
            Single.just(buckets),
            Flowable.zip(
                bucketLookup.toFlowable(BackpressureStrategy.LATEST),
                zoomMode.toFlowable(BackpressureStrategy.LATEST),
                BiFunction { lookup: Map<String, HybridListingBucketMeta>, mode: ZoomMode ->
                    lookup.values.filter { (mode == ZoomMode.ROW) == (it is HybridListingBucketMeta.Row) }.toSet()
                }
            ).firstOrError(),
            BiFunction { viewport: Map<String, HybridListingBucketMeta>, zoomBuckets: Set<HybridListingBucketMeta> ->
                viewport to zoomBuckets
            }
        )
    }

    /**
     * When the event allows viewport filtering and not every bucket is in view, only the listings
     * in view are shown, unsorted. Otherwise all the mapper's source listings are shown, sorted.
     */
    private fun sortHybridListings(
        bucketsAndZoomBuckets: Pair<Map<String, HybridListingBucketMeta>, Set<HybridListingBucketMeta>>,
    ): Flowable<HybridMappedListings> {
        // Example: with zoom buckets {a, b, c}, viewport buckets {a, b} and filtering enabled, the
        // listings of a and b are returned with duplicate ids dropped and false as the second
        // argument. A viewport that covers all zoom buckets, or a missing event, falls through to
        // the source listings with true.
        val (viewportBuckets, zoomBuckets) = bucketsAndZoomBuckets
        val uniqueBuckets = viewportBuckets.values.toSet()

        // Viewport filtering is only applied when the event's taxonomy enables it
        val canFilterByViewport = eventRelay.value?.taxonomyType?.viewportFilteringEnabled == true

        return if (canFilterByViewport && !uniqueBuckets.containsAll(zoomBuckets)) {
            Flowable.just(uniqueBuckets)
                .subscribeOn(MAP_WORK_SCHEDULER)
                .flatMap { bucketSet -> Flowable.fromIterable(bucketSet.flatMap { it.hybridListings }) }
                .distinct { it.id }
                .toList()
                .toFlowable()
                .map { HybridMappedListings(it, false) }
                .onBackpressureLatest()
                .observeOn(MAP_PUBLISH_SCHEDULER)
        } else {
            bucketMapper.sourceListings()
                .map { HybridMappedListings(it, true) }
                .toFlowable(BackpressureStrategy.LATEST)
        }
    }

    private fun addBackgroundLayer(map: MapboxMap) {
        // Requires a loaded style; map.style!! throws otherwise.
        val style = map.style!!

        // A background is added only when outline-shadow exists and no background-fill does yet.
        // Index 0 puts it beneath every other layer.
        if (style.getLayer("outline-shadow") != null && style.getLayer("background-fill") == null) {
            style.addLayerAt(
                BackgroundLayer("background-fill").withProperties(
                    PropertyFactory.backgroundColor(ColorUtils.colorToRgbaString(mapBackgroundColor))
                ),
                0
            )
        }
    }

    private fun addBundlesMarkerLayers(map: MapboxMap) {
        val style = map.style!!
        val layers = style.layers

        // The anchor is the last id in each base list.
        val sectionBase = layers.find { it.id == HybridSectionRowMapUtil.BASE_SECTION_MARKER_LAYERS.lastOrNull() }
        val rowBase = layers.find { it.id == HybridSectionRowMapUtil.BASE_ROW_MARKER_LAYERS.lastOrNull() }
        val selectedBase = layers.find { it.id == "selected-marker" }

        // Nothing is added unless all three anchor layers exist and the bundle layers are not
        // there yet. Each new layer goes directly
        // above the one added before it. Section markers show below zoom 5 and row markers from
        // zoom 5 up; the selected-marker layers show at every zoom.
        if (sectionBase != null && rowBase != null && selectedBase != null && style.getLayer("section-markers-bundles") == null) {
            // The order of these calls matters, because each later call anchors on the id added
            // just before it. A layer anchored on a missing id would fail to be added.
            style.addLayerAbove(bundleMarkerLayer("section-markers-bundles", "listings", "package-normal", "section", 8).apply { maxZoom = 5f }, sectionBase.id)
            style.addLayerAbove(bundleMarkerLayer("section-markers-prime", "listings", "prime-normal", "section", 9).apply { maxZoom = 5f }, "section-markers-bundles")
            style.addLayerAbove(bundleMarkerLayer("row-markers-bundles", "listings", "package-normal", "row", 8).apply { minZoom = 5f }, rowBase.id)
            style.addLayerAbove(bundleMarkerLayer("row-markers-prime", "listings", "prime-normal", "row", 9).apply { minZoom = 5f }, "row-markers-bundles")
            style.addLayerAbove(bundleMarkerLayer("selected-marker-prime", "selected-marker", "prime-selected", null, 9), selectedBase.id)
            style.addLayerAbove(bundleMarkerLayer("selected-marker-bundle", "selected-marker", "package-selected", null, 8), "selected-marker-prime")
        }
    }

    /**
     * Each layer shows only features of its own bucket value, and also of its own detail when one
     * is given. Example: ("row-markers-prime", "listings", "prime-normal", "row", 9) draws the
     * "prime-normal" icon for features with detail "row" and bucket 9. Overlap is allowed so that
     * crowded markers are not hidden by collision.
     */
    private fun bundleMarkerLayer(id: String, sourceId: String, icon: String, detail: String?, bucket: Int): SymbolLayer =
        SymbolLayer(id, sourceId).apply {
            setProperties(
                PropertyFactory.iconImage(icon),
                PropertyFactory.iconAllowOverlap(true),
            )
            setFilter(
                if (detail != null) {
                    Expression.all(
                        Expression.eq(Expression.get("detail"), detail),
                        Expression.eq(Expression.get("bucket"), bucket),
                    )
                } else {
                    Expression.all(Expression.eq(Expression.get("bucket"), bucket))
                }
            )
        }

    /**
     * Starting from the current position keeps target, zoom, bearing and tilt; only the padding
     * (left, top, right, bottom) changes.
     */
    private fun updateCameraPadding(map: MapboxMap, padding: Rect) {
        // Eases to the new padding rather than jumping.
        val update = CameraPosition.Builder(map.cameraPosition).apply {
            padding(
                padding.left.toDouble(),
                padding.top.toDouble(),
                padding.right.toDouble(),
                padding.bottom.toDouble(),
            )
        }.build()

        map.easeCamera(CameraUpdateFactory.newCameraPosition(update))
    }

    /**
     * An empty selection clears the listings. Otherwise the first feature with an id selects the
     * listings of its bucket; a key missing from the lookup selects an empty list.
     */
    @SuppressLint("CheckResult")
    private fun onListingFragmentsChanged(features: List<Feature>, listings: HybridMappedListings) {
        // Clearing goes through clearSelectedMarkerListings, which only re-emits when the
        // selection was non-empty.
        if (features.isEmpty()) {
            clearSelectedMarkerListings()
            return
        }

        Observable.combineLatest(
            Observable.fromIterable(features.mapNotNull { it.id() }.take(1)),
            bucketLookup,
            BiFunction { key: String, buckets: Map<String, HybridListingBucketMeta> -> buckets[key]?.hybridListings.orEmpty() }
        )
            .firstElement().toFlowable()
            // Before seatingChartType has a value, the result is dropped and nothing is published.
            .withLatestFrom(
                seatingChartType.toFlowable(BackpressureStrategy.LATEST),
                BiFunction { selected: List<Listing>, chartType: HybridSeatingChartType ->
                    HybridSelectedMarkerListings(
                        selected,
                        if (chartType == HybridSeatingChartType.ZONE) ZoomMode.ZONE else ZoomMode.NONE,
                    )
                }
            )
            .doOnNext { selectedMarkerListings.accept(it) }
            .doOnNext {
                // The first listing is highlighted only in ZONE mode with at least one listing.
                val selected = it.listings
                if (it.zoom == ZoomMode.ZONE && selected != null && selected.isNotEmpty()) {
                    highlightedListing.accept(selected[0].toOption())
                }
            }
            .toObservable()
            .subscribe()
    }

    //endregion

    private fun registerDisposable(function: () -> Disposable) {
        // The builder runs at once, and its subscription joins mapDataDisposable so that detach
        // disposes it.
        function.invoke().also { mapDataDisposable += it}
    }

    //endregion

    internal fun updateMapDebugState(map: MapboxMap) {
        // Called from onMapReady and from showFps and hideFps, so the map, the overlay and the fps
        // listener always follow debugEnabled together.
        map.setDebugActive(debugEnabled)

        // Removes every annotation from the map, including any highlight marker.
        map.removeAnnotations()

        if (debugEnabled) {
            binding.apply {
                debugOverlay.isVisible = true
                debugOverlay.mapPadding = RectF(mapPadding)
                // The overlay shows the current padding and viewport query region; the region
                // comes from regionRect(), which may be cached.
                debugOverlay.region = regionRect()

                // The map's fps samples feed the fps relay, which the stats pipeline from showFps
                // buffers.
                map.setOnFpsChangedListener { fps ->
                    this@HybridMapView.fps.accept(fps)
                }
            }
        } else {
            binding.apply {
                debugOverlay.isVisible = false

                // Removing the listener stops new samples while debug is off.
                map.setOnFpsChangedListener(null)
            }
        }
    }

    //region Listeners

    class OnMapInteractionListener(private val callback: (InteractionType) -> Unit) : MapboxMap.OnMapClickListener, MapboxMap.OnScaleListener, MapboxMap.OnMoveListener {
        override fun onMapClick(point: LatLng): Boolean {
            callback(InteractionType.CLICK)
            // Returning false leaves the click unconsumed.
            return false
        }

        override fun onMoveBegin(detector: MoveGestureDetector) {
            callback(InteractionType.MOVE)
        }

        override fun onMove(detector: MoveGestureDetector) = Unit
        override fun onMoveEnd(detector: MoveGestureDetector) = Unit

        override fun onScale(detector: StandardScaleGestureDetector) = Unit
        override fun onScaleBegin(detector: StandardScaleGestureDetector) = Unit
        override fun onScaleEnd(detector: StandardScaleGestureDetector) = Unit
    }

    /**
     * Maps a config to a style URL. setMapConfig catches anything it throws and logs it.
     */
    interface MapStyleSelectorDelegate {
        fun mapStyleFrom(config: MapConfig): String
    }

    companion object {
        private const val TAG = "HybridMapView"

        /**
         * Values stored in and compared against the detector's anchored scale mode in
         * dispatchTouchEvent.
         */
        private const val ANCHORED_SCALE_MODE_NONE = 0
        private const val ANCHORED_SCALE_MODE_STYLUS = 2

        /**
         * US locale fixes "." as the decimal separator. NumberFormat is not thread-safe, and
         * setFps uses it only on the main thread.
         */
        private val FPS_FORMAT = NumberFormat.getInstance(Locale.US).apply {
            maximumFractionDigits = 2
        }

        /**
         * Main-thread scheduler, used wherever map objects, views or relays that drive them are
         * touched.
         */
        val MAP_PUBLISH_SCHEDULER = AndroidSchedulers.mainThread()
        /**
         * A single thread with maximum priority, so work tasks run one at a time in submission
         * order. ExecutorScheduler wraps it with workers that are not interruptible.
         */
        val MAP_WORK_SCHEDULER = Executors.newSingleThreadScheduledExecutor {
            Thread(it).apply {
                priority = Thread.MAX_PRIORITY
            }
        }.let { executorService ->
            ExecutorScheduler(executorService, false)
        }
    }
}
