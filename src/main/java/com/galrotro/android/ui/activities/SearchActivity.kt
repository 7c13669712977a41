/*
 * Hosts the search screen. The activity reads three analytics origin values from intent extras
 * into a parcelable State and passes them as arguments to a single search fragment wrapper. It
 * also wires up the bottom navigation bar. It applies edge-to-edge styling before the base class's
 * onCreate and tracks a search-focus event each time the page is shown. It binds a navigation
 * queue from the feature host component only between onResume and onPause. Reselecting the search
 * tab bumps a tick on the inner fragment to request focus.
 */
package com.galrotro.android.ui.activities

import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.commitNow
import com.galrotro.android.R
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.SearchActivityComponent
import com.galrotro.android.di.activity.GalroTroActivityGraph
import com.galrotro.android.di.application.createActivityComponent
import com.galrotro.android.navigation.BottomNavigationScreen
import com.galrotro.android.search.view.SearchFragment
import com.galrotro.android.search.view.SearchFragmentWrapper
import com.galrotro.android.tracker.PageName
import com.galrotro.android.tracker.withPageIdentifiers
import com.galrotro.android.ui.views.RootBottomNavigationView
import com.galrotro.di.host.activity.FeatureHostActivityHelper
import com.galrotro.domain.common.constraint.PageViewId
import com.galrotro.domain.view.extensions.observeShownEventsForAnalytics
import com.galrotro.domain.view.extensions.uniquePageViewIdentifier
import com.galrotro.java.tracker.TsmEnumEventUiOrigin
import com.galrotro.java.tracker.TsmEnumPerformerUiOrigin
import com.galrotro.java.tracker.TsmEnumVenueUiOrigin
import com.galrotro.java.tracker.TsmSearchFocus
import kotlinx.parcelize.Parcelize

class SearchActivity : BaseFragmentActivity<SearchActivity.State, SearchActivityComponent>() {

    /**
     * One identifier per page view, attached to every event sent through analyticsWithPage.
     */
    private val pageViewId: PageViewId by uniquePageViewIdentifier()

    /**
     * Built lazily, so analytics is first read on the first track call rather than at
     * construction.
     */
    private val analyticsWithPage by lazy {
        analytics.withPageIdentifiers(pageViewId.value, PageName.SEARCH)
    }

    private val featureHostComponent: GalroTroActivityGraph by FeatureHostActivityHelper.registerFeatureHostScope(this) {
        createActivityComponent()
    }

    override fun onCreate() {
        // Every shown event tracks a TsmSearchFocus tagged with this page view and
        // PageName.SEARCH.
        observeShownEventsForAnalytics {
            analyticsWithPage.track(TsmSearchFocus())
        }
    }

    override fun createInitialState(): State {
        // Each origin is matched against serializedName. An absent extra or a value matching no
        // entry's serializedName yields NAV_BAR_SEARCH.
        val stringPerformerUiOrigin = intent.getStringExtra("com.galrotro.android.extraKeys.TSM_PERFORMER_UI_ORIGIN")
        val performerUiOrigin =
            TsmEnumPerformerUiOrigin.values().firstOrNull { it.serializedName == stringPerformerUiOrigin }
                ?: TsmEnumPerformerUiOrigin.NAV_BAR_SEARCH

        val stringEventUiOrigin = intent.getStringExtra("com.galrotro.android.extraKeys.TSM_EVENT_UI_ORIGIN")
        val eventUiOrigin =
            TsmEnumEventUiOrigin.values().firstOrNull { it.serializedName == stringEventUiOrigin }
                ?: TsmEnumEventUiOrigin.NAV_BAR_SEARCH

        val stringVenueUiOrigin = intent.getStringExtra("com.galrotro.android.extraKeys.TSM_VENUE_UI_ORIGIN")
        val venueUiOrigin =
            TsmEnumVenueUiOrigin.values().firstOrNull { it.serializedName == stringVenueUiOrigin }
                ?: TsmEnumVenueUiOrigin.NAV_BAR_SEARCH

        return State(
            tsmEnumPerformerUiOrigin = performerUiOrigin,
            tsmEnumEventUiOrigin = eventUiOrigin,
            tsmEnumVenueUiOrigin = venueUiOrigin,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The same scrim colour is used for light and dark bars.
        val scrimColor = ContextCompat.getColor(this, R.color.sg_white_alpha_80)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(
                scrim = scrimColor,
                darkScrim = scrimColor,
            ),
            navigationBarStyle = SystemBarStyle.auto(scrimColor, scrimColor) { false },
        )

        // Edge-to-edge is configured before super.onCreate, which runs the base class's setup.
        super.onCreate(savedInstanceState)
    }

