/*
 * Hosts a vertical nested list of line items: construction inflates the layout and wires the
 * recycler to a SimpleEpoxyController's adapter, so setting models on epoxyController redraws the
 * list.
 */
package com.galrotro.android.checkout.addons.bottomsheet.epoxy

import android.content.Context

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.R
import com.galrotro.android.dayofevent.eventtickets.view.NoTouchRecyclerView
import com.galrotro.android.ui.util.CustomViewUtil
import com.galrotro.api.model.checkout.LineItem

class CheckoutAddOnLineItemsView(context: Context) : ConstraintLayout(context, null, 0) {

    val epoxyController = SimpleEpoxyController()

    /**
     * Must be assigned before it is read; the list model's bind sets it before post-bind renders
     * it.
     */
    lateinit var lineItems: List<LineItem>

    var isLoading: Boolean = false

    init {
        CustomViewUtil.initializeCustomView(this, R.layout.view_checkout_add_on_line_items)
        findViewById<NoTouchRecyclerView>(R.id.line_items_recycler)!!.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = epoxyController.adapter
        }
    }
}
