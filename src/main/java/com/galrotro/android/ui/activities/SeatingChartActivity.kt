/*
 * Shows a venue's seating chart as an edge-to-edge map with no listings or markers. The
 * VenueConfig extra from the launching intent is read once, on first use. It then feeds the
 * dependency graph built in generateComponent, the analytics event sent in onStart, and the map
 * and title set up in setContentView. The injected dispatcher and map data controller are read
 * inside the composable, so injection has to be done before setContentView runs. The map stays
 * invisible until its first frame has fully rendered, then fades in.
 */
package com.galrotro.android.ui.activities

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import com.galrotro.android.R
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.modules.SeatingChartActivityModule
import com.galrotro.android.dagger.subcomponents.SeatingChartActivityComponent
import com.galrotro.android.maps.core.MapDataController
import com.galrotro.android.maps.core.SeatsGeometryResponse
import com.galrotro.android.maps.view.ListingMarkers
import com.galrotro.android.maps.view.MapType
import com.galrotro.android.maps.view.GalroTroMap
import com.galrotro.android.maps.view.rememberGalroTroMapState
import com.galrotro.coroutines.core.ParallelComputationDispatcher
import com.galrotro.domain.common.model.maps.MapGeometryResponse
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.java.tracker.TsmVenueMapShow
import javax.inject.Inject
import kotlinx.collections.immutable.persistentMapOf

public class SeatingChartActivity : BaseFragmentActivity<Parcelable?, SeatingChartActivityComponent>() {

    /**
     * Read lazily, so the intent is only parsed when generateComponent, onStart or setContentView
     * first asks for it. A missing extra throws IllegalStateException at that point rather than
     * when the activity is constructed.
     */
    private val venueConfig: VenueConfig by lazy {
        // API 33 added the class-typed getParcelableExtra while older releases only have the
        // untyped form, so the branch picks whichever the running OS supports.
        val venueConfigExtra = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("com.galrotro.android.extraKeys.VENUE_CONFIG", VenueConfig::class.java)
        } else {
            intent.getParcelableExtra<VenueConfig>("com.galrotro.android.extraKeys.VENUE_CONFIG")
        }

        venueConfigExtra ?: throw IllegalStateException("VenueConfig extra is required in SeatingChartActivity")
    }

    /**
     * Hands the config to the module so objects injected into this activity are built for this
     * venue, which makes this a place where venueConfig may first be read.
     */
    override fun generateComponent(component: ActivityComponent): SeatingChartActivityComponent {
        return component
                .seatingChartActivityComponent()
                .create(SeatingChartActivityModule(venueConfig))
    }

    override fun injectSelf(target: SeatingChartActivityComponent) {
        target.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both bars are transparent with the light style. This runs before super.onCreate so the
        // window is already edge-to-edge when content is attached.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
        )
        super.onCreate(savedInstanceState)
    }

    /**
     * No restorable state: everything this screen needs comes from the intent.
     */
    override fun createInitialState(): Parcelable? = null

    override fun onStart() {
        super.onStart()
        // The show event is sent on every start, so coming back to the screen logs it again; a
        // missing venue id is sent as -1.
        val venueId = intent.getLongExtra("com.galrotro.android.extraKeys.VENUE_ID", -1L)
        analytics.track(
            TsmVenueMapShow(venueId).apply {
                map_config_id = venueConfig.id
            }
        )
    }

    @Inject public lateinit var computationDispatcher: ParallelComputationDispatcher
    @Inject public lateinit var mapDataController: MapDataController

    override fun setContentView() {
        // Captured once outside setContent; when the config has no map config, the composable
        // draws nothing at all.
        val mapConfig = venueConfig.mapConfig

        val composeView = SgComposeView(this@SeatingChartActivity).apply {
            setContent {
                // Starts as null until the controller emits a style, which keeps the map out of
                // composition until then.
                val mapStyle = mapDataController.mapStyle().collectAsState(null).value

                if (mapConfig != null && mapStyle != null) {
                    // The window draws behind the navigation bar, so its height goes to the map as
                    // bottom padding to keep map content clear of it.
                    val bottomInset = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                    val paddingValues = PaddingValues(bottom = bottomInset)

                    val mapState = rememberGalroTroMapState()

                    // Remembered so the loaded flag survives recomposition; it flips only once,
                    // after the awaited frame.
                    val isMapLoaded = remember { mutableStateOf(false) }
                    // Keep the map hidden until its first frame is fully rendered
                    LaunchedEffect(mapState) {
                        // Keyed on mapState, so a new state instance restarts the wait for its own
                        // first rendered frame.
                        mapState.fullyRenderedFrame.await()
                        isMapLoaded.value = true
                    }

                    // Animates from 0 to 1 once isMapLoaded turns true, fading the whole Box in
                    // through its graphics layer.
                    val alpha by animateFloatAsState(targetValue = if (isMapLoaded.value) 1f else 0f, label = "mapAlpha")
                    Box(
                        modifier = Modifier.graphicsLayer { this.alpha = alpha },
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Gets the collected style value and otherwise empty inputs: no listings,
                        // no markers, empty geometry, no areas and no selection. The seats
                        // geometry is remembered so the same empty instance is passed on every
                        // recomposition.
                        GalroTroMap(
                            state = mapState,
                            contentPadding = paddingValues,
                            mapContentPadding = paddingValues,
                            listingMarkerContent = {},
                            areaPlacedPriceMarkerContent = {},
                            mapboxPublicKey = mapStyle,
                            mapType = MapType.LegacyMap,
                            markers = ListingMarkers.None,
                            logMapEventsToSignals = false,
                            mapGeometry = MapGeometryResponse(),
                            listingLookup = persistentMapOf(),
                            seatsGeometry = remember { SeatsGeometryResponse() },
                            dispatcher = computationDispatcher,
                            listings = emptyList(),
                            extraMarkerData = null,
                            priceMarkerIconProvider = null,
                            perspectiveCameraConfig = null,
                            usePerspectiveCamera = false,
                            availableAreas = null,
                            selectedAreaId = null,
                        )
                    }
                }
            }
        }

        setContentView(composeView)

        // Fills the title format string with the venue name from the config.
        setTitle(getResources().getString(R.string.venue_name_seating_chart_fmt, venueConfig.venueName))
    }
}
