/*
 * Holds the bottom button row of an add-on checkout step, whose add button reports clicks through
 * Listener. isLoading and itemsSelected are only stored here. The Epoxy model's handlePostBind
 * reads them after bind to set the progress indicator, button label, tint and clickability.
 */
package com.galrotro.legacy.checkout.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.legacy.checkout.view.databinding.ViewCheckoutAddOnBottomButtonsBinding

@ModelView
class CheckoutAddOnBottomButtonsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: ViewCheckoutAddOnBottomButtonsBinding = ViewCheckoutAddOnBottomButtonsBinding.bind(layoutInflater().inflate(R.layout.view_checkout_add_on_bottom_buttons, this))

    @set:ModelProp
    var itemsSelected: Int = 0

    @set:ModelProp
    var isLoading: Boolean = false

    @set:CallbackProp
    var listener: Listener? = null

    init {
        // Clicks go to whatever listener is current, so when unbind clears it, a recycled view no
        // longer calls the old one.
        binding.add.setOnClickListener {
        listener?.onDialogContinueSkipClicked()
    }
    }

    interface Listener {
        fun onDialogContinueSkipClicked()
    }
}
