/*
 * Hosts a Mapbox map inside a FrameLayout and draws listing buckets, zone and section shapes, a
 * selected-listing tooltip and a camera transition onto it through a web of RxJava relays. The map
 * moves through three relays in turn. It enters mapboxMapPrivate once the default style loads,
 * then mapboxMap once setMapConfig has applied the configured style and found its listings source,
 * and finally renderedMap after a fully rendered frame. Most drawing subscriptions wait on
 * renderedMap. The host must forward onCreate and set mapDataController, bucketMapper and
 * pricingHelper before subscribeToMapData runs, and detaching clears every subscription. An
 * animated fraction of -1 means no transition is running, and several streams drop updates while
 * it is anything else.
 */
package com.galrotro.maps.mapbox

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.RectF
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import arrow.core.Option
import com.jakewharton.rxrelay.BehaviorRelay
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.galrotro.android.common.AndroidLogger
import com.galrotro.android.map.GalroTroInfoWindowAdapter
import com.galrotro.android.contract.Logger
import com.galrotro.android.mapbox.MapboxInitializer
import com.galrotro.android.rx.util.toV1
import com.galrotro.domain.common.model.venue.config.MapConfig
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.maps.LegacyListingToBucketMapper
import com.galrotro.maps.LegacyMapDataController
import com.galrotro.maps.R
import com.galrotro.maps.helper.PricingHelper
import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.maps.model.map.LegacyListingBucketMeta
import com.galrotro.maps.model.response.MapGeometryResponse
import com.galrotro.maps.model.util.LegacySeatingChartType
import com.galrotro.maps.util.LegacyMapViewUtils
import com.galrotro.maps.util.LegacyMappedListings
import com.galrotro.maps.util.LegacySelectedMarkerListings
import com.galrotro.maps.util.MapStats
import io.reactivex.disposables.CompositeDisposable
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.internal.schedulers.ExecutorScheduler
import rx.subscriptions.CompositeSubscription

/**
 * Only an XML-inflation constructor exists, because init reads padding, touch and autofocus
 * settings from the styleable attributes.
 */
