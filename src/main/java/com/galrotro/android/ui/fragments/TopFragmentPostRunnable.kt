/*
 * Runs one of several deferred actions on target, picked by classId, and target must have the
 * matching type or the cast throws. Branch 0 navigates back from a TopFragment, 1 moves the
 * location picker's content to its no-results state, 2 focuses a view in the billing address form,
 * and the others recompute a grid's span count from the laid-out width of its list.
 */
package com.galrotro.android.ui.fragments

import com.galrotro.android.R
import com.galrotro.android.payment.view.BillingAddressView
import com.galrotro.android.ui.activities.BaseFragmentActivity
import com.galrotro.android.utilities.ResourcesHelperImpl

class TopFragmentPostRunnable(val classId: Byte, val target: Any) : Runnable
{

    override fun run()
    {
        when (classId)
        {
            // TopFragment lambda #1
            0.toByte() -> (target as TopFragment<*, *>).apply {
                // This is checked at run time, because the fragment may have paused or detached
                // after posting. navigable is null after onDetach.
                if (isResumed) {
                    val backNavigable = navigable
                    if (backNavigable != null) {
                        (backNavigable as BaseFragmentActivity<*, *>).navigateBack()
                    }
                }
            }
            // LocationPickerFragment lambda #1
            1.toByte() -> (target as LocationPickerFragment).binding.content.transitionTo(
                LocationPickerFragment.CONTENT_STATE_ID_NO_RESULTS
            )
            // BillingAddressView lambda #1
            2.toByte() -> (target as BillingAddressView).focusAppropriateView()
            // TabbedEventsFragment lambda #1
            3.toByte() -> with(target as TabbedEventsFragment) {
                val columnWidth = resources.getDimensionPixelSize(R.dimen.event_card_column_min_width)
                // Span count is the width divided by the minimum column width, rounded down and
                // never below 1. For example, 1000 px over 300 px gives 3, and a zero width gives
                // 1.
                layoutManager.spanCount = (binding.recyclerTabbedEvents.width / columnWidth).coerceAtLeast(1)
            }
            // TabbedPerformersFragment lambda #1
            else -> with(target as TabbedPerformersFragment) {
                val columnWidth = (resourcesHelper as ResourcesHelperImpl).context.resources
                    .getDimensionPixelSize(R.dimen.tabbed_performers_grid_item_min_edge_length).toFloat()
                // The float division is truncated by toInt, so 700 / 320f = 2.1875 gives 2
                // columns.
                layoutManager.spanCount = (binding.performers.width / columnWidth).toInt().coerceAtLeast(1)
            }
        }
    }
}
