/*
 * A full-width, wrap-height row for one ordinary entry in a list of line items. It inflates its
 * layout into itself when constructed and keeps a US-dollar formatter, and the entry arrives
 * through the data setter.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.generic.content.view.databinding.SgGenericContentLineItemNormalBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.content.GenericContent

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class GenericContentLineItemNormalView(
    context: Context
) : ConstraintLayout(context, null, 0) {

    val binding = SgGenericContentLineItemNormalBinding.inflate(layoutInflater(), this)
    /**
     * Each view creates its own formatter, which always uses US dollars and always shows cents.
     */
    val currencyFormatter = CurrencyFormatting.newCurrencyFormatter(CurrencyCode.USD, showCents = true)

    @set:ModelProp
    lateinit var data: GenericContent.Item.ItemLineItems.LineItem

}
