/*
 * Wraps a Mapbox map view in a FrameLayout and exposes its state as RxJava relays. onCreate
 * obtains the MapboxMap asynchronously and pushes it into mapboxMapPrivate. Once the view is
 * attached, subscribeToMapData combines that map with the config streams from the
 * MapDataController and picks a style. Only after that style finishes loading does it publish the
 * map and its "listings" GeoJSON source on mapboxMap, which drives initial zoom, rendered-frame
 * signals and selection clearing. Padding and feature insets feed a cached screen region used for
 * rendered-feature queries. Touches pass through a hand-run scale tracker and a gesture detector
 * before normal dispatch, and every long-lived subscription sits in mapDataDisposable, which is
 * cleared on detach and destroy.
 */
package com.galrotro.maps.mapbox.event

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.UiThread
import androidx.core.view.ViewCompat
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
import com.mapbox.mapboxsdk.maps.MapView.OnDidFailLoadingMapListener
import com.mapbox.mapboxsdk.maps.MapView.OnDidFinishLoadingStyleListener
import com.mapbox.mapboxsdk.maps.MapView.OnDidFinishRenderingFrameListener
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.galrotro.android.contract.Logger
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.venue.config.MapConfig
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.maps.ListingToBucketMapper
import com.galrotro.maps.R
import com.galrotro.maps.databinding.ViewGalrotroMapBinding
import com.galrotro.maps.helper.PricingHelper
import com.galrotro.maps.listings.MapDataController
import com.galrotro.maps.mapbox.MapConstants
import com.galrotro.maps.model.response.MapGeometryResponse
import com.galrotro.maps.util.MapStats
import com.galrotro.maps.util.MapViewUtils
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.internal.schedulers.ExecutorScheduler
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.properties.Delegates

/**
 * The host must forward onCreate and onDestroy in that order. Because getMapAsync is asynchronous,
 * every map-dependent stream here waits on a relay instead of touching the map directly.
 */
