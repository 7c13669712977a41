/*
 * Item decoration that passes the given spacing, with a second argument of 0, to
 * InsetSpacingItemDecoration and decides which item views count as inset.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderCardView
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusMultipleParentView
import com.galrotro.android.ui.adapter.recycler.decoration.InsetSpacingItemDecoration

class `EventTicketsFragmentOnViewCreated4_1`(
    spacing: Int,
) : InsetSpacingItemDecoration(spacing, 0) {
    override fun isInset(
        view: View,
        parent: RecyclerView,
    ): Boolean {
        // Only order-status parent views and header card views are inset; every other view type
        // returns false.
        return view is OrderStatusMultipleParentView || view is OrderStatusHeaderCardView
    }
}
