/*
 * Renders one payment option row as an Epoxy model view. Tapping the row or its radio button
 * reports the option's id. An overflow button opens a popup menu whose edit and delete items
 * report the payment method or the id. Every callback goes through the Listener set on the model
 * and reads paymentOption when the tap happens, so paymentOption must be bound before any tap, or
 * the lateinit read throws.
 */
package com.galrotro.android.payment.application.selection.epoxy

import android.content.Context
import android.graphics.PorterDuff
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.payment.application.R
import com.galrotro.android.payment.application.databinding.SgViewPaymentSelectionOptionBinding
import com.galrotro.android.payment.application.selection.PaymentSelectionViewModel
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.api.model.checkout.PaymentMethod
import java.util.Calendar

@Suppress("MagicNumber")
@ModelView
class PaymentOptionView(context: Context) : ConstraintLayout(context, null, 0) {

    interface Listener {
        fun onPaymentOptionClicked(id: String)
        fun onPaymentOptionEditClicked(paymentMethod: PaymentMethod)
        fun onPaymentOptionDeleteClicked(id: String)
    }

    var listener: Listener? = null
        @CallbackProp set

    lateinit var paymentOption: PaymentSelectionViewModel.State.PaymentOption
        @ModelProp set

    /**
     * This is lazy because binding is only assigned later in init. The menu is first built on an
     * overflow tap, then inflated once and reused across rebinds.
     */
    private val popupMenu: PopupMenu by lazy {
        PopupMenu(context, binding.moreOptions).apply {
            SupportMenuInflater(context).inflate(R.menu.sg_payment_method_options_menu, menu)

            setOnMenuItemClickListener {
                // Returning true marks edit or delete as handled, and any other item id returns
                // false so the menu treats it as unhandled.
                when (it.itemId) {
                    R.id.action_edit -> listener?.onPaymentOptionEditClicked(paymentOption.paymentMethod)
                    R.id.action_delete -> listener?.onPaymentOptionDeleteClicked(paymentOption.id)
                    else -> return@setOnMenuItemClickListener false
                }
                true
            }
        }
    }

    val binding: SgViewPaymentSelectionOptionBinding

    val calendar: Calendar = Calendar.getInstance()

    init {
        inflate(context, R.layout.sg_view_payment_selection_option, this)
        binding = SgViewPaymentSelectionOptionBinding.bind(this)

        background = DrawableUtil.getDefaultRipple(context, false)

        // Tint the overflow icon with the app's theme color attribute
        binding.moreOptions.setColorFilter(binding.moreOptions.getThemeColorCompat(2130969734), PorterDuff.Mode.SRC_IN)
        binding.moreOptions.setOnClickListener {
            popupMenu.show()
        }

        binding.radioButton.setOnClickListener {
            listener?.onPaymentOptionClicked(paymentOption.id)
        }
        // The row and its radio button report the same id, so a tap on either one selects this
        // option.
        setOnClickListener {
            listener?.onPaymentOptionClicked(paymentOption.id)
        }
    }
}
