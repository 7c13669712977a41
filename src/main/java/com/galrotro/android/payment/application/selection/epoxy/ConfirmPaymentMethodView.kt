/*
 * Shows the confirm-payment button as an Epoxy model view. Taps go to the Listener supplied by the
 * model, and the generated model assigns the enablement, title and background props when it binds.
 */
package com.galrotro.android.payment.application.selection.epoxy

import android.content.Context
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.payment.application.R
import com.galrotro.android.payment.application.databinding.SgViewPaymentSelectionConfirmButtonBinding
import com.galrotro.android.ui.utilities.layoutInflater

@ModelView
class ConfirmPaymentMethodView(context: Context) : FrameLayout(context, null, 0) {

    interface Listener {
        fun onConfirmPaymentMethodClicked()
    }

    var listener: Listener? = null
        @CallbackProp set

    var confirmationEnabled: Boolean = false
        @ModelProp set

    var titleRes: Int = 0
        @ModelProp set

    /**
     * The annotation marks this as a color resource id, not a resolved color int.
     */
    @ColorRes
    var backgroundRes = R.color.sg_primary
        @ModelProp set

    val binding: SgViewPaymentSelectionConfirmButtonBinding

    init {
        layoutInflater().inflate(R.layout.sg_view_payment_selection_confirm_button, this)
        binding = SgViewPaymentSelectionConfirmButtonBinding.bind(this)

        // The listener is read when the tap happens rather than captured here, so a later prop
        // change applies without rebinding the click handler.
        binding.confirmPaymentMethodButton.setOnClickListener {
            listener?.onConfirmPaymentMethodClicked()
        }
    }
}
