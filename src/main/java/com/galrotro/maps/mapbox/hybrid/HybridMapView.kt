package com.galrotro.maps.mapbox.hybrid

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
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

    private val binding = ViewGalrotroMapBinding.inflate(layoutInflater(), this)

    private var cachedRegionRect: RectF? = null

    val mapboxMap = BehaviorRelay.create<MapAndGeoJsonSource>()
    internal val renderedMap = BehaviorRelay.create<MapAndGeoJsonSource>()
    internal val mapboxMapPrivate = BehaviorRelay.create<MapboxMap>()
    /**
     * Stays false until a style with the listings source is ready.
     */
    internal val runtimeStylingAvailable = BehaviorRelay.createDefault(false)
    internal val cameraPosition = BehaviorRelay.create<CameraPosition>()
    internal val initialZoom = BehaviorRelay.create<Double>()
    internal val fullyRenderedFrame = BehaviorRelay.create<Unit>()
    internal val highlightedListing = BehaviorRelay.create<Option<Listing>>()

    private var destroyed = false
    private var simulateMapLoadFailure = false

    /**
     * While a load failure is simulated, all three getters return null even after data has
     * arrived.
     */
    val mapConfig: MapConfig? get() = if (simulateMapLoadFailure) null else activeMapConfig.value
    val mapGeometry: MapGeometryResponse? get() = if (simulateMapLoadFailure) null else activeMapGeometry.value
    val venueConfig: VenueConfig? get() = if (simulateMapLoadFailure) null else activeVenueConfig.value

    private val bucketLookup = BehaviorRelay.create<Map<String, HybridListingBucketMeta>>()
    private val selectedFeatures = BehaviorRelay.create<List<Feature>>()
    private val bucketEmitted = BehaviorRelay.create<Boolean>()
    private val styleLoadFailed = BehaviorRelay.create<Unit>()

    private val viewportBuckets = BehaviorRelay.create<Map<String, HybridListingBucketMeta>>()
    private val viewportListings = BehaviorRelay.create<HybridMappedListings>()
    private val selectedMarkerListings = BehaviorRelay.create<HybridSelectedMarkerListings>()
    /**
     * Set from the styleable attribute in init. The default true applies only until then.
     */
    private val allowTouch: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(true)
    private val activeVenueConfig = BehaviorRelay.create<VenueConfig>()
    private val activeMapConfig = BehaviorRelay.create<MapConfig>()
    private val activeMapGeometry = BehaviorRelay.create<MapGeometryResponse>()
    private val fps = BehaviorRelay.create<Double>()

    internal val seatingChartType = BehaviorRelay.create<HybridSeatingChartType>()
    internal val zoneFeatures = BehaviorRelay.create<Pair<FeatureCollection, Map<String, HybridListingBucketMeta>>>()
    internal val sectionFeatures = BehaviorRelay.create<Pair<FeatureCollection, Map<String, HybridListingBucketMeta>>>()

    internal val mapPaddingRelay = BehaviorRelay.createDefault(Rect())

    private val resetCameraRelay = PublishRelay.create<Unit>()
    private val mapDataDisposable = CompositeDisposable()

    //region DI
    lateinit var mapModelConverter: HybridMapModelConverter
    lateinit var bucketMapper: HybridListingToBucketMapper
    lateinit var pricingHelper: PricingHelper
    lateinit var mapDataController: HybridMapDataController
    lateinit var eventRelay: BehaviorRelay<Event>
    var logger: Logger? = null
    //endregion

    enum class InteractionType {
        CLICK, MOVE, SCALE
    }

    val interactions = BehaviorRelay.create<InteractionType>()

    private var debugEnabled = false

    private lateinit var mapClickListener: MapboxMap.OnMapClickListener
    private var cameraMoveListener: MapboxMap.OnCameraMoveListener? = null

    private fun setAllowTouch(allowTouch: Boolean) {
        this.allowTouch.accept(allowTouch)
    }

    private var styleSelectorDelegate = object : MapStyleSelectorDelegate {
        fun mapStyleFrom(mapConfig: MapConfig): String = mapConfig.styleUrl
    }

    private val interactionListener = OnMapInteractionListener { interactions.accept(it) }
    private var infoWindowAdapter: HybridMapboxInfoWindowAdapter = HybridMapboxInfoWindowAdapter(this)
    private val onDidFinishRenderingFrameListener = MapView.OnDidFinishRenderingFrameListener { fully ->
        if (fully) {
            fullyRenderedFrame.accept(Unit)
        }
    }
    private val onDidFailLoadingMapListener = MapView.OnDidFailLoadingMapListener { _ ->
        styleLoadFailed.accept(Unit)
    }
    private var pointMarker: Marker? = null

    private var gestureHandler: HybridMapViewGestureHandler? = null

    /**
     * Changing the padding clears the cached region and pushes the new Rect to the camera padding
     * stream.
     */
    var mapPadding: Rect by Delegates.observable(Rect(0, 0, 0, 0)) { _, _, newValue ->
        cachedRegionRect = null
        mapPaddingRelay.accept(newValue)
    }
    var mapFeatureInsets: RectF by Delegates.observable(RectF(0f, 0f, 0f, 0f)) { _, _, _ ->
        cachedRegionRect = null
    }

    private var mapBackgroundColor: Int

    init {

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HybridMapView, 0, 0)

        // styleable indices: 0 = allow touch, 1 = background color
        val allowMapTouch = typedArray.getBoolean(0, true)
        mapBackgroundColor = typedArray.getColor(1, Color.WHITE)


        typedArray.recycle()

        setAllowTouch(allowMapTouch)
    }

    private fun clearThenSelectNewSectionRowMarker(
        map: MapboxMap,
        feature: Feature,
        markerOptions: MarkerOptions,
        source: GeoJsonSource
    ) {
        // The previous tooltip marker is removed first, so at most one point marker exists. The
        // source is then replaced by a collection holding only this feature.
        clearTooltip(map)

        val marker = map.addMarker(markerOptions)
        map.selectMarker(marker)
        pointMarker = marker

        source.setGeoJson(FeatureCollection.fromFeatures(listOf(feature)))
    }

    private fun setAllowTouch(allowTouchMapTuple: Pair<Boolean, MapboxMap>) {
        val allowTouch = allowTouchMapTuple.first
        val map = allowTouchMapTuple.second

        // Only scroll gestures on the map, plus the custom gesture handler, follow allowTouch.
        map.uiSettings.apply {
            isScrollGesturesEnabled = allowTouch
        }

        gestureHandler?.enabled = allowTouch
    }

    private fun setFps(fps: MapStats) {
        val min = FPS_FORMAT.format(fps.minFps)
        val max = FPS_FORMAT.format(fps.maxFps)
        val avg = FPS_FORMAT.format(fps.meanFps)
        // %n inserts the platform line separator between the stat lines.
        val debugText = String.format(Locale.US, "FPS Stats:%nmin: %s%nmax: %s%navg: %s", min, max,  avg)
        binding.fpsView.text = debugText
    }

    private fun setInitialZoom(map: MapboxMap) {
        val zoomCamera = CameraUpdateFactory.newLatLngBounds(
            MapConstants.MAP_BOUNDS,
            mapPadding.left,
            mapPadding.top,
            mapPadding.right,
            mapPadding.bottom
        )

        // The zoom is taken from the target camera before the animation starts, so initialZoom is
        // the zoom that fits the bounds, not the current one.
        initialZoom.accept(zoomCamera.getCameraPosition(map)!!.zoom)
        map.animateCamera(zoomCamera, 300)
    }

    private fun setMapConfig(mapMapConfigTuple: Pair<MapboxMap, MapConfig>) {
        val mapConfig = mapMapConfigTuple.second
        val map = mapMapConfigTuple.first

        // A failure to resolve the style URL is logged instead of thrown, so the config
        // subscription keeps running.
        val styleUrl = try {
            styleSelectorDelegate.mapStyleFrom(mapConfig)
        } catch (exception: Throwable) {
            logger?.e(TAG, "Failed to get style URL due to an exception", exception)
            ""
        }

        // This needs the map to already have a style. The style is replaced only when its URI
        // differs from the config's, so re-emitting the same config reuses the loaded style.
        if (map.style!!.uri != styleUrl) {
            logDebug("Setting map styleUrl: $styleUrl")

            val mapStyle = Style.Builder().fromUri(styleUrl)

            map.setStyle(mapStyle)
            // The listings source exists only once the new style has loaded. So the config, the
            // map and source pair, and the styling flag are published from the load callback, not
            // straight after setStyle.
            binding.mapView.addOnDidFinishLoadingStyleListener {
                activeMapConfig.accept(mapMapConfigTuple.second)
                // The cast fails if the loaded style has no GeoJSON source with the id "listings".
                mapboxMap.accept(MapAndGeoJsonSource(map, map.style!!.getSource("listings") as GeoJsonSource))
                runtimeStylingAvailable.accept(true)
            }
        } else {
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

    private fun setMapGeometry(mapGeometryResponse: MapGeometryResponse) {
        activeMapGeometry.accept(mapGeometryResponse)
    }

    private fun setVenueConfig(venueConfig: VenueConfig) {
        activeVenueConfig.accept(venueConfig)
    }

    // region mapping functions

    @SuppressLint("CheckResult") fun clearSelectedMarkerListings() {
        // The empty list is emitted only when there is a selection, so clearing twice doesn't
        // start a second listing recompute.
        if (selectedFeatures.value.isNotNullOrEmpty()) {
            selectedFeatures.accept(emptyList())
        }
        // Clears the tooltip on the current map, or on the first map to arrive. The subscription
        // ends after one value.
        mapboxMap.take(1L).subscribe { mapAndSource ->
            clearTooltip(mapAndSource.map)
        }
    }

    //endregion

    //region map level functions
    private fun clearTooltip(map: MapboxMap) {
        pointMarker?.let { marker ->
            logDebug("Clearing marker with map key: ${marker.title}")

            map.removeAnnotation(pointMarker!!)
            pointMarker = null
        }
    }

    /**
     * While a map load failure is simulated, every touch is consumed here and never reaches the
     * map or any child view.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (simulateMapLoadFailure) {
            return true
        }

        val handler = gestureHandler
        val result = if (handler != null && handler.enabled) {
            val detector = handler.scaleGestureDetector

            // Scale detection runs on the handler's detector fields before its gesture detector
            // sees the event. return@scale leaves only this block, so the gesture detector below
            // still gets every event.
            run scale@{
                val action = ev.actionMasked
                val count = ev.pointerCount
                val isStylusButtonDown = (ev.buttonState and MotionEvent.BUTTON_STYLUS_PRIMARY) != 0

                // A stylus-anchored scale lasts only while the stylus button is held. Releasing
                // the button ends the stream just as ACTION_UP or ACTION_CANCEL does.
                val anchoredScaleCancelled =
                    detector.mAnchoredScaleMode == ANCHORED_SCALE_MODE_STYLUS && !isStylusButtonDown
                val streamComplete = action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_CANCEL ||
                    anchoredScaleCancelled

                // Any scale in progress is closed on a new ACTION_DOWN or at the end of a stream.
                // A completed stream then skips the span calculation.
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

                // Anchored mode starts only when no scale is running, so pressing the button
                // mid-pinch doesn't switch modes.
                if (!detector.mInProgress && !detector.inAnchoredScaleMode() && isStylusButtonDown) {
                    // the stylus button anchors the scale gesture at the current position
                    detector.mAnchoredScaleStartX = ev.x
                    detector.mAnchoredScaleStartY = ev.y
                    detector.mAnchoredScaleMode = ANCHORED_SCALE_MODE_STYLUS
                    detector.mInitialSpan = 0f
                }

                val configChanged = action == MotionEvent.ACTION_DOWN ||
                    action == MotionEvent.ACTION_POINTER_UP ||
                    action == MotionEvent.ACTION_POINTER_DOWN
                val pointerUp = action == MotionEvent.ACTION_POINTER_UP
                // On ACTION_POINTER_UP the lifting pointer is still in the event, so it is skipped
                // and the divisor drops by one. With three pointers and one lifting, the divisor
                // is 2. For this action count is at least 2, so the divisor is never zero.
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
                    // The focal point is the mean of the remaining pointers. Pointers at x=100 and
                    // x=300 give focusX = 200.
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
                // The span is twice the mean distance from the focus. Pointers at x=100 and x=300
                // are each 100 from the focus, so spanX = 100 * 2 = 200, the distance between
                // them.
                val spanX = devSumX / divisor * 2
                val spanY = devSumY / divisor * 2
                // In anchored mode only vertical travel from the anchor sets the span. Otherwise
                // the X and Y spans combine as a diagonal.
                val span = if (detector.inAnchoredScaleMode()) spanY else hypot(spanX, spanY)

                val wasInProgress = detector.mInProgress
                // A change in pointer count ends the current scale so the next one starts from the
                // new span. Without this, adding or lifting a finger would make the zoom jump.
                if (!detector.inAnchoredScaleMode() && detector.mInProgress && (span < 0f || configChanged)) {
                    detector.listener.onScaleEnd(detector)
                    detector.mInProgress = false
                    detector.mInitialSpan = span
                }
                // Current, previous and initial span are all reset to the new value, so the first
                // onScale after a pointer change reports no change.
                if (configChanged) {
                    detector.mCurrSpan = span
                    detector.mPrevSpan = span
                    detector.mInitialSpan = span
                }
                // Scaling begins on any span change from the initial span, since the threshold is
                // zero. It also resumes straight away if it was running before a pointer change
                // ended it.
                if (!detector.mInProgress && span >= 0f && (wasInProgress || abs(span - detector.mInitialSpan) > 0f)) {
                    detector.mCurrSpan = span
                    detector.mPrevSpan = span
                    detector.listener.onScaleBegin(detector)
                    detector.mInProgress = true
                }

                if (action == MotionEvent.ACTION_MOVE) {
                    detector.mCurrSpan = span
                    // When onScale returns false, mPrevSpan is kept, so the span change keeps
                    // adding up until the listener accepts it.
                    val updatePrevious = if (detector.mInProgress) detector.listener.onScale(detector) else true
                    if (updatePrevious) {
                        detector.mPrevSpan = detector.mCurrSpan
                    }
                }
            }

            handler.gestureDetector.onTouchEvent(ev)
        } else {
            false
        }

        // super runs for every event, and the event counts as handled if either the children or
        // the gesture detector handled it.
        return super.dispatchTouchEvent(ev) || result
    }

    //endregion

    //region lifecycle
    private fun logDebug(message: String) {
        logger?.d(TAG, message)
    }

    override fun onAttachedToWindow() {
        logDebug("onAttachedToWindow()")

        super.onAttachedToWindow()

        // Subscriptions are made only when none are held, so attaching again without a detach
        // doesn't duplicate them. Edit mode is skipped because the injected lateinit fields aren't
        // set in the layout preview.
        if (mapDataDisposable.size() <= 0 && !isInEditMode) {
            subscribeToMapData()
        }
    }

    override fun onDetachedFromWindow() {
        logDebug("onDetachedFromWindow()")

        // clear() disposes every subscription but leaves the container usable, so the next attach
        // can subscribe again.
        mapDataDisposable.clear()

        super.onDetachedFromWindow()
    }
    //endregion

    //region map region management
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        cachedRegionRect = null // the region depends on the layout bounds
    }

    private fun regionRect(): RectF {
        // The cache is cleared whenever padding, feature insets or layout change.
        cachedRegionRect?.let { return it }

        // left, top, right and bottom are in the parent's coordinates. So the region is the view's
        // frame shrunk by padding plus insets, in parent space.
        val cropLeft = left + mapPadding.left + mapFeatureInsets.left
        val cropTop = top + mapPadding.top + mapFeatureInsets.top
        val cropRight = right - (mapPadding.right + mapFeatureInsets.right)
        val cropBottom = bottom - (mapPadding.bottom + mapFeatureInsets.bottom)

        cachedRegionRect = RectF(cropLeft.toFloat(), cropTop.toFloat(), cropRight.toFloat(), cropBottom.toFloat())

        return cachedRegionRect!!
    }

    private fun resetCamera(map: MapboxMap, animate: Boolean) {
        val bounds = MapConstants.MAP_BOUNDS
        // The camera target is kept inside the bounds before the camera fits to them.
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
    private fun subscribeToMapData() {
        logDebug("Subscribing to map data")

        registerDisposable {
            mapDataController.venueConfig()
                .subscribe(
                    ::setVenueConfig
                )
        }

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
            mapDataController.mapGeometry()
                .subscribe(
                    ::setMapGeometry
                )
        }

        // Bucket mapping runs on the single work thread. With LATEST, stale results are dropped if
        // the main thread falls behind. bucketLookup and bucketEmitted are set on the main thread
        // before markers are drawn.
        registerDisposable {
            val calculatedFragmentListings = bucketMapper.buckets()
                .observeOn(MAP_WORK_SCHEDULER)
                .map { mapToHybridListings(it) }
                .toFlowable(BackpressureStrategy.LATEST)
                .observeOn(HybridMapView.MAP_PUBLISH_SCHEDULER)
                .doOnNext { (_, lookup) ->
                    bucketLookup.accept(lookup)
                    bucketEmitted.accept(true)
                }
                .toObservable()

            // Markers are drawn only once both a computed feature collection and a rendered map
            // exist, and again whenever either changes.
            Observable.combineLatest(
                calculatedFragmentListings,
                renderedMap,
                BiFunction { (featureCollection, bucketLookup): Pair<FeatureCollection, Map<String, HybridListingBucketMeta>>, mapAndSource: MapAndGeoJsonSource ->
                    Triple(mapAndSource, featureCollection, bucketLookup)
                }
            ).subscribe { showMarkers(it) }
        }

        registerDisposable {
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

            // publish() shares one upstream subscription across the map-marker, chart and empty
            // branches. The connect() after also starts it once every branch is subscribed.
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
                        .filter { (_, chartType) -> chartType == HybridSeatingChartType.MAP }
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

                    val chartUpdates = updates
                        .filter { (_, chartType) -> chartType != HybridSeatingChartType.MAP }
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

                    // An empty bucket map clears the listing buckets whatever the chart type is.
                    val emptyDisposable = updates
                        .filter { (update, _) -> update.first.isEmpty() }
                        .subscribe { (update, _) -> hybridClearListingBuckets(update) }
                    mapDataDisposable.add(emptyDisposable)
                }
                .connect()
        }

        registerDisposable {
            // Frames map to false until the first bucket result, then to true. The flag is dropped
            // at switchMap, so every fully rendered frame triggers a viewport query either way.
            // Because fullyRenderedFrame is a BehaviorRelay, the second subscription replays its
            // latest frame.
            val mapChanges = fullyRenderedFrame.map { true }
                .startWith(
                    fullyRenderedFrame.map { false }
                        .takeUntil(bucketEmitted)
                )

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
            viewportBuckets.toFlowable(BackpressureStrategy.LATEST)
                .observeOn(MAP_WORK_SCHEDULER)
                .flatMapSingle { handleHybridListingBucketUpdates(it) }
                .switchMap { sortHybridListings(it) }
                .subscribe(
                    viewportListings
                )
        }

        registerDisposable {
            mapboxMap.map { it.map }
                .subscribe { addBackgroundLayer(it) }
        }

        registerDisposable {
            mapboxMap.map { it.source }
                .subscribe { addBundlesMarkerLayers(it) }
        }

        // Zipping with a one-item frame stream yields a single pair. renderedMap therefore gets
        // only the first map and source that has had a fully rendered frame.
        registerDisposable {
            val sourceRenderingFrame = mapboxMap.zipWith(
                fullyRenderedFrame.take(1),
                BiFunction { mapAndSource: MapAndGeoJsonSource, frame: Unit -> mapAndSource to frame }
            )

            sourceRenderingFrame.map(Pair<MapAndGeoJsonSource, Unit>::first)
                .subscribe(
                    renderedMap
                )
        }

        // The initial zoom waits for a rendered map, because fitting bounds with padding needs the
        // map's laid-out size.
        registerDisposable {
            renderedMap.map(MapAndGeoJsonSource::map)
                .subscribe(
                    ::setInitialZoom
                )
        }

        registerDisposable {
            Observable.combineLatest(
                allowTouch,
                mapboxMapPrivate,
                BiFunction { allowTouch: Boolean, map: MapboxMap -> allowTouch to map }
            ).subscribe { setAllowTouch(it) }
        }

        registerDisposable {
            // The first map config resets the camera once, without animation. Later configs don't
            // move it.
            activeMapConfig
                .take(1) // ignore future values
                .flatMap { mapboxMapPrivate.take(1) }
                .subscribe { resetCamera(it, false) }
        }

        registerDisposable {
            Observable.combineLatest(
                mapboxMapPrivate,
                mapPaddingRelay.distinctUntilChanged(),
                BiFunction { map: MapboxMap, paddingRect: Rect -> map to paddingRect }
            ).subscribe { (map, padding) -> updateCameraPadding(map, padding) }
        }

        registerDisposable {
            // resetCameraRelay has no initial value, so nothing happens until a reset is
            // requested. After that, a new map value also triggers an animated reset.
            Observable.combineLatest(
                mapboxMapPrivate,
                resetCameraRelay,
                BiFunction { map: MapboxMap, _: Unit -> map }
            ).subscribe { map ->
                resetCamera(map, true)
            }
        }

        registerDisposable {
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

    private fun registerDisposable(function: () -> Disposable) {
        // Every subscription goes into mapDataDisposable, so detaching from the window stops all
        // of them.
        function.invoke().also { mapDataDisposable += it}
    }

    //endregion

    private fun updateMapDebugState(map: MapboxMap) {
        map.setDebugActive(debugEnabled)

        map.removeAnnotations()

        if (debugEnabled) {
            binding.apply {
                debugOverlay.isVisible = true

                map.setOnFpsChangedListener { fps ->
                    this@HybridMapView.fps.accept(fps)
                }
            }
        } else {
            binding.apply {
                debugOverlay.isVisible = false
                debugOverlay.setMapPadding(RectF(mapPadding))
                debugOverlay.setRegion(regionRect())

                map.setOnFpsChangedListener(null)
            }
        }
    }

    //region Listeners

    class OnMapInteractionListener(private val callback: (InteractionType) -> Unit) : MapboxMap.OnMapClickListener, MapboxMap.OnScaleListener, MapboxMap.OnMoveListener {
        override fun onMapClick(point: LatLng): Boolean {
            callback(InteractionType.CLICK)
            // Returning false leaves the click unconsumed, so other map click listeners still get
            // it.
            return false
        }

        /**
         * Only the start of a move is reported, giving one MOVE interaction per drag.
         */
        override fun onMoveBegin(detector: MoveGestureDetector) {
            callback(InteractionType.MOVE)
        }

        override fun onMove(detector: MoveGestureDetector) = Unit
        override fun onMoveEnd(detector: MoveGestureDetector) = Unit

        override fun onScale(detector: StandardScaleGestureDetector) = Unit
        override fun onScaleBegin(detector: StandardScaleGestureDetector) = Unit
        override fun onScaleEnd(detector: StandardScaleGestureDetector) = Unit
    }

    interface MapStyleSelectorDelegate

    companion object {
        private const val TAG = "HybridMapView"

        private const val ANCHORED_SCALE_MODE_NONE = 0
        private const val ANCHORED_SCALE_MODE_STYLUS = 2

        /**
         * Always uses US digits and at most two fraction digits. For example, 59.876 formats as
         * "59.88".
         */
        private val FPS_FORMAT = NumberFormat.getInstance(Locale.US).apply {
            maximumFractionDigits = 2
        }

        val MAP_PUBLISH_SCHEDULER = AndroidSchedulers.mainThread()
        /**
         * One thread runs all map work, so its stages run one at a time, in the order they arrive.
         */
        val MAP_WORK_SCHEDULER = Executors.newSingleThreadScheduledExecutor {
            Thread(it).apply {
                priority = Thread.MAX_PRIORITY
            }
        }.let { executorService ->
            ExecutorScheduler(executorService)
        }
    }
}
