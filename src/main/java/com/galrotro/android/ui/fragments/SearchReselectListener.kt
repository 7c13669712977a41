/*
 * When the fragment's navigation item is reselected, smoothly scrolls the results list to the top
 * and shows the keyboard on the search field. _binding must be non-null.
 */
package com.galrotro.android.ui.fragments

import com.galrotro.android.ui.recyclerview.TopSmoothScroller
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.views.RootBottomNavigationView

class SearchReselectListener(private val fragment: SearchFragment) : RootBottomNavigationView.NavigationItemReselectedListener {
    override fun onNavigationItemReselected() {
        fragment.recyclerViewLayoutManager.startSmoothScroll(TopSmoothScroller(fragment.requireContext()))
        KeyboardUtils.showKeyboard(fragment._binding!!.editSearch)
    }
}
