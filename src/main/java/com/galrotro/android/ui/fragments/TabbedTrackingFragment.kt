/*
 * Hosts three tracking pages (events, performers, venues) in a tabbed pager, under a toolbar with
 * a back arrow, plus an add button for logged-in users that opens the search for the current tab.
 * The selected page is kept in the parcelable State so it survives recreation. A tab asked for
 * before the view exists waits in focusedPage and is applied once the view is built.
 * TrackingAdapter hands each page instance back to this fragment and attaches a listener, which
 * reload() and the add button's visibility rely on.
 */
package com.galrotro.android.ui.fragments

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.galrotro.android.R
import com.galrotro.android.auth.AuthControllerImpl
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.ReviewPromptSurface
import com.galrotro.android.dagger.injectors.TabbedTrackingFragmentInjector
import com.galrotro.android.databinding.FragmentTabbedTrackingBinding
import com.galrotro.android.rx.binder.RxBinder2.StateCallbackIdHolder
import com.galrotro.android.ui.activities.TabbedTrackingActivity
import com.galrotro.android.ui.utilities.DrawableUtil

class TabbedTrackingFragment :
    TopFragment<TabbedTrackingFragment.State, TabbedTrackingFragmentInjector>(),
    ReviewPromptSurface {

    /**
     * Read on clicks and by the venues page's login callback; as a lateinit it throws if it is
     * used before being set.
     */
    lateinit var listener: Listener

    /**
     * Created in onCreateCustomView; focusTab checks isInitialized before touching it.
     */
    lateinit var binding: FragmentTabbedTrackingBinding

    // Set by TabbedTrackingFragment_ViewBinding.
    @JvmField
    var viewStatusBar: View? = null

    @JvmField
    var fab: android.support.design.widget.FloatingActionButton? = null

    @JvmField
    var omniSearchView: com.galrotro.android.ui.views.omnisearch.OmniSearchView? = null

    @JvmField
    var tabLayout: android.support.design.widget.TabLayout? = null

    @JvmField
    var trackingPager: android.support.v4.view.ViewPager? = null

    /**
     * Cast to AuthControllerImpl in onCreateCustomView, so any other implementation throws
     * ClassCastException there.
     */
    lateinit var authController: AuthController

    /**
     * Set by TrackingAdapter.instantiateItem; stays null until the adapter creates or restores
     * that page.
     */
    private var tabbedEventsFragment: TabbedEventsFragment? = null
    private var tabbedPerformersFragment: TabbedPerformersFragment? = null
    private var tabbedVenuesFragment: TabbedVenuesFragment? = null

    /**
     * Whether the current page wants the add button shown; pages set it as they scroll, and the
     * fab follows it while the view exists.
     */
    val isAddShownByPage = MutableLiveData(true)

    /** A tab asked for before the view exists; onCreateCustomView opens it. */
    private var focusedPage: Int? = null

    interface Listener {
        val activity: TabbedTrackingActivity

        fun onLoginClicked()
    }

    /** The tracking tabs in page order; [containerId] is the id of the view hosting the page. */
    enum class TrackingPage(val containerId: Int) {
        /**
         * Declaration order matches the adapter positions: 0 events, 1 performers, 2 venues.
         */
        EVENTS(R.id.tracking_page_events),
        PERFORMERS(R.id.tracking_page_performers),
        VENUES(R.id.tracking_page_venues),
    }

    /**
     * Index 0 is the events page in TrackingAdapter, 1 performers and 2 venues.
     */
    fun focusEventsTab() = focusTab(0)

    fun focusPerformersTab() = focusTab(1)

    fun focusVenuesTab() = focusTab(2)

    /**
     * With a view, the pager moves at once; otherwise the index is stored. For example,
     * focusVenuesTab() before the view exists sets focusedPage to 2, and the pager then opens on
     * venues instead of the saved page.
     */
    private fun focusTab(page: Int) {
        if (::binding.isInitialized && view != null) {
            binding.trackingPager.currentItem = page
        } else {
            focusedPage = page
        }
    }

    /** Reloads the pages that have a view, as the host does on each back stack change. */
    fun reload() {
        // The view check skips a page whose fragment exists but has no view.
        tabbedEventsFragment?.takeIf { it.view != null }?.loadEvents()
        tabbedPerformersFragment?.takeIf { it.view != null }?.loadPerformers()
        tabbedVenuesFragment?.takeIf { it.view != null }?.loadVenues()
    }

    /** The performers page's empty state opens the performer search, as the fab does on that tab. */
    fun onDiscoverPerformersClicked() {
        // Uses the same search code and key as the add button's performers branch.
        listener.activity.showAutocompleteFragment(
            TabbedTrackingActivity.arch2TrackingSearch(2, "EnablePerformerTracking")
        )
    }

    // region period=overriding

    override fun onCreateCustomView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The view is not attached here; the fragment manager adds the returned root.
        binding = FragmentTabbedTrackingBinding.inflate(inflater, parent, false)

        // keep the app bar below the status bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.appBarLayout) { view, insets ->
            view.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            // Returning the insets unconsumed lets later views still receive them.
            insets
        }

        // keep the fab above the navigation bar
        val fabBottomMargin = (binding.fab.layoutParams as CoordinatorLayout.LayoutParams).bottomMargin
        ViewCompat.setOnApplyWindowInsetsListener(binding.fab) { view, insets ->
            view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = fabBottomMargin + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            }
            insets
        }

        // toolbar
        val toolbar = binding.toolbar
        toolbar.setNavigationOnClickListener { onNavigationClick() }
        toolbar.navigationContentDescription = toolbar.resources.getString(R.string.sg_back)
        toolbar.navigationIcon = DrawableUtil.getBackArrowDrawable(toolbar.context)

        // tab setup
        val trackingPager = binding.trackingPager
        trackingPager.adapter = TrackingAdapter(childFragmentManager)
        // A pending focus request wins over the saved page; clearing it afterwards lets a later
        // recreation fall back to the saved page.
        trackingPager.currentItem = focusedPage ?: fragmentState.currentPage
        focusedPage = null
        // With three pages, a limit of 2 keeps both neighbours of any page alive, so all three
        // pages stay created.
        trackingPager.offscreenPageLimit = 2

        val tabLayout = binding.tabLayout
        // Tab labels come from TrackingAdapter.getPageTitle.
        tabLayout.setupWithViewPager(binding.trackingPager)
        tabLayout.tabMode = TabLayout.MODE_FIXED
        tabLayout.tabGravity = TabLayout.GRAVITY_FILL

        // Login is checked only when the view is built; a login after that shows the button only
        // on the next view creation.
        if ((authController as AuthControllerImpl).isLoggedIn) {
            binding.fab.visibility = View.VISIBLE
            binding.fab.setOnClickListener {
                // The selected tab picks the search code (1, 2 or 3) and its key. TabLayout
                // reports -1 when no tab is selected, and the else branch then falls back to the
                // events search.
                when (binding.tabLayout.selectedTabPosition) {
                    0 -> listener.activity.showAutocompleteFragment(
                        TabbedTrackingActivity.arch2TrackingSearch(
                            1,
                            "EnableEventTracking"
                        )
                    )
                    1 -> listener.activity.showAutocompleteFragment(
                        TabbedTrackingActivity.arch2TrackingSearch(
                            2,
                            "EnablePerformerTracking"
                        )
                    )
                    2 -> listener.activity.showAutocompleteFragment(
                        TabbedTrackingActivity.arch2TrackingSearch(
                            3,
                            "EnableVenueTracking"
                        )
                    )
                    else -> listener.activity.showAutocompleteFragment(
                        TabbedTrackingActivity.arch2TrackingSearch(
                            1,
                            "EnableEventTracking"
                        )
                    )
                }
            }
            // This listener hides the button while pages scroll and records the selected page.
            binding.trackingPager.addOnPageChangeListener(onPageChangeListener)
            // Bound to the view's lifecycle, so updates stop when the view is destroyed.
            isAddShownByPage.observe(viewLifecycleOwner) { shown ->
                if (shown) binding.fab.show() else binding.fab.hide()
            }
        } else {
            binding.fab.visibility = View.GONE
            // Without the add button, only the page tracking is kept; this listener records the
            // selected page but does not toggle the button.
            binding.trackingPager.removeOnPageChangeListener(onPageChangeListener)
            binding.trackingPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    fragmentState.currentPage = position
                }
            })
        }

        return binding.root
    }

    /**
     * A new fragment starts on the events page with a fresh callback holder.
     */
    override fun createInitialState() =
        State(
            currentPage = 0,
            accessTokenUpdatesCallbackHolder = StateCallbackIdHolder()
        )

    override fun injectSelf(component: TabbedTrackingFragmentInjector) {
        component.inject(this)
    }

    // endregion

    // region period=interacting

    private val tabbedEventsFragmentListener = object : TabbedEventsFragment.TabbedEventsFragmentListener {
        // The events and performers pages only get a reference to this host; the venues listener
        // below also controls the add button and login.
        override val trackingFragment get() = this@TabbedTrackingFragment
    }
    private val tabbedPerformersFragmentListener = object : TabbedPerformersFragment.TabbedPerformersFragmentListener {
        override val trackingFragment get() = this@TabbedTrackingFragment
    }
    private val tabbedVenuesFragmentListener = object : TabbedVenuesFragment.TabbedVenuesListener {
        override fun showAdd() {
            // setValue must run on the main thread; the observer registered in onCreateCustomView
            // then shows or hides the button.
            isAddShownByPage.value = true
        }

        override fun hideAdd() {
            isAddShownByPage.value = false
        }

        // Forwards to the host listener, which must already be set.
        override fun onLoginClicked() = listener.onLoginClicked()
    }

    private val onPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {

        // The button shows when the pager is idle and hides while a drag or settle is in progress,
        // whatever isAddShownByPage holds.
        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                binding.fab.show()
            } else {
                binding.fab.hide()
            }
        }

        override fun onPageSelected(position: Int) {
            // Stored in fragmentState, which onCreateCustomView reads back when no focus request
            // is pending.
            fragmentState.currentPage = position
        }
    }

    // endregion

    // region period=Internal

    private inner class TrackingAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        /**
         * Has to agree with the three positions handled in getItem, getPageTitle and
         * instantiateItem.
         */
        override fun getCount() = 3

        /**
         * Called only when the child fragment manager has no fragment for this position yet;
         * restored pages skip it and arrive through instantiateItem.
         */
        override fun getItem(position: Int): Fragment = when (position) {
            1 -> TabbedPerformersFragment()
            2 -> TabbedVenuesFragment()
            else -> TabbedEventsFragment()
        }

        override fun getPageTitle(position: Int) = when (position) {
            0 -> getString(R.string.nav_title_my_events)
            1 -> getString(R.string.nav_title_my_performers)
            2 -> getString(R.string.nav_title_my_venues)
            else -> getString(R.string.nav_title_my_events)
        }

        /**
         * The base class returns either the existing fragment or a new one from getItem. The
         * fields and listeners are re-set on each call, so after recreation they point at the
         * restored page fragments. Each cast relies on getItem's position mapping.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position)
            return when (position) {
                0 -> (fragment as TabbedEventsFragment).apply {
                    this@TabbedTrackingFragment.tabbedEventsFragment = this
                    listener = tabbedEventsFragmentListener
                }
                1 -> (fragment as TabbedPerformersFragment).apply {
                    this@TabbedTrackingFragment.tabbedPerformersFragment = this
                    listener = tabbedPerformersFragmentListener
                }
                2 -> (fragment as TabbedVenuesFragment).apply {
                    this@TabbedTrackingFragment.tabbedVenuesFragment = this
                    listener = tabbedVenuesFragmentListener
                }
                else -> (fragment as TabbedEventsFragment).apply {
                    this@TabbedTrackingFragment.tabbedEventsFragment = this
                    listener = tabbedEventsFragmentListener
                }
            }
        }
    }

    // endregion

    // region period=Model

    data class State(
        var currentPage: Int,
        val accessTokenUpdatesCallbackHolder: StateCallbackIdHolder
    ) : Parcelable {

        /**
         * Zero means no special objects, such as file descriptors, are in the parcel.
         */
        override fun describeContents() = 0

        /**
         * Writes the page and then the holder; createFromParcel has to read them in this same
         * order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(currentPage)
            dest.writeParcelable(accessTokenUpdatesCallbackHolder, flags)
        }

        class Creator : Parcelable.Creator<State> {
            override fun createFromParcel(source: Parcel): State {
                return State(
                    currentPage = source.readInt(),
                    accessTokenUpdatesCallbackHolder = source.readParcelable(State::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<State?> = kotlin.arrayOfNulls(size)
        }

        companion object {
            @JvmField val CREATOR = Creator()
        }
    }

    // endregion
}
