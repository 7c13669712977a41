/*
 * Runs layout work on a VenueFragment's events list, chosen by classId. Branch 0 sets the grid
 * column count from the list's measured width. Any other classId attaches the adapter, top-focus
 * keeping and the load-more listener on the first run only, then invalidates item decorations
 * every time.
 */
package com.galrotro.android.ui.fragments

import com.galrotro.android.ui.utilities.KotlinRecyclerViewUtils
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.utilities.maintainTopFocusIfNotScrolled
import kotlin.math.floor

internal class VenueFragmentLayoutRunnable(
    private val fragment: VenueFragment,
    private val classId: Int
) : Runnable {
    override fun run() {
        when (classId) {
            0 -> {
                fragment.run {
                    val width = binding.eventsListView.measuredWidth
                    // Allows one column per full 300dp, with a minimum of one. For example, at
                    // 600px per 300dp, a 1300px width gives floor(2.17) = 2 columns, and a 500px
                    // width gives floor(0.83) = 0, raised to 1.
                    val columns = floor(width / dpToPx(300F, binding.eventsListView.context)).toInt().coerceAtLeast(1)

                    layoutManager.spanCount = columns
                    // The layout manager and the controller get the same count, so span sizes
                    // match the grid.
                    listController.setSpanCount(columns)
                }
            }
            else -> {
                fragment.run {
                    // The adapter and its listeners are attached only once
                    if (binding.eventsListView.adapter == null) {
                        binding.eventsListView.adapter = listController.adapter

                        binding.eventsListView.maintainTopFocusIfNotScrolled()

                        // The listener's action is VenueFragmentAction classId 4, which loads more
                        // only while allEventsState's ordinal is 0 or 3.
                        KotlinRecyclerViewUtils.attachLoadMoreListener(
                            binding.eventsListView,
                            5,
                            VenueFragmentAction(
                                fragment = fragment,
                                classId = 4
                            )
                        )
                    }

                    binding.eventsListView.invalidateItemDecorations()
                }
            }
        }
    }
}
