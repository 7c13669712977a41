/*
 * A ConstraintLayout that inflates its own layout and shows a list of line items through an inner
 * SimpleEpoxyController, with a loading flag. Its model sets both props and then fills the list.
 */
package com.galrotro.legacy.checkout.view

import android.content.Context

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.sales.LineItem
import com.galrotro.legacy.checkout.view.databinding.ViewCheckoutAddOnLineItemsBinding

@ModelView
class CheckoutAddOnLineItemsView(
    context: Context
) : ConstraintLayout(context, null, 0) {

    val epoxyController = SimpleEpoxyController()
    val binding = layoutInflater().inflate(R.layout.view_checkout_add_on_line_items, this, true)
        .let(ViewCheckoutAddOnLineItemsBinding::bind)

    /**
     * Runs after the property initializers above, so binding and epoxyController already exist
     * here.
     */
    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = epoxyController.adapter
    }

    @set:ModelProp var isLoading: Boolean = false

    /**
     * Reading it before the model sets it throws.
     */
    @set:ModelProp lateinit var lineItems: List<LineItem>
}
