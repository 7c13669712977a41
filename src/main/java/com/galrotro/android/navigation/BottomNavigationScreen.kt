/*
 * Ties each bottom-navigation entry to a tracking display value, a menu item id, an icon and the
 * activity class it opens. fromTab turns a navigation-contract Tab into the matching entry, and
 * switchTab launches the target entry's activity, passing along which screen was left. The icon id
 * is a plain constructor parameter, not a property, so it cannot be read from an entry.
 */
package com.galrotro.android.navigation

import android.app.Activity
import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import com.galrotro.android.R
import com.galrotro.android.dayofevent.DayOfEventActivity
import com.galrotro.android.ui.activities.DiscoveryActivity
import com.galrotro.android.ui.activities.SearchActivity
import com.galrotro.android.ui.activities.SettingsActivity
import com.galrotro.android.ui.activities.TrackingDashboardActivity
import com.galrotro.contract.navigation.destination.TabbedNavDestination.Tab
import com.galrotro.java.tracker.TsmEnumDrawerDisplayValue

enum class BottomNavigationScreen(
    val tsmEnumDrawerDisplayValue: TsmEnumDrawerDisplayValue,
    @IdRes val viewId: Int,
    @DrawableRes iconId: Int,
    val clazz: Class<*>,
) {
    DISCOVERY(
        tsmEnumDrawerDisplayValue = TsmEnumDrawerDisplayValue.BROWSE,
        viewId = R.id.item_home,
        iconId = R.drawable.app_bottom_nav_discover_ic,
        clazz = DiscoveryActivity::class.java,
    ),
    SEARCH(
        tsmEnumDrawerDisplayValue = TsmEnumDrawerDisplayValue.SEARCH,
        viewId = R.id.item_search,
        iconId = R.drawable.app_bottom_nav_search_ic,
        clazz = SearchActivity::class.java,
    ),
    MY_TICKETS(
        tsmEnumDrawerDisplayValue = TsmEnumDrawerDisplayValue.MY_TICKETS,
        viewId = R.id.item_tickets,
        iconId = R.drawable.app_bottom_nav_tickets_ic,
        clazz = DayOfEventActivity::class.java,
    ),
    TRACKING(
        tsmEnumDrawerDisplayValue = TsmEnumDrawerDisplayValue.TRACKING,
        viewId = R.id.item_tracking,
        iconId = R.drawable.app_bottom_nav_tracks_ic,
        clazz = TrackingDashboardActivity::class.java,
    ),
    SETTINGS(
        tsmEnumDrawerDisplayValue = TsmEnumDrawerDisplayValue.SETTINGS,
        viewId = R.id.item_settings,
        iconId = R.drawable.app_bottom_nav_user_ic,
        clazz = SettingsActivity::class.java,
    ),
    ;

    companion object {
        /**
         * Maps one to one by name; the when has no else, so a Tab value without a branch here
         * stops the build.
         */
        fun fromTab(tab: Tab): BottomNavigationScreen {
            return when (tab) {
                Tab.DISCOVERY -> DISCOVERY
                Tab.SEARCH -> SEARCH
                Tab.MY_TICKETS -> MY_TICKETS
                Tab.TRACKING -> TRACKING
                Tab.SETTINGS -> SETTINGS
            }
        }

        /**
         * Leaves the tab [screen] for the tab [fallbackScreen], bringing its activity to the front.
         * The left tab's activity name travels as the previous activity, from which the bottom bar
         * animates the selection over to the new tab.
         */
        fun switchTab(activity: Activity, screen: BottomNavigationScreen, fallbackScreen: BottomNavigationScreen) {
            val intent = Intent(activity, fallbackScreen.clazz).apply {
                // REORDER_TO_FRONT brings an existing instance of the target activity forward
                // instead of stacking a new one, and NO_ANIMATION drops the opening transition.
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                // The extra holds the simple class name, for example "SearchActivity" when leaving
                // SEARCH, not the enum name.
                putExtra("com.galrotro.android.extraKeys.PREVIOUS_ACTIVITY", screen.clazz.simpleName)
            }
            activity.startActivity(intent)
            // Passing 0 for both the enter and exit animation, right after startActivity, keeps
            // the switch free of any transition.
            activity.overridePendingTransition(0, 0)
        }
    }
}
