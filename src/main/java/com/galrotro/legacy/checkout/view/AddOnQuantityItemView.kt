/*
 * A list row that inflates a quantity button and reports taps through an optional listener. A tap
 * on a row not marked as selected sends that row's quantity, and a tap on a selected row sends an
 * unselect instead. The model class sets the properties, and the click handler reads them when the
 * tap fires, so it always acts on the latest bound values.
 */
package com.galrotro.legacy.checkout.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setDebounceAndDelayedWhileViewAttachedOnClickListener
import com.galrotro.legacy.checkout.view.databinding.ViewCheckoutAddOnQuantityItemBinding

@ModelView
class AddOnQuantityItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @ModelProp
    var quantity: Int = 0

    @ModelProp
    var isLast: Boolean = false

    @ModelProp
    var alreadySelected: Boolean = false

    @CallbackProp
    var listener: Listener? = null

    val binding: ViewCheckoutAddOnQuantityItemBinding

    init {
        binding = ViewCheckoutAddOnQuantityItemBinding.bind(layoutInflater().inflate(R.layout.view_checkout_add_on_quantity_item, this))
        binding.apply {
            quantityText.setDebounceAndDelayedWhileViewAttachedOnClickListener(null, null) {
                // This flag is read inside the handler rather than when the handler is registered,
                // so a rebind that flips it changes which callback the next tap runs; with no
                // listener set, a tap does nothing.
                if (!alreadySelected) {
                    listener?.onItemSelected(quantity)
                } else {
                    listener?.onItemUnselected()
                }
            }
        }
    }

    interface Listener {

        fun onItemSelected(quantity: Int)
        fun onItemUnselected()
    }
}
