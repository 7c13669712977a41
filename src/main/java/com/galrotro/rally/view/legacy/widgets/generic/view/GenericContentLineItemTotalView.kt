/*
 * Holds the total line of a line item list. The layout is the same shape as the normal line item
 * view, but a separate total layout is inflated into itself. It keeps the binding, a decimal
 * currency formatter and the LineItem data together.
 */
package com.galrotro.rally.view.legacy.widgets.generic.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.rally.view.R
import com.galrotro.rally.view.databinding.SgGenericContentLineItemTotalBinding

@ModelView
class GenericContentLineItemTotalView @JvmOverloads constructor(
    context: Context
) : ConstraintLayout(context, null, 0) {

    /**
     * Created once for each view instance at construction, so rebinding the view to new data
     * reuses the same formatter.
     */
    val currencyFormatter = CurrencyFormatting.newDecimalCurrencyFormatter()

    val binding = SgGenericContentLineItemTotalBinding.bind(
        layoutInflater().inflate(
            R.layout.sg_generic_content_line_item_total,
            this
        )
    )

    /**
     * Because this is lateinit, any read before a model sets it throws
     * UninitializedPropertyAccessException.
     */
    @set:ModelProp
    lateinit var data: GenericContent.Item.ItemLineItems.LineItem
}
