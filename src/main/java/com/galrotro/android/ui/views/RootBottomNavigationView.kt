/*
 * A bottom navigation bar that inflates five TextView tab items from a layout and switches the
 * host activity to another tab screen when a different item is clicked. The host must call
 * syncData with its screen, launch bundle and lifecycle before clicks can navigate. That call
 * registers the bar as a lifecycle observer, gives the current item a ripple and sets the
 * selection, possibly by first showing the previous tab as selected. A click on the already
 * selected item goes to an optional reselection listener instead, and onDestroy unregisters the
 * observer and drops that listener.
 */
package com.galrotro.android.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import com.galrotro.android.R
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dagger.subcomponents.ViewComponent
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository
import com.galrotro.android.navigation.BottomNavigationScreen
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.unwrapAsActivity
import com.galrotro.java.tracker.TsmDrawerClick
import javax.inject.Inject

class RootBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CoordinatorLayout(
    context, attrs, defStyleAttr
), DefaultLifecycleObserver {

    /**
     * Filled by injection in init, except in the layout editor, where these lateinit fields stay
     * unset.
     */
    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var crashReporter: CrashReporter

    @Inject
    lateinit var rxSchedulerFactory2: RxSchedulerFactory2

    @Inject
    lateinit var myTicketsRepository: MyTicketsRepository

    /**
     * Called when the user taps the item that is already selected; no tab switch happens in that
     * case.
     */
    fun interface NavigationItemReselectedListener {
        fun onNavigationItemReselected()
    }

    /**
     * Kept so that a later syncData or onDestroy removes this observer from the same owner it was
     * added to.
     */
    private var currentLifecycle: Lifecycle? = null

    private var navigationItemReselectedListener: NavigationItemReselectedListener? = null

    fun setNavigationItemReselectedListener(listener: NavigationItemReselectedListener?) {
        navigationItemReselectedListener = listener
    }

    /** The screen hosting this view, as passed to [syncData]. */
    private var currentScreen: BottomNavigationScreen? = null

    /** The screen whose item is currently shown as selected. */
    private var selection: BottomNavigationScreen? = null

    /**
     * Only the item whose id matches the new selection is marked selected and gets the selected
     * text style; every other item gets the plain style, so repeating a call with the same screen
     * changes nothing.
     */
    private fun setCurrentItem(newSelection: BottomNavigationScreen) {
        selection = newSelection
        itemViews.forEach { view ->
            view.isSelected = view.id == selection?.viewId
            view.setTextAppearance(
                if (view.isSelected) R.style.SgDesignSystem_ThemeOverlay_Typeface_NavBarBadge_Selected
                else R.style.SgDesignSystem_ThemeOverlay_Typeface_NavBarBadge
            )
        }
    }

    /**
     * Mutated so that tinting this instance does not change other users of the same resource; the
     * !! throws if the drawable cannot be loaded.
     */
    private val ticketsDrawable: Drawable by lazy {
        val ticketsSelector = AppCompatResources.getDrawable(context, R.drawable.sg_tickets_selector)
            ?.mutate()!!
        ticketsSelector.setBounds(0, 0, ticketsSelector.intrinsicWidth, ticketsSelector.intrinsicHeight)
        ticketsSelector.setTintList(ContextCompat.getColorStateList(context, R.color.bottom_navigation_icon_selector))
        ticketsSelector
    }

    /**
     * The five tab items, used to map a screen's viewId to its view.
     */
    private val itemViews: Set<TextView>

    init {
        if (!isInEditMode) {
            (GalroTroDaggerUtils.getViewComponent(context, null) as ViewComponent).inject(this)
        }

        // Each item is inflated as a child of this view, and a missing id fails immediately with
        // its resource name in the message.
        layoutInflater.inflate(R.layout.bottom_navigation, this)
        val itemHome = ViewBindings.findChildViewById<TextView>(this, R.id.item_home)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.item_home))
        val itemSearch = ViewBindings.findChildViewById<TextView>(this, R.id.item_search)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.item_search))
        val itemSettings = ViewBindings.findChildViewById<TextView>(this, R.id.item_settings)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.item_settings))
        val itemTickets = ViewBindings.findChildViewById<TextView>(this, R.id.item_tickets)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.item_tickets))
        val itemTracking = ViewBindings.findChildViewById<TextView>(this, R.id.item_tracking)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.item_tracking))

        itemViews = setOf(
            itemHome, itemSearch, itemTickets, itemTracking, itemSettings
        )

        // Only the tickets item gets its top icon set in code, using the tinted selector from
        // ticketsDrawable.
        itemTickets.setCompoundDrawablesWithIntrinsicBounds(null, ticketsDrawable, null, null)

        // All five items share one click handler, which tells them apart by view id.
        itemHome.setOnClickListener(::onClickItem)
        itemSearch.setOnClickListener(::onClickItem)
        itemTickets.setOnClickListener(::onClickItem)
        itemTracking.setOnClickListener(::onClickItem)
        itemSettings.setOnClickListener(::onClickItem)
    }

    fun onClickItem(clickedView: View) {
        // A view whose id matches no screen is ignored.
        val selectedScreen = BottomNavigationScreen.entries.find { it.viewId == clickedView.id } ?: return

        // Tapping the tab already shown only notifies the listener, with no tracking and no
        // navigation.
        if (selectedScreen == selection) {
            navigationItemReselectedListener?.onNavigationItemReselected()
            return
        }

        analytics.track(TsmDrawerClick(selectedScreen.tsmEnumDrawerDisplayValue))

        // syncData must have run first, because currentScreen is force-unwrapped, as is the
        // activity unwrapped from the context.
        BottomNavigationScreen.switchTab(
            context.unwrapAsActivity()!!,
            currentScreen!!,
            selectedScreen,
        )
    }

    /**
     * Clears references to the lifecycle and the listener once the host is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        currentLifecycle?.removeObserver(this)
        currentLifecycle = null

        navigationItemReselectedListener = null
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // On every layout where the bar has a nonzero height, the parent is asked to dispatch
        // window insets again.
        if (this.height > 0) {
            (this.parent as? ViewGroup)?.let {
                ViewCompat.requestApplyInsets(it)
            }
        }
    }

    fun syncData(
        currentScreen: BottomNavigationScreen, bundle: Bundle?, currentLifecycle: Lifecycle,
    ) {
        this.currentScreen = currentScreen

        // The screen the user came from, if it is one of the bottom navigation screens.
        val previousScreen = bundle?.getString("com.galrotro.android.extraKeys.PREVIOUS_ACTIVITY")?.let { previousActivity ->
            BottomNavigationScreen.entries.firstOrNull { it.clazz.simpleName == previousActivity }
        }

        // Moves the observer from any earlier lifecycle to the new one, so repeated calls leave it
        // registered only once.
        this.currentLifecycle?.removeObserver(this)
        this.currentLifecycle = currentLifecycle
        currentLifecycle.addObserver(this)

        // Set a custom ripple drawable on the current view.
        val currentView = itemViews.firstOrNull { it.id == currentScreen.viewId }!!
        // The ripple has no content and no mask, so it draws only the theme's highlight color.
        val rippleColor = getThemeColorCompat(R.attr.sgColorRippleHighlight, context)
        currentView.background = RippleDrawable(ColorStateList.valueOf(rippleColor), null, null)

        // If the user came from another tab's screen, keep that tab selected until the next
        // animation frame, then select the current screen with a simulated press on its item.
        if (previousScreen != null && previousScreen != currentScreen) {
            // For example, arriving on search from home leaves home highlighted with selection set
            // to home; on the next animation frame search is selected and a quick press and
            // release plays its ripple.
            val previousView = itemViews.firstOrNull { it.id == previousScreen.viewId }!!
            previousView.isSelected = true
            currentView.isSelected = false

            selection = previousScreen
            currentView.postOnAnimation {
                setCurrentItem(currentScreen)
                currentView.isPressed = true
                currentView.isPressed = false
            }
        } else if (selection != currentScreen) {
            setCurrentItem(currentScreen)
        }
    }
}
