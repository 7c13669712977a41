/*
 * Keeps the dot indicator matched to the adapter's data, syncing current item and count on each
 * change, or hiding it.
 */
package com.galrotro.android.ui.view

import android.database.DataSetObserver
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

internal class DotPagerIndicatorAdapterObserver(private val indicator: DotPagerIndicatorView, private val viewPager: ViewPager, private val adapter: PagerAdapter) : DataSetObserver() {
    override fun onChanged() {
        if (adapter.count > 1) {
            indicator.syncTotalItemCountAndSelection(viewPager.currentItem, adapter.count)
        } else {
            // With zero or one page, the indicator is set to GONE instead of being synced.
            indicator.visibility = View.GONE
        }
    }
}
