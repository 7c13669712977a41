/*
 * An Epoxy row view for one price type. It inflates its layout, makes the add and subtract buttons
 * report the row index to a listener, and gives both buttons a ripple in the theme's primary
 * colour. When its global layout listener runs, it checks whether the description wraps past the
 * configured line limit. If it does, it shows a "more" button that sends the price type's name and
 * description to the listener. If the description is not yet laid out, the check waits for the
 * description's next layout change.
 */
package com.galrotro.legacy.checkout.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.utilities.SetterDelegate
import com.galrotro.android.ui.utilities.drawableRes
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.integerRes
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.api.model.checkout.PurchaseProduct
import com.galrotro.legacy.checkout.view.databinding.ViewCheckoutPriceTypeBinding

@ModelView
class CheckoutPriceTypeBottomSheetRowItemView(
    context: Context
) : ConstraintLayout(context, null, 0) {

    /**
     * Read when "more" is clicked, not when the button is set up, so the click reports whichever
     * model is bound at that moment.
     */
    @set:ModelProp
    var viewModel by SetterDelegate<ViewModel>()

    /**
     * Read when add or subtract is clicked and passed to the listener unchanged.
     */
    @set:ModelProp
    var index by SetterDelegate<Int>()

    @set:CallbackProp
    var listener: Listener? = null

    val noDecimalCurrencyFormat = CurrencyFormatting.newNoDecimalCurrencyFormatter()

    private val rippleMask: Drawable? by drawableRes(R.drawable.checkout_price_type_button_ripple_mask)

    /**
     * Upper bound on the description's line count, asserted non-null wherever it is compared.
     */
    private val maxLinesForDescription by integerRes(R.integer.sg_price_type_description_max_lines)

    // Shows the "more" button once the description is laid out with more lines than allowed
    internal val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Unregisters itself first so the check runs once per registration rather than on
            // every later layout pass.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            // The line count is only trusted when the description has been laid out and has no
            // layout request pending.
            if (ViewCompat.isLaidOut(binding.description) && !binding.description.isLayoutRequested) {
                val layout = binding.description.layout
                // With a limit of 3, a description wrapping to 5 lines gives 5 > 3 and shows
                // "more". At exactly 3 lines nothing changes.
                if (layout != null && layout.lineCount > maxLinesForDescription!!) {
                    maxLinesExceeded = true
                    // The description is asserted non-null when the button is clicked.
                    binding.more.setOnClickListener {
                        listener?.apply {
                            onShowMoreDescriptionClicked(
                                viewModel.priceType.name,
                                viewModel.priceType.description!!
                            )
                        }
                    }
                    binding.more.visibility = View.VISIBLE
                }
            } else {
                // The description's layout is not ready yet, so the same overflow check runs again
                // after its next layout.
                binding.description.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removed at once so this one-shot check does not run on later layout
                            // changes.
                            v.removeOnLayoutChangeListener(this)
                            val layout = binding.description.layout
                            if (layout != null && layout.lineCount > maxLinesForDescription!!) {
                                maxLinesExceeded = true
                                binding.more.setOnClickListener {
                                    listener?.apply {
                                        onShowMoreDescriptionClicked(
                                            viewModel.priceType.name,
                                            viewModel.priceType.description!!
                                        )
                                    }
                                }
                                binding.more.visibility = View.VISIBLE
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Within this class it is only ever set to true, once overflow has been detected.
     */
    var maxLinesExceeded = false

    val binding: ViewCheckoutPriceTypeBinding =
        ViewCheckoutPriceTypeBinding.inflate(layoutInflater(), this)

    init {
        binding.add.setOnClickListener {
            listener?.onAddClicked(index)
        }
        binding.subtract.setOnClickListener {
            listener?.onSubtractClicked(index)
        }
        // Ripple with no content drawable, tinted with the theme's primary colour and shaped by
        // the mask.
        binding.add.foreground =
            RippleDrawable(getThemeColorCompat(R.attr.colorPrimary, context).let(ColorStateList::valueOf), null, rippleMask)
        binding.subtract.foreground =
            RippleDrawable(getThemeColorCompat(R.attr.colorPrimary, context).let(ColorStateList::valueOf), null, rippleMask)
    }

    override fun onDetachedFromWindow() {
        // Removes the global layout listener if it is still registered and has not fired, so it
        // cannot touch the binding after detach.
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onDetachedFromWindow()
    }

    companion object {
        interface Listener {
            fun onAddClicked(index: Int)
            fun onSubtractClicked(index: Int)
            fun onShowMoreDescriptionClicked(name: String, description: String)
        }

        /**
         * Bound through the viewModel prop. Its price type supplies the name and description
         * reported by the "more" callback.
         */
        data class ViewModel(
            val priceType: PurchaseProduct.PriceType,
            val enableAddButton: Boolean,
            val enableSubtractButton: Boolean
        )
    }
}
