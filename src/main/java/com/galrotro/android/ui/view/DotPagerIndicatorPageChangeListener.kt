/*
 * Passes only page-selection events from a ViewPager to the dot indicator; scroll events are
 * ignored.
 */
package com.galrotro.android.ui.view

import androidx.viewpager.widget.ViewPager

internal class DotPagerIndicatorPageChangeListener(private val indicator: DotPagerIndicatorView) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    /**
     * Moves the highlighted dot to the newly selected page.
     */
    override fun onPageSelected(position: Int) {
        indicator.syncSelectedPosition(position)
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
