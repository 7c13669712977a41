/*
 * A ConstraintLayout row that inflates the ticket sale line item layout into itself and holds a
 * currency formatter and the line item to show. It fills nothing in by itself: the Epoxy model
 * sets data and then writes the texts through binding.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.ticketsale.databinding.SgTicketSaleLineItemBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.api.model.sales.MarketplaceLineItem

@ModelView
class TicketSaleLineItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding =
        SgTicketSaleLineItemBinding.bind(layoutInflater().inflate(R.layout.sg_ticket_sale_line_item, this, false).also(::addView))

    val currencyFormatter = CurrencyFormatting.newCurrencyFormatter()

    /**
     * Set by the model's bind. Reading it before that throws UninitializedPropertyAccessException.
     */
    @set:ModelProp
    lateinit var data: MarketplaceLineItem
}
