/*
 * Shows the add-payment-method button as an Epoxy model view and forwards each tap to the Listener
 * that the generated model supplies.
 */
package com.galrotro.android.payment.application.selection.epoxy

import android.content.Context
import android.widget.FrameLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.payment.application.R
import com.galrotro.android.payment.application.databinding.SgViewPaymentSelectionAddButtonBinding
import com.galrotro.android.ui.utilities.layoutInflater

@ModelView
class AddPaymentMethodView(context: Context) : FrameLayout(context, null, 0) {

    interface Listener {
        fun onAddPaymentMethodClicked()
    }

    /**
     * Epoxy sets this as a callback prop and may clear it to null when the view is unbound, and
     * taps then do nothing.
     */
    var listener: Listener? = null
        @CallbackProp set

    val binding: SgViewPaymentSelectionAddButtonBinding

    init {
        layoutInflater().inflate(R.layout.sg_view_payment_selection_add_button, this)
        // Inflating into this first makes the view the binding's root, so bind finds the button
        // among its children.
        binding = SgViewPaymentSelectionAddButtonBinding.bind(this)

        binding.addPaymentMethodButton.setOnClickListener { listener?.onAddPaymentMethodClicked() }
    }
}
