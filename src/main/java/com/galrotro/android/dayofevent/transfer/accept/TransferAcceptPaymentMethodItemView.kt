/*
 * Renders one payment method row as an Epoxy model view, inflating its layout into itself and
 * wiring clicks to a Listener. Epoxy sets the model properties and the listener. Taps on the row
 * or its radio button report onClick, while the overflow image opens a popup menu whose items
 * report edit, make-default or delete. Every callback passes the current paymentMethod, so that
 * lateinit property must be set before any click arrives, or the access throws.
 */
package com.galrotro.android.dayofevent.transfer.accept

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import android.widget.PopupMenu

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.PopupMenuCompat

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.transfer.accept.databinding.SgTransferAcceptPaymentMethodViewBinding
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.api.model.checkout.PaymentMethod

import java.util.Calendar

import kotlin.jvm.JvmOverloads

@ModelView
class TransferAcceptPaymentMethodItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    @set:ModelProp
    lateinit var paymentMethod: PaymentMethod

    @set:ModelProp
    var isRecoupment = false

    @set:ModelProp
    var showLoading = false

    @set:ModelProp
    var showSelection = false

    @set:ModelProp
    var isChecked = false

    /**
     * Null until Epoxy binds a callback; every handler uses a safe call, so clicks are dropped
     * while it is null.
     */
    @set:CallbackProp
    var listener: Listener? = null

    internal val binding: SgTransferAcceptPaymentMethodViewBinding
    internal val calendar = Calendar.getInstance()
    private val popupMenu: PopupMenu
    internal val menuItemEdit: MenuItem
    internal val menuItemMakeDefault: MenuItem

    interface Listener {
        fun onClick(paymentMethod: PaymentMethod)
        fun onClickMakeDefault(paymentMethod: PaymentMethod)
        fun onClickEdit(paymentMethod: PaymentMethod)
        fun onClickDelete(paymentMethod: PaymentMethod)
    }

    init {
        layoutInflater().inflate(R.layout.sg_transfer_accept_payment_method_view, this)
        binding = SgTransferAcceptPaymentMethodViewBinding.bind(this)

        // setup popup menu
        popupMenu = PopupMenu(context, binding.imageMore)
        popupMenu.menuInflater.inflate(2131623960, popupMenu.menu)
        // Any item that is neither edit nor set-as-default is reported as delete, and the lambda
        // returns true to mark the click handled.
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.sg_menu_edit -> listener?.onClickEdit(paymentMethod)
                R.id.sg_menu_set_as_default -> listener?.onClickMakeDefault(paymentMethod)
                else -> listener?.onClickDelete(paymentMethod)
            }
            true
        }

        // Both lookups run after the menu is inflated, so they find the items from that inflated
        // menu.
        menuItemEdit = popupMenu.menu.findItem(R.id.sg_menu_edit)
        menuItemMakeDefault = popupMenu.menu.findItem(R.id.sg_menu_set_as_default)

        // allow opening the menu by dragging from its anchor
        binding.imageMore.setOnTouchListener(PopupMenuCompat.getDragToOpenListener(popupMenu))

        // click listeners
        binding.radioSelection.setOnClickListener {
            this.listener?.onClick(paymentMethod)
        }
        binding.imageMore.setOnClickListener {
            popupMenu.show()
        }

        background = DrawableUtil.getDefaultRipple(context, false)
        // The whole row reports the same onClick as the radio button, so tapping either gives the
        // listener identical calls.
        setOnClickListener {
            listener?.onClick(paymentMethod)
        }
    }
}
