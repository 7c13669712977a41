/*
 * Horizontal row view for one checkout line item. It inflates its layout on creation and only
 * holds the item and the side padding, leaving text, colors and padding to the model's post-bind
 * step.
 */
package com.galrotro.android.checkout.lineitems

import android.content.Context
import android.widget.LinearLayout
import com.galrotro.android.R
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.util.CustomViewUtil
import com.galrotro.android.utilities.CurrencyUtil
import com.galrotro.api.model.checkout.LineItem
import java.text.NumberFormat

internal class CheckoutLineItemView(
    context: Context
) : LinearLayout(context, null, 0) {

    companion object {
        @JvmField
        val CURRENCY_FORMAT: NumberFormat = CurrencyUtil.getInstance().decimalCurrencyFormat
    }

    init {
        CustomViewUtil.initializeCustomView(this, R.layout.view_checkout_line_item)
        orientation = HORIZONTAL
    }

    /**
     * Reading this before a bind assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var data: LineItem

    // Stored in dp, read back in px
    var paddingLeftRight = 0
        get() = field.dpToPx(context)
}
