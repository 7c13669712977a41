/*
 * Hosts a tracking screen whose tabs are shown by a TabbedTrackingFragment, kept under a fixed tag
 * so a recreated activity reuses the restored fragment instead of adding a second one. On a launch
 * with no search fragment present, the intent's URI is run through MATCHER to focus a tab and, for
 * the search paths, to lay a SearchFragmentWrapper over the hidden tab fragment on the back stack.
 * While the activity is started, each back-stack change reloads the tab fragment. Login clicks
 * from the fragment go through listener to the auth destination.
 */
package com.galrotro.android.ui.activities

import android.content.Intent
import android.content.UriMatcher
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.galrotro.android.R
import com.galrotro.android.constants.Constants
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.TabbedTrackingActivityComponent
import com.galrotro.android.di.application.createActivityComponent
import com.galrotro.android.search.view.SearchFragmentWrapper
import com.galrotro.android.ui.fragments.TabbedTrackingFragment
import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.di.host.activity.FeatureHostActivityHelper
import com.galrotro.domain.common.constraint.PageViewId
import com.galrotro.domain.view.extensions.uniquePageViewIdentifier
import com.galrotro.domain.view.util.CommonSavedStateProvider
import com.galrotro.java.tracker.TsmEnumEventUiOrigin
import com.galrotro.java.tracker.TsmEnumPerformerUiOrigin
import com.galrotro.java.tracker.TsmEnumVenueUiOrigin

