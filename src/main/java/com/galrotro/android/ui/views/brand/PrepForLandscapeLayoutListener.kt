/*
 * Waits for one layout pass of the view it is registered on, then hands off to a
 * PrepForLandscapeOffsetListener built from the app bar's total scroll range.
 */
package com.galrotro.android.ui.views.brand

import android.view.View
import android.view.View.OnLayoutChangeListener
import com.google.android.material.appbar.AppBarLayout

/**
 * Listen for layout and remove itself after onLayoutChange is received.
 */
class PrepForLandscapeLayoutListener(private val appBar: AppBarLayout, private val viewHeader: View, private val endElevation: Float) : OnLayoutChangeListener {

    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removing itself first keeps one offset listener per registration, since otherwise every
        // later layout would add another one.
        v.removeOnLayoutChangeListener(this)
        val layoutListener = PrepForLandscapeOffsetListener(appBar.totalScrollRange.toFloat(), viewHeader, endElevation)
        appBar.addOnOffsetChangedListener(layoutListener)
    }
}