class GalroTroMapView constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    /**
     * Shared by every instance in the process, so all map views use the same worker thread and the
     * same fallback logger.
     */
    companion object {
        @JvmField
        val MAP_WORK_SCHEDULER: ExecutorScheduler

        @JvmField
        val MAP_PUBLISH_SCHEDULER: Scheduler

        @JvmField
        val DEFAULT_LOGGER: AndroidLogger

        /**
         * Process-wide latch, so only the first view constructed installs the exception filter.
         */
        private var exceptionFilterInstalled = false

        init {
            // One named worker thread runs all off-main map work, such as pricing buckets and
            // filtering them by viewport, so those steps never run concurrently with each other.
            MAP_WORK_SCHEDULER = ExecutorScheduler(
                Executors.newSingleThreadScheduledExecutor {
                    Thread(Runnable { it.run() })
                        .also { it.name = "GalroTroMapView.SingleThreadExecutor" }
                }
            )

            // Results are handed back to the Android main thread before they touch the map or
            // views.
            MAP_PUBLISH_SCHEDULER = AndroidSchedulers.mainThread()

            // Used whenever no logger was set with setLogger, and also by the static exception
            // filter, which has no instance to ask.
            DEFAULT_LOGGER = AndroidLogger()
        }
    }

    /**
     * Set when autofocusAnimator ends or is cancelled, or restored from the saved bundle in
     * onCreate. While true, initialZoomSub skips setInitialZoom and subscribeToMapData resets the
     * camera instead.
     */
    internal var autofocusComplete = false

    lateinit var bucketMapper: LegacyListingToBucketMapper

    private lateinit var cameraMoveListener: MapboxMap.OnCameraMoveListener

    /**
     * When true, the getMapAsync callback in onCreate returns without configuring the map.
     */
    private var destroyed = false

    /**
     * Target values for the transition camera animation. endCameraPosition and endZoom are filled
     * when the fraction hits 0; bearing and tilt stay at 0 unless set elsewhere.
     */
    internal var endBearing = 0.0
    internal var endCameraPosition: LatLng? = null
    internal var endTilt = 0.0
    internal var endZoom = 0.0

    /**
     * Created only in onCreate's map callback, so until the map is ready dispatchTouchEvent skips
     * custom gesture handling.
     */
    private var gestureHandler: GalroTroMapViewGestureHandler? = null

    private lateinit var infoWindowClickListener: MapboxMap.OnInfoWindowClickListener

    private var logger: Logger? = null

    private lateinit var mapClickListener: MapboxMap.OnMapClickListener

    var mapDataController: LegacyMapDataController? = null

    var mapModelConverter: LegacyMapModelConverter? = null

    /**
     * Latch that makes runAnimationFrame hide markers only once per crossing of fraction 0.4,
     * rather than on every frame.
     */
    private var markersHiddenFromTransition = false

    private lateinit var onDidFailLoadingMapListener: MapView.OnDidFailLoadingMapListener
    private lateinit var onDidFinishRenderingFrameListener: MapView.OnDidFinishRenderingFrameListener

    /**
     * The tooltip marker currently on the map. clearTooltip removes it, and runAnimationFrame
     * removes or reselects it during transitions.
     */
    internal var pointMarker: Marker? = null

    lateinit var pricingHelper: PricingHelper

    /**
     * An animation-in-progress value.
     *
     * @see ValueAnimator
     */
    internal var sectionAnimation: ValueAnimator? = null

    /**
     * Camera target and zoom captured from the live camera when a transition reaches fraction 0.
     */
    internal var startCameraPosition: LatLng? = null
    internal var startZoom = 0.0

    /**
     * An animation-in-progress value.
     *
     * @see ValueAnimator
     */
    internal var zoneAnimation: ValueAnimator? = null

    /**
     * Transition progress. It is seeded to -1 in init, meaning idle; values 0 to 1 drive
     * runAnimationFrame, with 0 and 1 also acting as start and end signals.
     */
    private val animatedFraction = BehaviorRelay.create<Float>()

    /**
     * Extra bottom padding used during a transition. It is seeded to 0; the idle branch needs 0,
     * and any value above 0 is added to mapPaddingBottom.
     */
    private val bottomPaddingForTransition = BehaviorRelay.create<Int>()

    /**
     * Map paired with its listings GeoJsonSource, emitted each time setMapConfig finishes applying
     * a style.
     */
    internal val mapboxMap = BehaviorRelay.create<Pair<MapboxMap, GeoJsonSource>>()

    /**
     * The same pairs as mapboxMap, but only passed on once a fully rendered frame exists and no
     * transition is running.
     */
    private val renderedMap = BehaviorRelay.create<Pair<MapboxMap, GeoJsonSource>>()

    /**
     * Raw map emitted once the default style loads in onCreate. It triggers config styling and
     * touch settings.
     */
    internal val mapboxMapPrivate = BehaviorRelay.create<MapboxMap>()

    /**
     * Starts false and is set true after a configured style is applied. Map clicks wait for it and
     * give up if it turns false.
     */
    internal val runtimeStylingAvailable = BehaviorRelay.create(false)

    /**
     * Camera snapshot taken each time mapboxMap emits, not on every camera move.
     */
    internal val cameraPosition = BehaviorRelay.create<CameraPosition>()

    /**
     * Zoom that fits MAP_BOUNDS inside the padding, recorded by setInitialZoom and reused as the
     * transition's end zoom.
     */
    private val initialZoom = BehaviorRelay.create<Double>()

    internal val fullyRenderedFrame = BehaviorRelay.create<Unit>()

    /**
     * Public input. An empty Option means no listing is highlighted, and the relay feeds the
     * selection calculation.
     */
    val highlightedListing = BehaviorRelay.create<Option<LegacyListing>>()

    /**
     * Latest priced buckets keyed by string id, filled by listingBucketsSub on the main thread.
     */
    internal val bucketLookup = BehaviorRelay.create<Map<String, LegacyListingBucketMeta>>()

    /**
     * Fires when the `map data` emits a bucket list, regardless of map rendering state
     */
    internal var bucketEmitted = BehaviorRelay.create<Boolean>()

    /**
     * Fires each time the MapView reports that loading the map failed.
     */
    internal var styleLoadFailed = BehaviorRelay.create<Unit>()

    /**
     * Subset of bucketLookup inside the visible region. viewportListings is derived from it.
     */
    private val viewportBuckets = BehaviorRelay.create<Map<String, LegacyListingBucketMeta>>()
    private val viewportListings = BehaviorRelay.create<LegacyMappedListings>()

    /**
     * Latest computed selection, or null when the idle pipeline produced no selection.
     */
    internal val selectedMarkerListings = BehaviorRelay.create<LegacySelectedMarkerListings?>()

    /**
     * Defaults to true, then is overwritten in init with the allow_touch attribute.
     */
    private val allowTouch = BehaviorRelay.create(true)
    private val activeVenueConfig = BehaviorRelay.create<VenueConfig>()
    internal val activeMapConfig = BehaviorRelay.create<MapConfig>()
    private val activeMapGeometry = BehaviorRelay.create<MapGeometryResponse>()

    /**
     * Has no initial value, so the map-click and selection combinations stay silent until a chart
     * type is pushed in.
     */
    internal val seatingChartType: BehaviorRelay<LegacySeatingChartType> = BehaviorRelay.create()

    /**
     * Each emission replaces the contents of the zoneMapSource source. The bucket map in the pair
     * is not read here.
     */
    internal val zoneFeatures = BehaviorRelay.create<Pair<FeatureCollection, Map<String, LegacyListingBucketMeta>>>()

    /**
     * Each emission replaces the contents of the sectionMapSource source. The bucket map in the
     * pair is not read here.
     */
    internal val sectionFeatures = BehaviorRelay.create<Pair<FeatureCollection, Map<String, LegacyListingBucketMeta>>>()

    /**
     * Holds the RxJava 1 subscriptions made in subscribeToMapData. Its emptiness tells
     * onAttachedToWindow whether to subscribe.
     */
    private val mapDataSub: CompositeSubscription = CompositeSubscription()

    /**
     * Holds the RxJava 2 disposables from mapDataController. It is cleared alongside mapDataSub.
     */
    private val mapDataDisposable = CompositeDisposable()

    /**
     * Default delegate ignores the config and always returns the Mapbox streets style.
     */
    private var styleSelectorDelegate: MapStyleSelectorDelegate = object : MapStyleSelectorDelegate {
        override fun mapStyleFrom(config: MapConfig): String {
            return Style.MAPBOX_STREETS
        }
    }

    /**
     * Installed on the map only inside onCreate's map callback, so replacing it later does not
     * affect a map that is already configured.
     */
    private var infoWindowAdapter: MapboxMap.InfoWindowAdapter = GalroTroInfoWindowAdapter(this)

    internal var isFirstMarkerSet = true

    private val lastRect = RectF()

    /**
     * Cleared whenever the camera moves or the view is measured.
     */
    private var validLastRect = false

    /**
     * Reused and mutated on each animation frame instead of allocating a new LatLng.
     */
    private val interpolatedPosition = LatLng()

    /**
     * Runs from 0 to 1 over 400 ms, configured in init. Ending or cancelling marks
     * autofocusComplete.
     */
    internal val autofocusAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)

    internal var results = floatArrayOf(0f, 0f)

    /**
     * US locale keeps the decimal separator a dot, and two fraction digits round 59.987 to
     * "59.99".
     */
    private val fpsFormat: NumberFormat = NumberFormat.getInstance(Locale.US).apply {
        maximumFractionDigits = 2
    }

    /**
     * Process default handler at construction time. For every view after the first, this is the
     * filter installed by the first view.
     */
    internal var uncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = null

    private lateinit var mapView: MapView

    private lateinit var fpsView: TextView

    /**
     * Map padding in whole pixels from XML. It is used to fit bounds, by the gesture handler, and
     * as the base for transition padding.
     */
    internal var mapPaddingLeft = 0
    internal var mapPaddingTop = 0
    internal var mapPaddingRight = 0
    internal var mapPaddingBottom = 0

    /**
     * From XML. When true, selection uses all buckets instead of visible ones, and markers stay
     * hidden early in a transition.
     */
    internal var autofocusListing = false

    init {
        logger().d("GalroTroMapView", "init()")

        uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Replaces the process-wide default handler, once per process. Throwables that are, or
        // directly wrap, a NoSuchElementException are only logged. All others go to the handler
        // that was installed before the first view.
        if (!exceptionFilterInstalled) {
            exceptionFilterInstalled = true
            // Captured before replacing, so non-filtered throwables still reach whatever handler
            // was there first.
            val previousHandler = uncaughtExceptionHandler
            Thread.setDefaultUncaughtExceptionHandler { thread, throwable: Throwable ->
                if (throwable is NoSuchElementException) {
                    DEFAULT_LOGGER.d("GalroTroMapView", "Non-fatal exception - filtering")
                } else if (throwable.cause is NoSuchElementException) {
                    DEFAULT_LOGGER.d("GalroTroMapView", "Non-fatal exception - filtering")
                } else {
                    // When no handler existed before, non-filtered throwables are dropped here.
                    previousHandler?.uncaughtException(thread, throwable)
                }
            }
        }

        // Only RuntimeException is caught here; other throwables still propagate out of the
        // constructor.
        try {
            MapboxInitializer.init(context)
        } catch (ex: RuntimeException) {
            // Initialization failures are ignored
        }

        // Inflates the map layout as children of this FrameLayout. The lookups that follow throw
        // if the layout lacks either id.
        View.inflate(context, R.layout.view_galrotro_map, this)
        mapView = findViewById<MapView>(R.id.map_view)!!

        fpsView = findViewById<TextView>(R.id.fps_view)!!

        // No default style attribute or resource is used, so missing attributes fall back to the
        // defaults given in each get call.
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.GalroTroMapView,
            0, 0
        )

        // Local value that shadows the relay field. It is pushed into the relay by setAllowTouch
        // at the end of init.
        val allowTouch: Boolean = attributes.getBoolean(R.styleable.GalroTroMapView_allow_touch, true)

        // getDimension returns pixels as a float, and toInt truncates, so 12.7 becomes 12.
        mapPaddingLeft = attributes.getDimension(R.styleable.GalroTroMapView_map_padding_left, 0f).toInt()
        mapPaddingTop = attributes.getDimension(R.styleable.GalroTroMapView_map_padding_top, 0f).toInt()
        mapPaddingRight = attributes.getDimension(R.styleable.GalroTroMapView_map_padding_right, 0f).toInt()
        mapPaddingBottom = attributes.getDimension(R.styleable.GalroTroMapView_map_padding_bottom, 0f).toInt()

        autofocusListing = attributes.getBoolean(R.styleable.GalroTroMapView_autofocus_listing, false)

        attributes.recycle()

        // Both end and cancel count as complete, so an interrupted autofocus still stops
        // setInitialZoom from running later.
        autofocusAnimator.apply {
            duration = 400
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // No-op
                }

                override fun onAnimationEnd(animation: Animator) {
                    autofocusComplete = true
                }

                override fun onAnimationCancel(animation: Animator) {
                    autofocusComplete = true
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // No-op
                }
            })
        }

        // Seeds the relays so the combineLatest in subscribeToMapData can emit: fraction -1 and
        // padding 0 put it in the idle branch from the start.
        setAllowTouch(allowTouch)
        setBottomPaddingForTransition(0)
        setAnimatedFraction(-1f)
    }

    /**
     * Toggles only scroll gestures and the custom handler. Other built-in gestures stay disabled
     * from onCreate, and before the map is ready only the scroll setting changes.
     */
    private fun setAllowTouch(pair: Pair<Boolean, MapboxMap>) {
        pair.second.uiSettings.isScrollGesturesEnabled = pair.first
        gestureHandler?.enabled = pair.first
    }

    /**
     * %n inserts the platform line separator, producing four lines: a heading and then min, max
     * and average.
     */
    private fun setFps(stats: MapStats) {
        fpsView.text = String.format(
            Locale.US,
            "FPS Stats:%nmin: %s%nmax: %s%navg: %s",
            fpsFormat.format(stats.minFps),
            fpsFormat.format(stats.maxFps),
            fpsFormat.format(stats.meanFps)
        )
    }

    /**
     * The zoom is recorded before the 300 ms animation starts, so a transition can target it. The
     * !! throws if the camera position cannot be computed for this map.
     */
    private fun setInitialZoom(map: MapboxMap) {
        CameraUpdateFactory.newLatLngBounds(
            MapConstants.MAP_BOUNDS,
            mapPaddingLeft,
            mapPaddingTop,
            mapPaddingRight,
            mapPaddingBottom
        ).also { update ->
            initialZoom.call(update.getCameraPosition(map)!!.zoom)
            map.animateCamera(update, 300)
        }
    }

    /**
     * Either path ends with the same three steps in order: store the config, publish the map with
     * its listings source, then mark runtime styling available. The cast expects the style to
     * define a GeoJSON source with id listings.
     */
    private fun setMapConfig(pair: Pair<MapboxMap, MapConfig>) {
        val styleUrl = styleSelectorDelegate.mapStyleFrom(pair.second)
        val map = pair.first

        // Reuses the loaded style only when it has a URI equal to the requested one. A style
        // without a URI is always reloaded.
        if (map.style?.uri != null && map.style?.uri == styleUrl) {
            logger().d("GalroTroMapView", "Using existing map styleUrl: ${map.style!!.uri}")
            activeMapConfig.call(pair.second)
            mapboxMap.call(Pair(map, (map.style!!.getSource("listings") as GeoJsonSource)))
            runtimeStylingAvailable.call(true)
        } else {
            logger().d("GalroTroMapView", "Setting map styleUrl: $styleUrl")
            val builder = Style.Builder()
            builder.fromUri(styleUrl)
            map.setStyle(builder) {
                activeMapConfig.call(pair.second)
                mapboxMap.call(Pair(map, (map.style!!.getSource("listings") as GeoJsonSource)))
                runtimeStylingAvailable.call(true)
            }
        }
    }

    internal fun setMapGeometry(response: MapGeometryResponse) {
        activeMapGeometry.call(response)
    }

    internal fun setVenueConfig(config: VenueConfig) {
        activeVenueConfig.call(config)
    }

    /**
     * Calling it again with no marker present does nothing.
     */
    fun clearTooltip(map: MapboxMap) {
        pointMarker?.also {
            logger().d("GalroTroMapView", "Clearing marker with map key: ${it.title}")
            map.removeAnnotation(it)
            pointMarker = null
        }
    }

    /**
     * Runs its own scale detection by writing the detector's fields directly, then still passes
     * every event to the gesture detector and to child views. It returns true if either of them
     * consumed the event.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false
        val handler = gestureHandler
        var gestureHandled = false
        if (handler != null && handler.enabled) {
            val detector = handler.scaleGestureDetector
            val action = event.actionMasked
            val count = event.pointerCount
            val isStylusButtonDown = (event.buttonState and MotionEvent.BUTTON_STYLUS_PRIMARY) != 0
            // Anchored (stylus) scaling ends once the stylus button is released
            val anchoredScaleCancelled = detector.mAnchoredScaleMode == 2 && !isStylusButtonDown
            val streamComplete = action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_CANCEL ||
                anchoredScaleCancelled
            // The labelled run lets return@scale skip the rest of scale tracking while still
            // reaching gestureDetector below.
            run scale@{
                if (action == MotionEvent.ACTION_DOWN || streamComplete) {
                    // Reset any scale in progress when a new gesture starts or the current one ends
                    if (detector.mInProgress) {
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

                // Starts anchored scaling at the touch point when the stylus button is down and no
                // scale is active. Mode 2 marks it as active.
                if (!detector.mInProgress && !detector.inAnchoredScaleMode() && isStylusButtonDown) {
                    detector.mAnchoredScaleStartX = event.x
                    detector.mAnchoredScaleStartY = event.y
                    detector.mAnchoredScaleMode = 2
                    detector.mInitialSpan = 0f
                }

                // Any change to the pointer set resets the span baselines further down.
                val configChanged = action == MotionEvent.ACTION_DOWN ||
                    action == MotionEvent.ACTION_POINTER_UP ||
                    action == MotionEvent.ACTION_POINTER_DOWN
                val pointerUp = action == MotionEvent.ACTION_POINTER_UP
                // On ACTION_POINTER_UP the lifting pointer is excluded, so with three pointers and
                // index 1 lifting, only pointers 0 and 2 are averaged with divisor 2. Android
                // reports that action only with at least two pointers, so the divisor stays at
                // least 1.
                val skipIndex = if (pointerUp) event.actionIndex else -1
                val divisor = if (pointerUp) count - 1 else count

                // Determine the focal point
                val focusX: Float
                val focusY: Float
                // In anchored mode the focus stays at the start point, and the detector records
                // whether this event is above it, meaning a smaller y.
                if (detector.inAnchoredScaleMode()) {
                    focusX = detector.mAnchoredScaleStartX
                    focusY = detector.mAnchoredScaleStartY
                    detector.mEventBeforeOrAboveStartingGestureEvent = event.y < focusY
                } else {
                    var sumX = 0f
                    var sumY = 0f
                    for (i in 0 until count) {
                        if (skipIndex != i) {
                            sumX += event.getX(i)
                            sumY += event.getY(i)
                        }
                    }
                    focusX = sumX / divisor
                    focusY = sumY / divisor
                }

                // Average distance of the pointers from the focal point
                var devSumX = 0f
                var devSumY = 0f
                for (i in 0 until count) {
                    if (skipIndex != i) {
                        devSumX += Math.abs(event.getX(i) - focusX)
                        devSumY += Math.abs(event.getY(i) - focusY)
                    }
                }
                // Span is twice the mean distance from the focus. Two pointers at x 100 and 300 on
                // the same y give focus 200, spanX 200, spanY 0 and a combined span of 200.
                // Anchored mode keeps only the vertical span.
                val spanX = devSumX / divisor * 2f
                var span = devSumY / divisor * 2f
                if (!detector.inAnchoredScaleMode()) {
                    span = Math.hypot(spanX.toDouble(), span.toDouble()).toFloat()
                }

                val wasInProgress = detector.mInProgress
                // Pointer changes end a normal scale in progress and record the current span as
                // the new initial span.
                if (!detector.inAnchoredScaleMode() && detector.mInProgress && (span < 0f || configChanged)) {
                    detector.mInProgress = false
                    detector.mInitialSpan = span
                }
                // Resetting all three spans means the next move scales relative to the new pointer
                // layout rather than jumping.
                if (configChanged) {
                    detector.mCurrSpan = span
                    detector.mPrevSpan = span
                    detector.mInitialSpan = span
                }
                // A scale starts as soon as the span differs at all from the initial span, or
                // restarts right after a pointer change interrupted one in progress.
                if (!detector.mInProgress &&
                    span >= 0f &&
                    (wasInProgress || Math.abs(span - detector.mInitialSpan) > 0f)
                ) {
                    detector.mCurrSpan = span
                    detector.mPrevSpan = span
                    detector.mInProgress = true
                }

                // When the listener's onScale returns false, mPrevSpan is left unchanged, so the
                // ratio keeps building from the older span.
                if (action == MotionEvent.ACTION_MOVE) {
                    detector.mCurrSpan = span
                    val updatePrevious = if (detector.mInProgress) detector.listener.onScale(detector) else true
                    if (updatePrevious) {
                        detector.mPrevSpan = detector.mCurrSpan
                    }
                }
            }
            gestureHandled = handler.gestureDetector.onTouchEvent(event)
        }
        // super runs first, so child views always get the event even when the gesture detector
        // consumed it.
        return super.dispatchTouchEvent(event) || gestureHandled
    }

    /**
     * Returns the latest value pushed into the relay, or null if none has been.
     */
    fun getMapConfig(): MapConfig? {
        return activeMapConfig.value
    }

    fun getMapGeometry(): MapGeometryResponse? {
        return activeMapGeometry.value
    }

    fun getVenueConfig(): VenueConfig? {
        return activeVenueConfig.value
    }

    fun logger(): Logger {
        return logger ?: DEFAULT_LOGGER
    }

    /**
     * Subscribes only when nothing is subscribed, so an explicit subscribeToMapData call before
     * attach is not duplicated. Detaching clears mapDataSub, so attaching again resubscribes.
     */
    override fun onAttachedToWindow() {
        logger().d("GalroTroMapView", "onAttachedToWindow()")
        super.onAttachedToWindow()
        if (!mapDataSub.hasSubscriptions()) {
            subscribeToMapData()
        }
    }

    /**
     * Must be forwarded from the host lifecycle before the map exists. The CAMERA_ANIMATED flag
     * restores autofocusComplete across recreation.
     */
    fun onCreate(bundle: Bundle?) {
        logger().d("GalroTroMapView", "onCreate()")
        mapView.onCreate(bundle)
        if (bundle != null) {
            autofocusComplete = bundle.getBoolean("CAMERA_ANIMATED", false)
        }
        // Configures the map once it is ready. Most built-in gestures are turned off because
        // scaling is handled in dispatchTouchEvent, and zoom is limited to the range 2 to 8.
        mapView.getMapAsync { map ->
            if (destroyed) {
                return@getMapAsync
            }
            map.setDebugActive(false)
            map.setAllowConcurrentMultipleOpenInfoWindows(true)
            map.setInfoWindowAdapter(infoWindowAdapter)

            val uiSettings = map.uiSettings
            uiSettings.setDeselectMarkersOnTap(false)
            uiSettings.setAttributionEnabled(false)
            uiSettings.setCompassEnabled(false)
            uiSettings.setLogoEnabled(false)
            uiSettings.setRotateGesturesEnabled(false)
            uiSettings.setTiltGesturesEnabled(false)
            uiSettings.setZoomGesturesEnabled(false)
            uiSettings.setDoubleTapGesturesEnabled(false)
            uiSettings.setScaleVelocityAnimationEnabled(false)
            uiSettings.setRotateVelocityAnimationEnabled(false)
            uiSettings.setFlingVelocityAnimationEnabled(false)

            map.setMinZoomPreference(2.0)
            map.setMaxZoomPreference(8.0)

            // Receives the same padding as the camera fits, so its bounds match resetCamera's.
            gestureHandler = GalroTroMapViewGestureHandler(
                context,
                map,
                mapPaddingLeft,
                mapPaddingTop,
                mapPaddingRight,
                mapPaddingBottom
            )
            map.setPrefetchesTiles(false)
            resetCamera(map)

            map.setDebugActive(false)
            map.removeAnnotations()
            map.setOnFpsChangedListener { }

            // Any camera movement clears validLastRect.
            cameraMoveListener = MapboxMap.OnCameraMoveListener {
                validLastRect = false
            }
            map.addOnCameraMoveListener(cameraMoveListener)

            // Each click makes a one-shot subscription that waits until buckets, map, chart type
            // and touch state all exist with styling and touch enabled. It queries features at the
            // tapped screen point and clears the tooltip; the features are then discarded and
            // errors swallowed. Returning false leaves the click unconsumed.
            mapClickListener = MapboxMap.OnMapClickListener { point ->
                logger().d("GalroTroMapView", "Map click, point: $point")
                Observable.combineLatest(
                    bucketLookup,
                    mapboxMap,
                    runtimeStylingAvailable,
                    allowTouch,
                    seatingChartType
                ) { buckets, mapAndSource, stylingAvailable, touchAllowed, chartType ->
                    Pair(Triple(buckets, mapAndSource, chartType), stylingAvailable && touchAllowed)
                }
                    .filter { it.second }
                    .take(1)
                    // Give up once runtime styling becomes unavailable
                    .takeUntil(runtimeStylingAvailable.skip(1).filter { it == false })
                    .map { (state, _) ->
                        val clickedMap = state.second.first
                        Pair(clickedMap, clickedMap.queryRenderedFeatures(clickedMap.projection.toScreenLocation(point)))
                    }
                    .switchMap { (clickedMap, features) ->
                        clearTooltip(clickedMap)
                        Observable.from(features)
                    }
                    .ignoreElements()
                    .onErrorResumeNext(Observable.empty())
                    .subscribe()
                false
            }
            map.addOnMapClickListener(mapClickListener)

            // Returns false, so info window clicks are never consumed here.
            infoWindowClickListener = MapboxMap.OnInfoWindowClickListener { false }
            map.setOnInfoWindowClickListener(infoWindowClickListener)

            // Default map style
            map.setStyle(Style.Builder().fromUri(context.getString(2131952019))) {
                // The map enters mapboxMapPrivate only after this default style loads, which lets
                // mapConfigSub apply the configured style next.
                mapboxMapPrivate.call(map)
            }
        }

        onDidFailLoadingMapListener = MapView.OnDidFailLoadingMapListener {
            styleLoadFailed.call(Unit)
        }
        mapView.addOnDidFailLoadingMapListener(onDidFailLoadingMapListener)

        // Partially rendered frames are ignored; only full frames feed fullyRenderedFrame.
        onDidFinishRenderingFrameListener = MapView.OnDidFinishRenderingFrameListener { fully ->
            if (fully) {
                fullyRenderedFrame.call(Unit)
            }
        }
        mapView.addOnDidFinishRenderingFrameListener(onDidFinishRenderingFrameListener)
    }

    /**
     * clear unsubscribes everything but leaves both composites reusable for the next
     * subscribeToMapData.
     */
    override fun onDetachedFromWindow() {
        logger().d("GalroTroMapView", "onDetachedFromWindow()")
        mapDataSub.clear()
        mapDataDisposable.clear()
        super.onDetachedFromWindow()
    }

    /**
     * A new measurement clears validLastRect.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        validLastRect = false
    }

    /**
     * Reset the camera to the default values.
     *
     * @param map The [MapboxMap] instance to be affected.
     */
    fun resetCamera(map: MapboxMap) {
        // Restricts the camera target to MAP_BOUNDS, then jumps without animation to fit the
        // bounds inside the padding. If no position can be computed, the camera does not move.
        val bounds: LatLngBounds = MapConstants.MAP_BOUNDS
        map.setLatLngBoundsForCameraTarget(bounds)
        CameraUpdateFactory.newLatLngBounds(bounds, mapPaddingLeft, mapPaddingTop, mapPaddingRight, mapPaddingBottom).getCameraPosition(map)?.also {
            map.moveCamera(CameraUpdateFactory.newCameraPosition(it))
        }
    }

    /**
     * Interpolates linearly from the captured start values, so start zoom 3, end zoom 5 and
     * fraction 0.5 give zoom 4. Bearing and tilt run from 0, with tilt clamped to 0 to 60, and
     * nothing happens until both camera targets have been captured.
     */
    fun runAnimationFrame(fraction: Float, map: MapboxMap) {
        if (fraction == -1f) {
            return
        }
        startCameraPosition?.also { start ->
            endCameraPosition?.also { end ->
                interpolatedPosition.apply {
                    latitude = start.latitude + (end.latitude - start.latitude) * fraction
                    longitude = start.longitude + (end.longitude - start.longitude) * fraction
                }
                val newCameraPosition = CameraPosition.Builder()
                    .target(interpolatedPosition)
                    .bearing(0.0 + (endBearing - 0.0) * fraction)
                    .tilt(Math.max(0.0, Math.min(60.0, 0.0 + (endTilt - 0.0) * fraction)))
                    .zoom(startZoom + (endZoom - startZoom) * fraction)
                    .build()
                map.moveCamera(CameraUpdateFactory.newCameraPosition(newCameraPosition))
                // Past 0.4 the markers are hidden once and the tooltip removed. At 0.4 or below,
                // markers are hidden only when autofocusListing is true, the same flag value used
                // above to hide them.
                if (fraction > 0.4) {
                    if (!markersHiddenFromTransition) {
                        markersHiddenFromTransition = true
                        LegacyMapViewUtils.hideOrShowMarkers(map, true)
                        pointMarker?.also { marker ->
                            map.removeAnnotation(marker)
                        }
                    }
                } else {
                    // Clearing the latch lets a later crossing past 0.4 hide the markers again.
                    markersHiddenFromTransition = false
                    LegacyMapViewUtils.hideOrShowMarkers(map, autofocusListing)
                    pointMarker?.also { marker ->
                        if (!autofocusListing) {
                            map.selectMarker(marker)
                        }
                    }
                }
            }
        }
    }

    /**
     * -1 means idle; 0 captures the start camera, values in between animate, and 1 clears the
     * tooltip.
     */
    fun setAnimatedFraction(fraction: Float) {
        animatedFraction.call(fraction)
    }

    /**
     * 0 lets idle updates through; any positive value is added to the bottom padding and blocks
     * the idle branch.
     */
    fun setBottomPaddingForTransition(value: Int) {
        bottomPaddingForTransition.call(value)
    }

    fun setInfoWindowAdapter(adapter: MapboxMap.InfoWindowAdapter) {
        infoWindowAdapter = adapter
    }

    fun setLogger(logger: Logger) {
        this.logger = logger
    }

    /**
     * Consulted each time a map and config are combined, so it takes effect on the next config
     * emission.
     */
    fun setStyleSelectorDelegate(delegate: MapStyleSelectorDelegate) {
        styleSelectorDelegate = delegate
    }

    /**
     * Does nothing without a controller. It clears earlier subscriptions first, so calling it
     * again rebuilds the pipelines instead of doubling them.
     */
    fun subscribeToMapData() {
        if (mapDataController == null) return
        logger().d("GalroTroMapView", "Subscribing to map data")
        mapDataSub.clear()
        mapDataDisposable.clear()

        val venueConfigDisposable = mapDataController!!.venueConfig().subscribe { config ->
            setVenueConfig(config)
        }

        // Any new map or config reapplies the style through setMapConfig.
        val mapConfigSub = Observable.combineLatest(
            mapboxMapPrivate,
            mapDataController!!.mapConfig().toV1()
        ) { map, config ->
            Pair(map, config)
        }.subscribe { setMapConfig(it) }

        val mapGeomDisposable = mapDataController!!.mapGeometry().subscribe { setMapGeometry(it) }

        // Buckets arriving during a transition are dropped. The rest are priced on the worker
        // thread, reduced to the latest under backpressure, and published on the main thread into
        // bucketEmitted and bucketLookup even before a rendered map exists; prices are written to
        // the listings source only once renderedMap has a value.
        val listingBucketsSub = Observable.combineLatest(
            bucketMapper.buckets().toV1()
                .whenNoAnimationInProgress()
                .observeOn(MAP_WORK_SCHEDULER)
                .map { bucketMapper.updateForPricing(it, pricingHelper).legacyBuckets() }
                .onBackpressureLatest()
                .observeOn(MAP_PUBLISH_SCHEDULER)
                .doOnNext {
                    bucketEmitted.call(true)
                }
                .doOnNext {
                    bucketLookup.call(it)
                },
            renderedMap
        ) { buckets, map -> Pair(buckets, map) }
            .subscribe { (buckets, map) ->
                LegacyMapViewUtils.updateLegacyBucketPrices(buckets, map.second)
            }

        // The safe cast skips the update when the style lacks the source; sectionBucketsSub below
        // does the same for sections.
        val zoneBucketsSub = Observable.combineLatest(zoneFeatures, renderedMap) { zones, map -> Pair(zones, map) }
            .subscribe { (zones, map) ->
                (map.first.style?.getSource("zoneMapSource") as GeoJsonSource?)?.setGeoJson(zones.first)
            }

        val sectionBucketsSub = Observable.combineLatest(sectionFeatures, renderedMap) { sections, map -> Pair(sections, map) }
            .subscribe { (sections, map) ->
                (map.first.style?.getSource("sectionMapSource") as GeoJsonSource?)?.setGeoJson(sections.first)
            }

        // Takes a camera snapshot for each new map and source pair.
        val cameraPositionSub = mapboxMap.onBackpressureLatest().map {
            it.first.cameraPosition
        }.subscribe { change ->
            cameraPosition.call(change)
        }

        // With autofocus on, the selection considers every bucket; otherwise it considers only the
        // visible ones.
        val autofocusListingObservable = if (autofocusListing) {
            bucketLookup
        } else {
            viewportBuckets
        }

        // The selection is recomputed whenever buckets, the highlighted listing or the chart type
        // changes.
        val selectionUpdates = Observable.combineLatest(
            autofocusListingObservable,
            highlightedListing.onBackpressureLatest(),
            seatingChartType
        ) { buckets, selected, type ->
            Triple(buckets, selected, type)
        }.map { (buckets, selected, type) ->
            LegacySelectedMarkerListings.calculate(buckets, selected.orNull(), type)
        }

        // withLatestFrom only attaches the map and geometry. Selections that arrive before both
        // exist are dropped, and changes to either do not trigger a recompute.
        val selectionWithMap = selectionUpdates
            .withLatestFrom(renderedMap, activeMapGeometry) { selection, map, geometry ->
                Triple(selection, map, geometry)
            }

        // Selection state together with the transition state (chart type, animated fraction, bottom padding)
        val mapState = Observable.combineLatest(
            selectionWithMap,
            seatingChartType,
            animatedFraction,
            bottomPaddingForTransition
        ) { selectionAndMap, type, fraction, bottomPadding ->
            Pair(selectionAndMap, Triple(type, fraction, bottomPadding))
        }.publish()

        // Updates while no transition is running
        val idleState = mapState
            .filter { it.second.second == -1f }
            .filter { it.second.third == 0 }
            .publish()

        // distinctUntilChanged compares the whole state pair, so an identical repeat of selection
        // and map state is skipped.
        val selectionState = idleState
            .filter { it.first.first != null }
            .distinctUntilChanged()
            .publish()

        // A selection without a selected listing clears the tooltip.
        val clearSelectionSub = selectionState
            .filter { it.first.first!!.selectedListing == null }
            .subscribe { clearTooltip(it.first.second.first) }

        // Draws the selection on the map, then publishes it to selectedMarkerListings.
        val updateSelectionSub = selectionState
            .filter { it.first.first!!.selectedListing != null }
            .map { Pair(it.first.second.first, it.first.first!!) }
            .subscribe { (map, selection) ->
                LegacyMapViewUtils.updateLegacyMapSelection(map, selection)
                selectedMarkerListings.call(selection)
            }
        // Each published stream is connected only after its own subscribers attach, and mapState
        // connects last, so no item is emitted before every branch is listening.
        mapDataSub.add(selectionState.connect())

        // Idle states with no selection computed reset selectedMarkerListings to null.
        val noSelectionSub = idleState
            .filter { it.first.first == null }
            .subscribe { selectedMarkerListings.call(null) }
        mapDataSub.add(idleState.connect())

        mapDataSub.addAll(clearSelectionSub, updateSelectionSub, noSelectionSub)

        // Updates while a transition is running
        val transitionState = mapState
            .filter { it.second.second != -1f }
            .publish()

        // Keeps only the exact boundary fractions 0 and 1.
        val transitionBoundaries = transitionState
            .filter { it.second.second == 0f || it.second.second == 1f }
            .publish()

        // At fraction 0 the live camera becomes the start. The end is the center of MAP_BOUNDS at
        // the initial zoom, or at the start zoom if setInitialZoom never ran.
        val transitionStartSub = transitionBoundaries
            .filter { it.second.second == 0f }
            .map { it.first.second.first }
            .subscribe { map ->
                val current = map.cameraPosition
                startCameraPosition = LatLng(current.target)
                startZoom = current.zoom
                endCameraPosition = MapConstants.MAP_BOUNDS.center
                endZoom = initialZoom.value ?: startZoom
            }

        // Reaching fraction 1 clears the tooltip.
        val transitionEndSub = transitionBoundaries
            .filter { it.second.second == 1f }
            .subscribe { clearTooltip(it.first.second.first) }
        // transitionBoundaries is connected to transitionState before transitionFrameSub
        // subscribes, so at fraction 0 the start camera is captured before the first frame runs.
        mapDataSub.add(transitionBoundaries.connect())

        // Frames include both boundaries; fractions outside 0 to 1 are ignored.
        val transitionFrameSub = transitionState
            .filter { it.second.second in 0f..1f }
            .subscribe { runAnimationFrame(it.second.second, it.first.second.first) }
        mapDataSub.add(transitionState.connect())

        mapDataSub.addAll(transitionStartSub, transitionEndSub, transitionFrameSub)

        // Applies base padding plus the transition's extra bottom padding whenever that extra is
        // positive, whatever the fraction.
        val bottomPaddingSub = mapState
            .filter { it.second.third > 0 }
            .subscribe {
                it.first.second.first.setPadding(
                    mapPaddingLeft,
                    mapPaddingTop,
                    mapPaddingRight,
                    mapPaddingBottom + it.second.third
                )
            }
        mapDataSub.add(bottomPaddingSub)
        mapDataSub.add(mapState.connect())

        // After the first buckets, frames are collapsed to one per 100 ms of quiet and moved to
        // the worker thread.
        val debouncedFrames = fullyRenderedFrame.map { false }
            .debounce(100L, TimeUnit.MILLISECONDS)
            .onBackpressureLatest()
            .observeOn(MAP_WORK_SCHEDULER)

        // After 250 ms without frame, map or bucket changes, reads the visible bounds, filters
        // buckets on the worker thread, and emits only changed results on the main thread. Results
        // are dropped while a transition runs.
        val viewportBucketsSub = Observable.combineLatest(
            Observable.concat(
                // Every frame counts until the first buckets arrive
                fullyRenderedFrame.map { true }.takeUntil(bucketEmitted),
                debouncedFrames
            ),
            renderedMap,
            bucketLookup
        ) { _, map, buckets -> Pair(map, buckets) }
            .debounce(250L, TimeUnit.MILLISECONDS)
            .switchMap { (map, buckets) ->
                Observable.just(Pair(map.first.projection.visibleRegion.latLngBounds, buckets))
            }
            .onBackpressureLatest()
            .observeOn(MAP_WORK_SCHEDULER)
            .switchMap { (bounds, buckets) ->
                Observable.just(LegacyMapViewUtils.bucketsInBounds(buckets, bounds))
            }
            .distinctUntilChanged()
            .onBackpressureLatest()
            .observeOn(MAP_PUBLISH_SCHEDULER)
            .whenNoAnimationInProgress()
            .subscribe(viewportBuckets)

        // Waits for a rendered map before converting buckets to listings. The map itself is not
        // used in the conversion.
        val viewportListingsSub = viewportBuckets.onBackpressureLatest()
            .flatMap { buckets -> renderedMap.take(1).map { Pair(buckets, it) } }
            .switchMap { (buckets, _) -> Observable.just(LegacyMappedListings.from(buckets)) }
            .subscribe(viewportListings)

        // Every new map pair clears the tooltip; clearListingsSub below also empties the listings
        // source.
        val clearTooltipSub = mapboxMap.map { it.first }
            .subscribe { clearTooltip(it) }

        val clearListingsSub = mapboxMap.map { it.second }
            .subscribe { source -> source.setGeoJson(FeatureCollection.fromFeatures(emptyList())) }

        // combineLatest with take(1) holds maps back until a fully rendered frame exists; after
        // that each new map/source pair reaches renderedMap. Because the frame relay replays, a
        // frame rendered before subscribing also counts. If a transition is running at that
        // moment, the map is dropped.
        val renderedMapSub = Observable.combineLatest(mapboxMap, fullyRenderedFrame.take(1)) { map, frame ->
            Pair(map, frame)
        }.map { it.first }
            .whenNoAnimationInProgress()
            .subscribe(renderedMap)

        // Each rendered map gets the initial zoom animation unless autofocus has already
        // completed.
        val initialZoomSub = renderedMap
            .map { it.first }
            .filter { !autofocusComplete }
            .subscribe { setInitialZoom(it) }

        // Reapplies the touch setting whenever either the flag or the map changes.
        val allowTouchSub = Observable.combineLatest(allowTouch, mapboxMapPrivate) { allow, map ->
            Pair(allow, map)
        }.subscribe { setAllowTouch(it) }

        // When autofocus had already finished, as after restoring state, the camera is reset once
        // for the first config and rendered map instead of being animated.
        if (autofocusComplete) {
            val autofocusSub = activeMapConfig.take(1)
                .flatMap { renderedMap.take(1) }
                .subscribe { resetCamera(it.first) }
            mapDataSub.add(autofocusSub)
        }

        // Registers everything so onDetachedFromWindow and the next subscribeToMapData can clear
        // it.
        mapDataDisposable.addAll(venueConfigDisposable, mapGeomDisposable)
        mapDataSub.addAll(
            mapConfigSub,
            listingBucketsSub,
            cameraPositionSub,
            viewportBucketsSub,
            viewportListingsSub,
            clearTooltipSub,
            clearListingsSub,
            initialZoomSub,
            allowTouchSub,
            renderedMapSub,
            zoneBucketsSub,
            sectionBucketsSub
        )
    }

    /**
     * Pairs each item with the latest fraction and keeps it only when that is -1. Items arriving
     * during a transition are dropped, not deferred.
     */
    fun <T> Observable<T>.whenNoAnimationInProgress(): Observable<T> {
        return onBackpressureLatest()
            .withLatestFrom(animatedFraction) { thing, fraction ->
                Pair(thing, fraction)
            }
            .filter { it.second == -1f }
            .map { it.first }
    }

    /**
     * Updates the relay; allowTouchSub applies it to the map once one exists.
     */
    fun setAllowTouch(allow: Boolean) {
        allowTouch.call(allow)
    }

    /**
     * Maps a config to a style URI. setMapConfig compares the result with the loaded style's URI
     * to decide whether to reload.
     */
    interface MapStyleSelectorDelegate {
        fun mapStyleFrom(config: MapConfig): String
    }
}
