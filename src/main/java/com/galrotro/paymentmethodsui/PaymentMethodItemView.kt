/*
 * A payment method row that Epoxy builds. Model props supply the method and its flags, and taps on
 * the row, its radio button or the overflow menu reach the optional Listener with the current
 * paymentMethod. The constructor injects dependencies, inflates the layout, binds it and then
 * wires the popup menu, and each step needs the one before it. paymentMethod must be set before
 * any tap, because every callback reads it and a lateinit read before assignment throws.
 */
package com.galrotro.paymentmethodsui

import android.content.Context
import android.view.MenuItem
import android.widget.PopupMenu

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.CheatSheet
import com.galrotro.android.utilities.datetime.CreditCardDates
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.paymentmethodsui.databinding.ViewPaymentMethodBinding

import javax.inject.Inject

@Suppress("LateinitUsage")
@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
public class PaymentMethodItemView(
  context: Context,
) : ConstraintLayout(context, null, 0) {
  @set:ModelProp
  public var isChecked: Boolean = false

  @set:ModelProp
  public var isRecoupment: Boolean = false

  @set:ModelProp
  public var showLoading: Boolean = false

  @set:ModelProp
  public var showSelection: Boolean = false

  @set:ModelProp
  public lateinit var paymentMethod: PaymentMethod

  @set:CallbackProp
  public var listener: Listener? = null

  @Inject
  internal lateinit var creditCardDates: CreditCardDates

  internal val binding: ViewPaymentMethodBinding
  private val popupMenu: PopupMenu
  internal val menuItemEdit: MenuItem
  internal val menuItemMakeDefault: MenuItem

  public interface Injector {
    public fun inject(paymentMethodItemView: PaymentMethodItemView)
  }

  init {
    // Skipped in the layout editor, so creditCardDates stays unset there.
    if (!isInEditMode) {
      (GalroTroDaggerUtils.getViewComponent(context, null) as Injector).inject(this)
    }

    background = DrawableUtil.getDefaultRipple(context, false)

    setOnClickListener {
      listener?.onClick(paymentMethod)
    }

    // Inflates into this view itself, which is what lets the bind below find the child views.
    layoutInflater().inflate(R.layout.view_payment_method, this)

    binding = ViewPaymentMethodBinding.bind(this)

    CheatSheet.setup(binding.imageDefault)

    popupMenu = PopupMenu(context, binding.imageMore)
    popupMenu.menuInflater.inflate(R.menu.view_payment_method, popupMenu.menu)
    // Returns true for the three known items to mark the click as handled, and false for anything
    // else.
    popupMenu.setOnMenuItemClickListener { item ->
      when (item.itemId) {
        R.id.action_edit -> {
          listener?.onClickEdit(paymentMethod)
          true
        }
        R.id.action_delete -> {
          listener?.onClickDelete(paymentMethod)
          true
        }
        R.id.action_make_default -> {
          listener?.onClickMakeDefault(paymentMethod)
          true
        }
        else -> false
      }
    }

    // Looked up after the menu inflate above, since only then do these items exist.
    menuItemEdit = popupMenu.menu.findItem(R.id.action_edit)
    menuItemMakeDefault = popupMenu.menu.findItem(R.id.action_make_default)

    // Lets a drag from the overflow icon open the menu and pick an item in one gesture.
    binding.imageMore.setOnTouchListener(popupMenu.dragToOpenListener)

    // The radio button is clickable and would take the tap itself, so it gets its own listener
    // that forwards to the same row callback.
    binding.radioSelection.setOnClickListener { listener?.onClick(paymentMethod) }
    binding.radioSelection.compoundDrawablePadding = 0

    binding.imageMore.setOnClickListener {
      popupMenu.show()
    }
  }

  public interface Listener {
    public fun onClick(paymentMethod: PaymentMethod)

    public fun onClickEdit(paymentMethod: PaymentMethod)

    public fun onClickDelete(paymentMethod: PaymentMethod)

    public fun onClickMakeDefault(paymentMethod: PaymentMethod)
  }
}
