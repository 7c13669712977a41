package com.galrotro.android.ui.fragments

import com.galrotro.android.ui.views.RootBottomNavigationView
import kotlinx.coroutines.launch

/**
 * Scrolls the dashboard back to the top when its navigation item is reselected.
 */
internal fun TrackingDashboardFragment.navigationItemReselectedListener() =
    object : RootBottomNavigationView.NavigationItemReselectedListener {
            override fun onNavigationItemReselected() {
                // Skipped when no composition scope has been stored; otherwise the animated scroll
                // runs in that scope.
                composeCoroutineScope?.launch {
                    listState.animateScrollToItem(0, 0)
                }
            }
        }
