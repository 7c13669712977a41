/*
 * Makes the scrolling content lay out against the settings screen's collapsing app bar only,
 * accepting an AppBarLayout dependency just when its id equals activity.binding.collapsingAppBar.
 */
package com.galrotro.android.ui.activities

import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout

class SettingsActivityScrollBehavior(
    private val activity: SettingsActivity
) : AppBarLayout.ScrollingViewBehavior() {
    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: View,
        dependency: View,
    ): Boolean = dependency is AppBarLayout && dependency.id == activity.binding.collapsingAppBar.id
}