    override fun generateComponent(parent: ActivityComponent): SearchActivityComponent {
        return parent.newSearchActivityComponent()
    }

    override fun injectSelf(target: SearchActivityComponent) {
        target.inject(this)
    }

    override fun onPause() {
        val legacyActivityNavigationQueue = featureHostComponent.legacyActivityNavigationQueue
        // Throws IllegalStateException off the main thread, before the dependency is cleared.
        check(Looper.getMainLooper().thread == Thread.currentThread()) {
            "Consumers must bind/unbind on the main UI thread."
        }
        // Unbinds this activity so the queue does not hold it while paused. This pairs with bind
        // in onResume.
        legacyActivityNavigationQueue.dependency = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        featureHostComponent.legacyActivityNavigationQueue.bind(this)
    }

    override fun setContentView() {
        setContentView(R.layout.activity_search)

        // Adds the fragment only when none with TAG exists, so after recreation the restored
        // fragment is reused instead of a second being stacked.
        if (supportFragmentManager.findFragmentByTag(TAG) == null) {
            val state = state

            // commitNow runs the transaction synchronously. With allowStateLoss false, it throws
            // if state was already saved.
            supportFragmentManager.commitNow(allowStateLoss = false) {
                // The origins are passed under fixed keys; SearchFragmentWrapper receives this
                // bundle as its arguments.
                val arguments = bundleOf(
                    "PerformerUiOrigin" to state.tsmEnumPerformerUiOrigin,
                    "EventUiOrigin" to state.tsmEnumEventUiOrigin,
                    "VenueUiOrigin" to state.tsmEnumVenueUiOrigin,
                )

                replace(
                    R.id.sg_fragment_container,
                    SearchFragmentWrapper::class.java,
                    arguments,
                    TAG
                )
            }
        }

        // Throws if activity_search has no view with this id.
        val bottomNavigationView = findViewById<RootBottomNavigationView>(R.id.bottom_navigation)!!
        bottomNavigationView.syncData(
            currentScreen = BottomNavigationScreen.SEARCH,
            bundle = intent.extras,
            currentLifecycle = lifecycle,
        )
        bottomNavigationView.setNavigationItemReselectedListener(object : RootBottomNavigationView.NavigationItemReselectedListener {
            override fun onNavigationItemReselected() {
                val searchFragmentWrapper = supportFragmentManager.findFragmentByTag(TAG) as? SearchFragmentWrapper

                // Looked up in the wrapper's child fragment manager by container id. The result is
                // null when the wrapper or its child is absent.
                val searchFragment =
                    searchFragmentWrapper?.childFragmentManager?.findFragmentById(R.id.sg_fragment_container) as SearchFragment?

                // Request focus
                if (searchFragment != null) {
                    // Incrementing the tick changes its value on every reselection, so repeated
                    // reselections each register as a new request.
                    searchFragment.focusRequestTick.intValue++
                }
            }
        })
    }

    companion object {
        /**
         * Used both to add the fragment and to find it again.
         */
        private const val TAG = "SearchFragment"
    }

    /**
     * Parcelable, so the three origins can be written to a Bundle.
     */
    @Parcelize
    data class State(
        val tsmEnumPerformerUiOrigin: TsmEnumPerformerUiOrigin,
        val tsmEnumEventUiOrigin: TsmEnumEventUiOrigin,
        val tsmEnumVenueUiOrigin: TsmEnumVenueUiOrigin,
    ) : Parcelable
}
