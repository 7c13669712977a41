/*
 * Reselecting the bottom navigation item animates the list back to its first item, using the
 * stored Compose scope. Nothing happens if the scope or the list state is still unset.
 */
package com.galrotro.android.ui.fragments

import com.galrotro.android.ui.views.RootBottomNavigationView
import kotlinx.coroutines.launch

class DiscoveryFragmentSetUpViewsNavigationListener(private val fragment: DiscoveryFragment) : RootBottomNavigationView.NavigationItemReselectedListener {
  override fun onNavigationItemReselected(): Unit {
    fragment.composeCoroutineScope?.launch { fragment.lazyListState?.animateScrollToItem(index = 0) }
  }
}