class TabbedTrackingActivity : BaseFragmentActivity<Parcelable?, TabbedTrackingActivityComponent>(),
    FragmentManager.OnBackStackChangedListener {
    /**
     * Set only in setContentView; reading it earlier, for example from a back-stack callback,
     * throws because it is lateinit.
     */
    lateinit var tabbedTrackingFragment: TabbedTrackingFragment

    /**
     * The lambda builds the component from this activity; when it runs is up to
     * FeatureHostActivityHelper.
     */
    private val featureHostComponent: Any by FeatureHostActivityHelper.registerFeatureHostScope(this) {
        this@TabbedTrackingActivity.createActivityComponent()
    }

    val pageViewIdSavedStateProvider: CommonSavedStateProvider<PageViewId> = uniquePageViewIdentifier()

    /**
     * Attached to the fragment at the end of setContentView, including when a restored fragment is
     * found by tag, so it always points at the current activity.
     */
    val listener = object : TabbedTrackingFragment.Listener {
        override val activity get() = this@TabbedTrackingActivity

        override fun onLoginClicked() {
            navigator.navigate(AuthNavDestination.newInstance(AuthNavDestination.Origin.Tracking))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate; the same translucent color is used for
        // light and dark scrims, and the lambda returning false makes the auto navigation bar
        // style always take the light branch.
        val color = ContextCompat.getColor(this, R.color.sg_white_alpha_80)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(
                scrim = color,
                darkScrim = color,
            ),
            navigationBarStyle = SystemBarStyle.auto(
                lightScrim = color,
                darkScrim = color,
            ) { false },
        )
        super.onCreate(savedInstanceState)
    }

    /**
     * The state type is Parcelable?, so this screen starts with no state.
     */
    override fun createInitialState() = null

    /**
     * Plays the reverse of the entry slide in onBeforeCreateView: in from the left, out to the
     * right.
     */
    override fun finish() {
        super.finish()

        overridePendingTransition(
            R.anim.sg_animation_appears_from_left,
            R.anim.sg_animation_disappears_to_right,
        )
    }

    override fun generateComponent(appComponent: ActivityComponent): TabbedTrackingActivityComponent {
        return appComponent.newTabbedTrackingActivityComponent()
    }

    /**
     * CLEAR_TOP with SINGLE_TOP pops activities above an existing dashboard and reuses it,
     * delivering this intent to its onNewIntent.
     */
    override fun getUpNavigationActivityIntent(): Intent =
        Intent(this, TrackingDashboardActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }

    override fun injectSelf(component: TabbedTrackingActivityComponent) {
        component.inject(this)
    }

    /**
     * Fires on every push and pop, including when the search overlay is closed with back.
     */
    override fun onBackStackChanged() {
        tabbedTrackingFragment.reload()
    }

    override fun onBeforeCreateView(state: CreationState, savedInstanceState: Bundle?) {
        super.onBeforeCreateView(state, savedInstanceState)
        // Limited to the INITIAL state so the entry slide is not replayed in any other creation
        // state.
        if (state == CreationState.INITIAL) {
            // Animation between Fragments
            overridePendingTransition(R.anim.sg_animation_appears_from_right, R.anim.sg_animation_disappears_to_left)
        }
    }

    override fun setContentView() {
        setContentView(R.layout.activity_tabbed_tracking)

        // After recreation the fragment manager has already restored the tab fragment, so a new
        // one is created and added only when the tag is absent.
        tabbedTrackingFragment = supportFragmentManager
            .findFragmentByTag(FRAGMENT_TAG_TAB) as? TabbedTrackingFragment
            ?: TabbedTrackingFragment().also {
                setInitialFragment(it, FRAGMENT_TAG_TAB)
            }

        // if there is not an existing SearchFragment, check the deep link to see if we should show search
        if (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_SEARCH) == null) {
            // An intent without data leaves the tab choice to the fragment. Example: a URI on the
            // tracking authority with path performers/search matches 3, so a search overlay is
            // added with filter 2 and EnablePerformerTracking, then the performers tab is focused
            // beneath it.
            intent.data?.let { data ->
                when (MATCHER.match(data)) {
                    0 -> { // Events
                        tabbedTrackingFragment.focusEventsTab()
                    }
                    1 -> { // Events Search
                        // The overlay is committed first; the tab focus then happens on the
                        // fragment while it is hidden behind the search.
                        showAutocompleteFragment(arch2TrackingSearch(1, "EnableEventTracking"))
                        tabbedTrackingFragment.focusEventsTab()
                    }
                    2 -> { // Performers
                        tabbedTrackingFragment.focusPerformersTab()
                    }
                    3 -> { // Performers Search
                        showAutocompleteFragment(arch2TrackingSearch(2, "EnablePerformerTracking"))
                        tabbedTrackingFragment.focusPerformersTab()
                    }
                    4 -> { // Venues
                        tabbedTrackingFragment.focusVenuesTab()
                    }
                    5 -> { // Venues Search
                        showAutocompleteFragment(arch2TrackingSearch(3, "EnableVenueTracking"))
                        tabbedTrackingFragment.focusVenuesTab()
                    }
                    else -> { // Events
                        tabbedTrackingFragment.focusEventsTab()
                    }
                }
            }
        }

        tabbedTrackingFragment.listener = listener
    }

    /**
     * add keeps the tab fragment alive and hidden rather than replacing it; popping the back-stack
     * entry removes the search and shows the tab fragment again. The four animations are enter,
     * exit, pop enter and pop exit.
     */
    fun showAutocompleteFragment(searchWrapper: SearchFragmentWrapper) {
        (supportFragmentManager.beginTransaction())
            .setCustomAnimations(
                R.anim.sg_animation_appears_from_top,
                R.anim.sg_animation_disappears_to_bottom,
                R.anim.sg_animation_appears_from_bottom,
                R.anim.sg_animation_disappears_to_top,
            )
            .add(R.id.sg_fragment_container, searchWrapper, FRAGMENT_TAG_SEARCH)
            .hide(tabbedTrackingFragment)
            .addToBackStack(FRAGMENT_TAG_SEARCH)
            .commit()
    }

    override fun onStart() {
        super.onStart()
        // The listener is registered only between onStart and onStop, so back-stack changes while
        // stopped trigger no reload.
        supportFragmentManager.addOnBackStackChangedListener(this)
    }

    override fun onStop() {
        supportFragmentManager.removeOnBackStackChangedListener(this)

        super.onStop()
    }

    companion object {
        private const val FRAGMENT_TAG_TAB = "TabbedTrackingFragment"
        private const val FRAGMENT_TAG_SEARCH = "SearchFragment"

        @JvmStatic
        fun arch2TrackingSearch(filter: Int, trackingFlagToEnable: String): SearchFragmentWrapper {
            val fragment = SearchFragmentWrapper()
            fragment.arguments = bundleOf(
                "Filter" to filter,
                "EnablePreviousSearches" to false,
                "ShowBackButton" to true,
                "ApplyStatusBarInset" to true,
                "AutoFocus" to true,
                trackingFlagToEnable to true,
                "PerformerUiOrigin" to TsmEnumPerformerUiOrigin.TRACKING,
                "EventUiOrigin" to TsmEnumEventUiOrigin.TRACKING,
                "VenueUiOrigin" to TsmEnumVenueUiOrigin.TRACKING,
            )
            return fragment
        }

        @JvmField
        val MATCHER = UriMatcher(UriMatcher.NO_MATCH)

        /**
         * The codes 0 to 5 must stay in step with the when branches in setContentView.
         */
        init {
            MATCHER.addURI(Constants.GalroTroUris.TRACKING.authority, "events", 0)
            MATCHER.addURI(Constants.GalroTroUris.TRACKING.authority, "events/search", 1)
            MATCHER.addURI(Constants.GalroTroUris.TRACKING.authority, "performers", 2)
            MATCHER.addURI(Constants.GalroTroUris.TRACKING.authority, "performers/search", 3)
            MATCHER.addURI(Constants.GalroTroUris.TRACKING.authority, "venues", 4)
            MATCHER.addURI(Constants.GalroTroUris.TRACKING.authority, "venues/search", 5)
        }
    }
}