internal class MapView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflating with this as parent attaches the layout's map view, debug overlay and FPS label as
     * children of this FrameLayout.
     */
    private val binding = ViewGalrotroMapBinding.inflate(layoutInflater, this)

    /**
     * Emits only after a style has finished loading and its "listings" source exists, so
     * subscribers can rely on the source being present. It is the signal for initial zoom, feature
     * queries and selection clearing.
     */
    val mapboxMap: BehaviorRelay<MapAndGeoJsonSource> = BehaviorRelay.create()
    /**
     * Re-emits the latest map/source pair on each fully rendered frame, but only once mapboxMap
     * has a value, because it is fed by withLatestFrom.
     */
    internal val renderedMap = BehaviorRelay.create<MapAndGeoJsonSource>()
    /**
     * Receives the raw MapboxMap as soon as getMapAsync delivers it, before any style is chosen.
     * Touch settings, camera reset and debug state only need this.
     */
    internal val mapboxMapPrivate = BehaviorRelay.create<MapboxMap>()
    /**
     * Set to true whenever mapboxMap is published and reset to false in onDestroy.
     */
    internal val runtimeStylingAvailable = BehaviorRelay.createDefault(false)
    internal val cameraPosition = BehaviorRelay.create<CameraPosition>()
    private val initialZoom = BehaviorRelay.create<Double>()
    internal val fullyRenderedFrame = BehaviorRelay.create<Unit>()
    internal val highlightedListing = BehaviorRelay.create<Optional<ListingId>>()
    private val bucketLookup = BehaviorRelay.create<Map<BucketId, Bucket>>()
    /**
     * Holds the rendered features under the last map click. An empty list triggers clearing of the
     * selection sources and the tooltip.
     */
    private val selectedFeatures = BehaviorRelay.create<List<Feature>>()
    internal val bucketEmitted = BehaviorRelay.create<Pair<BucketId, Bucket?>>()
    internal val styleLoadFailed = BehaviorRelay.create<String>()
    internal val viewportBuckets = BehaviorRelay.create<List<Bucket>>()
    internal val viewportListings = BehaviorRelay.create<List<Listing>>()
    internal val selectedMarkerListings = BehaviorRelay.create<List<Listing>>()
    /**
     * Defaults to true and is overwritten in init from the allowTouch XML attribute. It is
     * combined with the map so that changes made before the map exists still apply later.
     */
    internal val allowTouch = BehaviorRelay.createDefault(true)
    private val activeVenueConfig = BehaviorRelay.create<VenueConfig>()
    private val activeMapConfig = BehaviorRelay.create<MapConfig>()
    internal val activeMapGeometry = BehaviorRelay.create<MapGeometryResponse>()
    private val fps = BehaviorRelay.create<Double>()
    internal val seatingChartType = BehaviorRelay.create<SeatingChartView.Companion.SeatingChartType>()
    internal val zoneFeatures = BehaviorRelay.create<Map<ZoneId, ZoneFeature>>()
    internal val sectionFeatures = BehaviorRelay.create<Map<SectionId, SectionFeature>>()
    /**
     * Starts as an empty Rect, which equals the initial mapPadding, so the first emission does not
     * trigger the padding observer.
     */
    private val mapPaddingRelay = BehaviorRelay.createDefault(Rect())
    /**
     * Each Unit pushed here eases the camera back to the fixed map bounds, once the raw map is
     * known.
     */
    internal val resetCameraRelay = PublishRelay.create<Unit>()

    var logger: Logger? = null
    private var bucketMapper: ListingToBucketMapper? = null
    private var mapDataController: MapDataController? = null
    internal var mapModelConverter: MapModelConverter? = null
    private var eventRelay: BehaviorRelay<Any>? = null
    private var pricingHelper: PricingHelper? = null
    internal val mapDataDisposable = CompositeDisposable()
    /**
     * Changing the padding resizes the map's content area, drops the cached region so the next
     * regionRect call recomputes it, and refreshes the debug overlay. Assigning an equal Rect does
     * nothing.
     */
    var mapPadding: Rect by Delegates.observable(Rect(0, 0, 0, 0)) { _, oldValue, newValue ->
        if (newValue != oldValue) {
            binding.mapView.setPadding(
                newValue.left, newValue.top, newValue.right, newValue.bottom
            )
            cachedRegionRect = null
            binding.debugOverlay.mapPadding = RectF(newValue)
            binding.debugOverlay.region = regionRect()
        }
    }
    /**
     * Insets shrink the feature-query region without changing the map's own padding, so only the
     * cache and the overlay are refreshed.
     */
    var mapFeatureInsets: RectF by Delegates.observable(RectF(0f, 0f, 0f, 0f)) { _, oldValue, newValue ->
        if (newValue != oldValue) {
            cachedRegionRect = null
            binding.debugOverlay.region = regionRect()
        }
    }
    /**
     * Fed by interactionListener with CLICK on map clicks and MOVE when a pan starts. MOVE events
     * clear the tooltip marker.
     */
    val interactions: BehaviorRelay<InteractionType> = BehaviorRelay.create()

    @ColorInt
    private val mapBackgroundColor: Int
    /**
     * Null means stale. Padding or inset changes and every layout pass reset it, and regionRect
     * refills it lazily.
     */
    private var cachedRegionRect: RectF? = null

    /**
     * Any layer with the PODIUM style variant selects a podium style keyed by floor. All other
     * configs get the flexible style built from the view config.
     */
    private val styleSelectorDelegate = object : MapStyleSelectorDelegate {
        /**
         * Inspects the current MapConfig with respect to the venue to determine what the appropriate style/url is.
         */
        override fun mapStyleFrom(config: MapConfig): String = when {
            config.layers.any { it.styleVariant == StyleVariant.PODIUM } -> {
                val podiumSeatingChartType = config.podiumSeatingChartType
                // A podium config whose view config is not a recognized podium floor is logged and
                // falls back to the full-floor chart instead of failing.
                if (podiumSeatingChartType == null) {
                    logger?.e(TAG, "Unable to determine podium chart type")
                }

                podiumMapStyle(
                    seatingChartType = podiumSeatingChartType ?: SeatingChartView.SEATING_CHART_TYPE_FLOOR_FULL
                )
            }

            else -> flexibleMapStyle(viewConfig = config.viewConfig)
        }

        // Maps each ViewConfig.Podium floor subtype to its seating chart constant. Non-podium
        // configs and unlisted podium subtypes give null.
        private val MapConfig.podiumSeatingChartType: SeatingChartView.Companion.SeatingChartType?
            get() = when (viewConfig) {
                is ViewConfig.Podium -> when (viewConfig) {
                    is ViewConfig.Podium.FloorFull -> SeatingChartView.SEATING_CHART_TYPE_FLOOR_FULL
                    is ViewConfig.Podium.Floor0 -> SeatingChartView.SEATING_CHART_TYPE_FLOOR_ZERO
                    is ViewConfig.Podium.Floor1 -> SeatingChartView.SEATING_CHART_TYPE_FLOOR_ONE
                    is ViewConfig.Podium.Floor2 -> SeatingChartView.SEATING_CHART_TYPE_FLOOR_TWO
                    is ViewConfig.Podium.Floor3 -> SeatingChartView.SEATING_CHART_TYPE_FLOOR_THREE
                    is ViewConfig.Podium.Floor4 -> SeatingChartView.SEATING_CHART_TYPE_FLOOR_FOUR
                    else -> null
                }

                else -> null
            }
    }
    /**
     * One instance is registered as the click, move and scale listener so that all three feed the
     * interactions relay.
     */
    private val interactionListener = OnMapInteractionListener {
        interactions.accept(it)
    }
    private val infoWindowAdapter = MapboxInfoWindowAdapter(this)
    private val markerHelper = MarkerHelper(context)

    /**
     * Read by updateMapDebugState, and toggled by showFps and hideFps before they reapply the
     * debug state to the map.
     */
    private var debugEnabled = false

    /** Property used for dev debugging & testing to simulate map load failures **/
    private var simulateMapLoadFailure: Boolean = false

    /**
     * Partial frames are ignored; only frames the map reports as fully rendered signal
     * fullyRenderedFrame.
     */
    private val onDidFinishRenderingFrameListener = OnDidFinishRenderingFrameListener { fully ->
        if (fully) {
            fullyRenderedFrame.accept(Unit)
        }
    }
    private val onDidFailLoadingMapListener = OnDidFailLoadingMapListener { errorMessage ->
        styleLoadFailed.accept(errorMessage)
    }
    /**
     * Assigned inside the getMapAsync callback. onDestroy reaches them only through mapboxMap's
     * value, which cannot exist before that callback has run.
     */
    private lateinit var cameraMoveListener: MapboxMap.OnCameraMoveListener
    private lateinit var mapClickListener: MapboxMap.OnMapClickListener
    /**
     * The single tooltip marker currently shown, if any. clearTooltip removes it and
     * clearThenSelectNewSectionRowMarker replaces it.
     */
    private var pointMarker: Marker? = null
    private var gestureHandler: MapViewGestureHandler? = null
    /**
     * Kept so that a new style load can unregister the listener left by the previous load, leaving
     * at most one registered at a time.
     */
    private var styleLoadedListener: OnDidFinishLoadingStyleListener? = null

    /**
     * Guards against getMapAsync completing after onDestroy, when wiring listeners would touch a
     * destroyed map view.
     */
    private var destroyed = false

    init {
        // Reads the MapView styleable with no default style; the attributes are read before
        // recycle releases the array.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.MapView,
            0,
            0
        )
        setAllowTouch(typedArray.getBoolean(R.styleable.MapView_allowTouch, true))
        mapBackgroundColor = typedArray.getColor(R.styleable.MapView_backgroundColor, Color.WHITE)
        typedArray.recycle()
    }

    /**
     * While simulating a load failure, these three getters report null, as if nothing had loaded,
     * even though the relays keep their values.
     */
    val mapConfig: MapConfig?
        get() = if (simulateMapLoadFailure) null else activeMapConfig.value

    val mapGeometry: MapGeometryResponse?
        get() = if (simulateMapLoadFailure) null else activeMapGeometry.value

    val venueConfig: VenueConfig?
        get() = if (simulateMapLoadFailure) null else activeVenueConfig.value

    /**
     * Applies the allowed flag to Mapbox scroll gestures and to the custom gesture handler. If no
     * handler is set, only the scroll setting changes.
     */
    private fun setAllowTouch(allowTouchMapTuple: Pair<Boolean, MapboxMap>) {
        val (allowTouch, map) = allowTouchMapTuple
        map.uiSettings.isScrollGesturesEnabled = allowTouch
        gestureHandler?.enabled = allowTouch
    }

    private fun setAllowTouch(allowTouch: Boolean) {
        this.allowTouch.accept(allowTouch)
    }

    /**
     * Stores the collaborators. If the view is already attached, it drops the current
     * subscriptions and resubscribes so the new controller's streams take effect. Otherwise
     * onAttachedToWindow subscribes later.
     */
    internal fun setMapDataController(
        mapDataController: MapDataController?,
        bucketMapper: ListingToBucketMapper?,
        pricingHelper: PricingHelper?,
        mapModelConverter: MapModelConverter?,
        eventRelay: BehaviorRelay<Any>
    ) {
        this.mapDataController = mapDataController
        this.bucketMapper = bucketMapper
        this.pricingHelper = pricingHelper
        this.mapModelConverter = mapModelConverter
        this.eventRelay = eventRelay
        if (ViewCompat.isAttachedToWindow(this)) {
            mapDataDisposable.clear()
            subscribeToMapData()
        }
    }

    fun onCreate(bundle: Bundle?) {
        logDebug("onCreate()")
        binding.mapView.onCreate(bundle)
        // The listeners are built here because they close over the delivered map. The map is
        // published last, so subscribers see it fully wired.
        binding.mapView.getMapAsync { map ->
            if (destroyed) {
                return@getMapAsync
            }
            cameraMoveListener = MapboxMap.OnCameraMoveListener {
                cameraPosition.accept(map.cameraPosition)
            }
            // Queries features at the clicked point's screen location. Returning false lets the
            // other click listeners, including interactionListener, also receive the click.
            mapClickListener = MapboxMap.OnMapClickListener { point ->
                selectedFeatures.accept(map.queryRenderedFeatures(map.projection.toScreenLocation(point)))
                false
            }
            map.addOnCameraMoveListener(cameraMoveListener)
            map.addOnMapClickListener(mapClickListener)
            map.addOnMapClickListener(interactionListener)
            map.addOnMoveListener(interactionListener)
            map.addOnScaleListener(interactionListener)
            map.infoWindowAdapter = infoWindowAdapter
            mapboxMapPrivate.accept(map)
        }
        binding.mapView.addOnDidFailLoadingMapListener(onDidFailLoadingMapListener)
        binding.mapView.addOnDidFinishRenderingFrameListener(onDidFinishRenderingFrameListener)
    }

    fun onDestroy() {
        logDebug("onDestroy()")
        // Listeners are removed only when a styled map was published, because until then
        // cameraMoveListener and mapClickListener may be uninitialized.
        mapboxMap.value?.map?.let { map ->
            map.removeOnCameraMoveListener(cameraMoveListener)
            map.removeOnMapClickListener(mapClickListener)
            map.setOnInfoWindowClickListener(null)
        }
        binding.mapView.removeOnDidFailLoadingMapListener(onDidFailLoadingMapListener)
        binding.mapView.removeOnDidFinishRenderingFrameListener(onDidFinishRenderingFrameListener)
        binding.mapView.setOnTouchListener(null)
        // Subscriptions are disposed and styling is marked unavailable before the native map view
        // is destroyed, so no stream acts on it afterwards.
        mapDataDisposable.clear()
        runtimeStylingAvailable.accept(false)
        binding.mapView.onDestroy()
        destroyed = true
    }

    override fun onAttachedToWindow() {
        logDebug("onAttachedToWindow()")
        super.onAttachedToWindow()
        // Subscribing only when the composite is empty avoids duplicate subscriptions if
        // setMapDataController already subscribed. Layout previews in edit mode skip it.
        if (mapDataDisposable.size() == 0 && !isInEditMode) {
            subscribeToMapData()
        }
    }

    override fun onDetachedFromWindow() {
        logDebug("onDetachedFromWindow()")
        // Clearing keeps the composite reusable, so a later attach can subscribe again.
        mapDataDisposable.clear()
        super.onDetachedFromWindow()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        cachedRegionRect = null
    }

    /**
     * Routes every long-lived subscription into mapDataDisposable so that detach and destroy
     * dispose them together.
     */
    private fun registerDisposable(block: () -> Disposable) {
        mapDataDisposable.add(block())
    }

    private fun subscribeToMapData() {
        logDebug("Subscribing to map data")

        /**
         * Initial configuration for this venue
         */
        registerDisposable {
            // With no controller, the empty observable means combineLatest never emits, so no
            // style is ever set.
            val mapConfigs = mapDataController?.mapConfig()?.toObservable() ?: Observable.empty<MapConfig>()
            // Waits for both the raw map and a config. Every new config re-runs setMapConfig
            // against the latest map.
            Observable
                .combineLatest(
                    mapboxMapPrivate,
                    mapConfigs,
                    BiFunction<MapboxMap, MapConfig, Pair<MapboxMap, MapConfig>> { map, config -> map to config }
                )
                .observeOn(MAP_PUBLISH_SCHEDULER)
                .subscribe({ setMapConfig(it) }, { t -> logger?.e(TAG, "Failed to load map config", t) })
        }

        registerDisposable {
            (mapDataController?.venueConfig()?.toObservable() ?: Observable.empty<VenueConfig>())
                .observeOn(MAP_PUBLISH_SCHEDULER)
                .subscribe({ setVenueConfig(it) }, { t -> logger?.e(TAG, "Failed to load venue config", t) })
        }

        registerDisposable {
            (mapDataController?.mapGeometry()?.toObservable() ?: Observable.empty<MapGeometryResponse>())
                .observeOn(MAP_PUBLISH_SCHEDULER)
                .subscribe({ setMapGeometry(it) }, { t -> logger?.e(TAG, "Failed to load map geometry", t) })
        }

        // Reapplies the touch flag whenever either the flag or the map changes. For example,
        // setAllowTouch(false) in init takes effect once the map arrives.
        registerDisposable {
            Observable
                .combineLatest(
                    allowTouch,
                    mapboxMapPrivate,
                    BiFunction<Boolean, MapboxMap, Pair<Boolean, MapboxMap>> { touch, map -> touch to map }
                )
                .observeOn(MAP_PUBLISH_SCHEDULER)
                .subscribe { setAllowTouch(it) }
        }

        registerDisposable {
            mapPaddingRelay
                .distinctUntilChanged()
                .observeOn(MAP_PUBLISH_SCHEDULER)
                .subscribe { mapPadding = it }
        }

        registerDisposable {
            resetCameraRelay
                .withLatestFrom(mapboxMapPrivate, BiFunction<Unit, MapboxMap, MapboxMap> { _, map -> map })
                .observeOn(MAP_PUBLISH_SCHEDULER)
                .subscribe { resetCamera(it, true) }
        }

        // Only the first styled map sets the initial zoom; later style reloads keep the camera
        // where it is.
        registerDisposable {
            mapboxMap
                .take(1)
                .observeOn(MAP_PUBLISH_SCHEDULER)
                .subscribe { setInitialZoom(it.map) }
        }

        registerDisposable {
            mapboxMapPrivate
                .observeOn(MAP_PUBLISH_SCHEDULER)
                .subscribe { it.updateMapDebugState() }
        }

        registerDisposable {
            styleLoadFailed
                .observeOn(MAP_PUBLISH_SCHEDULER)
                .subscribe { logDebug("Failed to load map: $it") }
        }

        // Only an empty selection clears the highlight sources and the tooltip. Non-empty
        // selections are left for other consumers of selectedFeatures.
        registerDisposable {
            selectedFeatures
                .filter { it.isEmpty() }
                .withLatestFrom(
                    mapboxMap,
                    BiFunction<List<Feature>, MapAndGeoJsonSource, MapboxMap> { _, source -> source.map }
                )
                .observeOn(MAP_PUBLISH_SCHEDULER)
                .subscribe { clearSelectedSourceAndTooltip(it) }
        }

        registerDisposable {
            // Not moved to the main thread; renderedMap emits on whatever thread the frame
            // callback used.
            fullyRenderedFrame
                .withLatestFrom(
                    mapboxMap,
                    BiFunction<Unit, MapAndGeoJsonSource, MapAndGeoJsonSource> { _, source -> source }
                )
                .subscribe { renderedMap.accept(it) }
        }

        registerDisposable {
            interactions
                .filter { it == InteractionType.MOVE }
                .withLatestFrom(mapboxMapPrivate, BiFunction<InteractionType, MapboxMap, MapboxMap> { _, map -> map })
                .observeOn(MAP_PUBLISH_SCHEDULER)
                .subscribe { clearTooltip(it) }
        }

        // switchMap drops any pending query for an older map/source when a new one is published,
        // so only the latest style's features are counted.
        registerDisposable {
            mapboxMap
                .toFlowable(BackpressureStrategy.LATEST)
                .switchMap { source -> visibleRegionMarkerFeatures(source) }
                .subscribe { features -> logDebug("Visible marker features: ${features.size}") }
        }

        registerDisposable {
            runtimeStylingAvailable
                .distinctUntilChanged()
                .subscribe { logDebug("Runtime styling available: $it") }
        }

        registerDisposable {
            activeVenueConfig.subscribe { logDebug("Venue config updated") }
        }

        registerDisposable {
            activeMapGeometry.subscribe { logDebug("Map geometry updated") }
        }

        registerDisposable {
            initialZoom.subscribe { logDebug("Initial zoom: $it") }
        }

        registerDisposable {
            interactions.subscribe { logDebug("Map interaction: $it") }
        }
    }

    @UiThread
    private fun setMapConfig(mapMapConfigTuple: Pair<MapboxMap, MapConfig>) {
        // An exception from the style delegate is logged and a default URI is used, so the config
        // subscription keeps running.
        val styleUrl = runCatching {
            styleSelectorDelegate.mapStyleFrom(mapMapConfigTuple.second)
        }.onFailure { t ->
            logger?.e(TAG, "Failed to get style URL due to an exception", t)
        }.getOrDefault("")

        val map = mapMapConfigTuple.first
        // A new style is loaded only when the URI differs from the current one. A map with no
        // style yet always compares unequal.
        val reloadStyle: Boolean = map.style?.uri != styleUrl

        if (reloadStyle) {
            logDebug("Setting map styleUrl: $styleUrl")

            val builder = Style.Builder().fromUri(styleUrl)

            /**
             * Load a new map style.
             */
            map.setStyle(builder)

            /**
             * Wait until that style is finished loading
             */
            styleLoadedListener?.let { binding.mapView.removeOnDidFinishLoadingStyleListener(it) }
            // The config, the source and the styling flag are published only after the new style
            // loads, because the "listings" source is read from that style. The listener stays
            // registered until the next reload removes it.
            val listener = OnDidFinishLoadingStyleListener {
                activeMapConfig.accept(mapMapConfigTuple.second)
                val source = map.style!!.getSource("listings") as GeoJsonSource
                mapboxMap.accept(MapAndGeoJsonSource(map, source))
                runtimeStylingAvailable.accept(true)
            }
            styleLoadedListener = listener
            binding.mapView.addOnDidFinishLoadingStyleListener(listener)
        } else {
            // Same URI: the existing style already holds the source, so it is republished at once
            // without a reload.
            logDebug("Using existing map styleUrl: ${map.style!!.uri}")
            /**
             * If we did not reload the map source, immediately emit the existing style/source.
             */
            activeMapConfig.accept(mapMapConfigTuple.second)
            val source = map.style!!.getSource("listings") as GeoJsonSource
            mapboxMap.accept(MapAndGeoJsonSource(map, source))
            runtimeStylingAvailable.accept(true)
        }
    }

    @UiThread
    private fun setMapGeometry(geometry: MapGeometryResponse) {
        activeMapGeometry.accept(geometry)
    }

    @UiThread
    private fun setVenueConfig(venueConfig: VenueConfig) {
        activeVenueConfig.accept(venueConfig)
    }

    private fun setInitialZoom(map: MapboxMap) {
        // Fits the fixed map bounds inside the current padding, records the resulting zoom on
        // initialZoom, then animates there over 300 ms.
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
            MapConstants.MAP_BOUNDS, mapPadding.left, mapPadding.top, mapPadding.right, mapPadding.bottom
        )
        initialZoom.accept(cameraUpdate.getCameraPosition(map)!!.zoom)
        map.animateCamera(cameraUpdate, 300, null)
    }

    private fun resetCamera(map: MapboxMap, animate: Boolean) {
        // Also constrains the camera target to the same bounds, so later pans cannot leave them.
        // Animate chooses an eased transition over an instant move.
        val bounds = MapConstants.MAP_BOUNDS
        map.setLatLngBoundsForCameraTarget(bounds)
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
            bounds, mapPadding.left, mapPadding.top, mapPadding.right, mapPadding.bottom
        )
        if (animate) {
            map.easeCamera(cameraUpdate)
        } else {
            map.moveCamera(cameraUpdate)
        }
    }

    /**
     * Builds the query region in this view's own left/top/right/bottom coordinates, inset by
     * padding plus feature insets. For example, bounds 0,0,1080,1920 with padding 20 and insets 10
     * on each side give RectF(30, 30, 1050, 1890).
     */
    private fun regionRect(): RectF {
        return cachedRegionRect ?: RectF(
            mapPadding.left + mapFeatureInsets.left + left + DEFAULT_RENDERED_SECTION_PADDING,
            mapPadding.top + mapFeatureInsets.top + top + DEFAULT_RENDERED_SECTION_PADDING,
            right - (mapPadding.right + mapFeatureInsets.right) + DEFAULT_RENDERED_SECTION_PADDING,
            bottom - (mapPadding.bottom + mapFeatureInsets.bottom) + DEFAULT_RENDERED_SECTION_PADDING
        ).also { cachedRegionRect = it }
    }

    /**
     * The rendered-feature query runs on the publish scheduler, the main thread, using the cached
     * region.
     */
    private fun visibleRegionMarkerFeatures(source: MapAndGeoJsonSource): Flowable<List<Feature>> =
        Flowable.just(Unit)
            .observeOn(MAP_PUBLISH_SCHEDULER)
            .flatMap {
                Flowable.just(source.map.queryRenderedFeatures(regionRect()))
            }

    fun clearSelectedMarkerListings() {
        // Emits an empty selection only when one exists, which avoids a redundant event on an
        // already-empty relay.
        if (selectedFeatures.value.isNotNullOrEmpty()) {
            selectedFeatures.accept(emptyList())
        }
        // Also clears directly once a styled map is available, including when the selection was
        // already empty.
        mapboxMap.take(1)
            .subscribe { clearSelectedSourceAndTooltip(it.map) }
    }

    internal fun clearSelectedSourceAndTooltip(map: MapboxMap) {
        MapViewUtils.clearSource(map, "selected")
        MapViewUtils.clearSource(map, "selected-marker")
        clearTooltip(map)
    }

    /**
     * The old tooltip marker is removed before the new one is added and selected, so at most one
     * tooltip stays tracked in pointMarker. The given feature then replaces the source's contents.
     */
    private fun clearThenSelectNewSectionRowMarker(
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

    private fun clearTooltip(map: MapboxMap) {
        val marker = pointMarker
        // Does nothing when no tooltip marker is tracked, so repeated MOVE events are harmless.
        if (marker != null) {
            logDebug("Clearing marker with map key: ${marker.title}")
            map.removeAnnotation(marker)
            pointMarker = null
        }
    }

    /**
     * Feeds touches to the scale and gesture detectors before regular dispatch. The scale tracking follows
     * the span computation of the platform ScaleGestureDetector, including stylus-anchored scaling.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // While simulating failure, every touch is consumed and nothing reaches the map or the
        // detectors.
        if (simulateMapLoadFailure) {
            return true
        }
        val handler = gestureHandler
        val gestureHandled = if (handler != null && handler.enabled) {
            // The detector's state fields are driven directly here instead of through its own
            // onTouchEvent; its listener receives the begin, scale and end callbacks.
            val detector = handler.scaleGestureDetector
            val action = ev.actionMasked
            val count = ev.pointerCount
            val isStylusButtonDown = ev.buttonState and MotionEvent.BUTTON_STYLUS_PRIMARY != 0
            // Anchored scale mode 2 is the stylus mode; it ends once the stylus button is released
            val anchoredScaleCancelled = detector.mAnchoredScaleMode == 2 && !isStylusButtonDown
            // A stream ends on up, on cancel, or when the stylus button is released during stylus
            // scaling.
            val streamComplete = action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_CANCEL ||
                anchoredScaleCancelled
            val listener = detector.listener

            run scale@{
                // Down or end of stream finishes any scale in progress and resets the span and
                // mode. End of stream then stops processing, leaving only the gesture detector to
                // run.
                if (action == MotionEvent.ACTION_DOWN || streamComplete) {
                    if (detector.mInProgress) {
                        listener.onScaleEnd(detector)
                        detector.mInProgress = false
                        detector.mInitialSpan = 0f
                        detector.mAnchoredScaleMode = 0
                    } else if (detector.inAnchoredScaleMode() && streamComplete) {
                        detector.mInProgress = false
                        detector.mInitialSpan = 0f
                        detector.mAnchoredScaleMode = 0
                    }
                    if (streamComplete) {
                        return@scale
                    }
                }

                // Pressing the stylus button while not scaling anchors a stylus scale at the touch
                // point.
                if (!detector.mInProgress && !detector.inAnchoredScaleMode() && isStylusButtonDown) {
                    detector.mAnchoredScaleStartX = ev.x
                    detector.mAnchoredScaleStartY = ev.y
                    detector.mAnchoredScaleMode = 2
                    detector.mInitialSpan = 0f
                }

                val configChanged = action == MotionEvent.ACTION_DOWN ||
                    action == MotionEvent.ACTION_POINTER_UP ||
                    action == MotionEvent.ACTION_POINTER_DOWN
                val pointerUp = action == MotionEvent.ACTION_POINTER_UP
                // On pointer-up, the lifting pointer is excluded and the divisor drops by one. For
                // example, with three pointers and one lifting, the focus averages the two that
                // remain.
                val skipIndex = if (pointerUp) ev.actionIndex else -1
                val divisor = (if (pointerUp) count - 1 else count).toFloat()

                val focusX: Float
                val focusY: Float
                // In stylus mode the focus stays at the anchor. The recorded flag tells whether
                // the current event is above the anchor point.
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

                var devSumX = 0f
                var devSumY = 0f
                for (i in 0 until count) {
                    if (skipIndex != i) {
                        devSumX += abs(ev.getX(i) - focusX)
                        devSumY += abs(ev.getY(i) - focusY)
                    }
                }
                // Span is twice the mean absolute distance from the focus on each axis. Fingers at
                // (100,500) and (300,500) give focus (200,500), spanX 200, spanY 0 and span 200.
                // In stylus mode only spanY counts.
                val spanX = devSumX / divisor * 2f
                val spanY = 2f * (devSumY / divisor)
                val span = if (detector.inAnchoredScaleMode()) spanY else hypot(spanX, spanY)

                val wasInProgress = detector.mInProgress
                // A pointer being added or removed ends an ordinary scale and then restarts it
                // from the new span, so the pointer change does not register as a jump in scale.
                if (!detector.inAnchoredScaleMode() && detector.mInProgress && (span < 0f || configChanged)) {
                    listener.onScaleEnd(detector)
                    detector.mInProgress = false
                    detector.mInitialSpan = span
                }
                if (configChanged) {
                    detector.mCurrSpan = span
                    detector.mPrevSpan = span
                    detector.mInitialSpan = span
                }
                // With a threshold of zero, any change from the initial span starts a scale, as
                // does a restart right after a configuration change. onScaleBegin decides whether
                // scaling proceeds.
                if (!detector.mInProgress && span >= 0f &&
                    (wasInProgress || abs(span - detector.mInitialSpan) > 0f)
                ) {
                    detector.mCurrSpan = span
                    detector.mPrevSpan = span
                    detector.mInProgress = listener.onScaleBegin(detector)
                }
                if (action == MotionEvent.ACTION_MOVE) {
                    detector.mCurrSpan = span
                    // The previous span advances only when onScale consumes the event, so an
                    // unconsumed change keeps accumulating into the next factor.
                    if (!detector.mInProgress || listener.onScale(detector)) {
                        detector.mPrevSpan = detector.mCurrSpan
                    }
                }
            }

            // The gesture detector sees every event, including those that ended a scale. Its
            // result is combined with the normal dispatch result.
            handler.gestureDetector.onTouchEvent(ev)
        } else {
            false
        }

        return super.dispatchTouchEvent(ev) || gestureHandled
    }

    /**
     * Shows the FPS overlay and turns on map debug mode.
     */
    fun showFps() {
        binding.fpsView.visibility = View.VISIBLE
        debugEnabled = true
        mapboxMapPrivate
            .take(1)
            .subscribe { map ->
                map.updateMapDebugState()
            }

        // Groups FPS samples into 500 ms windows and reduces each to min, max and mean. For
        // example, 58, 60 and 62 give MapStats(58, 62, 60). Repeats are suppressed and the
        // subscription sits in mapDataDisposable, so detach or destroy stops it.
        val fpsDisposable = fps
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

        mapDataDisposable.add(fpsDisposable)
    }

    /**
     * Fills three lines under the header, each rounded to at most two decimals. For example, a
     * mean of 59.876 shows as 59.88.
     */
    private fun setFps(fps: MapStats) {
        binding.fpsView.text = String.format(
            Locale.US,
            "FPS Stats:%nmin: %s%nmax: %s%navg: %s",
            FPS_FORMAT.format(fps.minFps),
            FPS_FORMAT.format(fps.maxFps),
            FPS_FORMAT.format(fps.meanFps)
        )
    }

    fun hideFps() {
        binding.fpsView.visibility = View.GONE
        debugEnabled = false
        mapboxMapPrivate
            .take(1)
            .subscribe { map ->
                map.updateMapDebugState()
            }
    }

    /**
     * Turning simulation on clears the selection sources and the tooltip on the styled map.
     * Turning it off only lifts the guards in the getters and in dispatchTouchEvent.
     */
    fun simulateMapLoadFailure(simulate: Boolean) {
        simulateMapLoadFailure = simulate
        mapboxMap.take(1)
            .subscribe {
                if (simulate) {
                    clearSelectedSourceAndTooltip(it.map)
                }
            }
    }

    /**
     * Removes all annotations, the tooltip marker included, and toggles the Mapbox debug mode. FPS
     * samples reach the fps relay only while debug is enabled; otherwise the overlay is hidden and
     * resynced with the current padding and region.
     */
    private fun MapboxMap.updateMapDebugState() {
        isDebugActive = debugEnabled
        removeAnnotations()

        if (debugEnabled) {
            binding.debugOverlay.visibility = View.VISIBLE
            setOnFpsChangedListener { fps.accept(it) }
        } else {
            binding.debugOverlay.visibility = View.GONE
            binding.debugOverlay.mapPadding = RectF(mapPadding)
            binding.debugOverlay.region = regionRect()
            setOnFpsChangedListener(null)
        }
    }

    internal fun logDebug(message: String) {
        logger?.d(TAG, message)
    }

    /**
     * Completes after the first fully rendered frame that follows a published style.
     */
    fun firstFrameWithStyleLoaded(): Observable<Unit> = renderedMap
        .map { }
        .take(1)

    enum class InteractionType {
        CLICK,
        MOVE,
        SCALE
    }

    interface MapStyleSelectorDelegate {
        fun mapStyleFrom(config: MapConfig): String
    }

    /**
     * Only map clicks and the start of a move call back. The other move callbacks and all scale
     * callbacks are empty, so this listener emits no SCALE.
     */
    class OnMapInteractionListener(val callback: (InteractionType) -> Unit) :
        MapboxMap.OnMapClickListener, MapboxMap.OnMoveListener, MapboxMap.OnScaleListener {

        /**
         * Returning false leaves the click unconsumed for the other click listeners.
         */
        override fun onMapClick(point: LatLng): Boolean {
            callback(InteractionType.CLICK)
            return false
        }

        override fun onMove(detector: MoveGestureDetector) {
        }

        override fun onMoveBegin(detector: MoveGestureDetector) {
            callback(InteractionType.MOVE)
        }

        override fun onMoveEnd(detector: MoveGestureDetector) {
        }

        override fun onScale(detector: StandardScaleGestureDetector) {
        }

        override fun onScaleBegin(detector: StandardScaleGestureDetector) {
        }

        override fun onScaleEnd(detector: StandardScaleGestureDetector) {
        }
    }

    companion object {
        private const val DEFAULT_RENDERED_SECTION_PADDING = 0f

        private const val TAG = "MapView"
        /**
         * Locale.US keeps the decimal separator fixed to a point, whatever the device locale.
         */
        private val FPS_FORMAT = NumberFormat.getInstance(Locale.US).apply { maximumFractionDigits = 2 }

        /** Map work runs on a single background thread; results are published on the main thread. */
        internal val MAP_WORK_SCHEDULER: ExecutorScheduler =
            ExecutorScheduler(Executors.newSingleThreadScheduledExecutor { runnable -> Thread(runnable) })
        internal val MAP_PUBLISH_SCHEDULER: Scheduler = AndroidSchedulers.mainThread()
    }
}
