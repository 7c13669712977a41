/*
 * Posted work for the event screen: classId 0 collapses the app bar, and any other value sets the
 * listing filters panel to half the coordinator layout's width.
 */
package com.galrotro.android.ui.activities

import android.view.ViewGroup

class GAEventActivityRunnable(
    private val activity: GAEventActivity,
    private val classId: Byte,
) : Runnable {
    override fun run() {
        when (classId.toInt()) {
            0 -> {
                this.activity.binding.appBarLayout.setExpanded(false)
            }
            else -> {
                val layoutParams: ViewGroup.LayoutParams =
                    activity.contentBinding.listingFilters.layoutParams
                // Integer division rounds down, so a 1081-pixel coordinator gives 540.
                layoutParams.width = activity.binding.layoutCoordinator.width / 2
                // Assigning the params back makes the view lay itself out again with the new
                // width.
                activity.contentBinding.listingFilters.layoutParams = layoutParams
            }
        }
    }
}
