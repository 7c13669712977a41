/*
 * Renders one checkout add-on row as an Epoxy model view card, with the add-on, its current
 * selection and a last-row flag set as model props. Taps on the overlay above the check box and on
 * the card both pass the current selection to the listener, and do nothing while no listener is
 * set.
 */
package com.galrotro.legacy.checkout.view

import android.content.Context
import androidx.cardview.widget.CardView
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setDebounceOnClickListener
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.api.model.checkout.PurchaseProduct
import com.galrotro.legacy.checkout.presentation.AddOnSelection
import com.galrotro.legacy.checkout.view.databinding.ViewCheckoutAddOnItemBinding

@ModelView
class CheckoutAddOnItemView(context: Context) : CardView(context, null, 0) {
  /**
   * The context's view component must implement ViewComponent, or this cast throws while the view
   * is being built.
   */
  internal val imageLoader = (GalroTroDaggerUtils.getViewComponent(context, null) as ViewComponent).imageLoader()
  internal val binding = ViewCheckoutAddOnItemBinding.inflate(layoutInflater, this)
  internal val currencyFormatter = CurrencyFormatting.newDecimalCurrencyFormatter()

  /*
   * Public Properties
   */
  @ModelProp
  lateinit var addOn: PurchaseProduct.AddOn

  @ModelProp
  var addOnSelection: AddOnSelection? = null

  @ModelProp
  var isLast = false

  @CallbackProp
  var listener: Listener? = null

  interface Listener {
    fun onCheckBoxClicked(addOnSelection: AddOnSelection?)
    fun onFullItemClicked(addOnSelection: AddOnSelection?)
  }

  init {
    // Zero-dp elevation and radius draw the card flat with square corners, leaving the ripple as
    // the only touch feedback.
    foreground = DrawableUtil.getDefaultRipple(context, false)
    isClickable = true
    cardElevation = ViewUtils.dpToPx(0f, context)
    useCompatPadding = false
    radius = ViewUtils.dpToPx(0f, context)

    // The plain view laid over the check box receives its clicks
    binding.checkBoxDelegate.setOnClickListener {
      listener?.onCheckBoxClicked(addOnSelection)
    }

    // This whole-card listener is debounced, unlike the plain check box overlay listener.
    setDebounceOnClickListener {
      listener?.onFullItemClicked(addOnSelection)
    }
  }

  /**
   * A null selection counts as quantity 0, so null gives false, quantity 0 gives false and
   * quantity 2 gives true.
   */
  val isQuantityNonZero: Boolean get() = (addOnSelection?.quantity ?: 0) > 0

  interface ViewComponent {
    fun imageLoader(): SgImageLoader
  }

  data class PricingTextInfo(
    val formattedPricePerItem: String,
    val hasFees: Boolean,
    val label: String?,
    val quantity: Int?,
  )
}
