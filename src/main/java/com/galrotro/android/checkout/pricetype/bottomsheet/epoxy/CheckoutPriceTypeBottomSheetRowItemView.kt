/*
 * Shows one price type row in a checkout bottom sheet: name, per-each price, quantity, optional
 * description and add and subtract buttons. Callers set viewModel and index, then call onChanged
 * to copy the data into the inflated views. Button clicks report the stored index through
 * listener. For a description, a one-shot global layout listener waits for layout and counts the
 * description's lines against an integer resource, showing "more" when the count is exceeded. That
 * listener is removed when the description goes away or the view detaches.
 */
package com.galrotro.android.checkout.pricetype.bottomsheet.epoxy

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.galrotro.android.R
import com.galrotro.android.ui.utilities.drawableRes
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.android.ui.utilities.getAdaptiveRippleDrawableWithColorInt
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.integerRes
import com.galrotro.android.ui.view.ForegroundImageView
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.utilities.CurrencyUtil
import com.galrotro.android.utilities.SetterDelegate
import com.galrotro.api.model.checkout.PurchaseProduct
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

class CheckoutPriceTypeBottomSheetRowItemView(context: Context) :
    ConstraintLayout(context, null, 0) {

    private val title by findViewLazy<GalroTroTextView>(R.id.title)
    private val subTitle by findViewLazy<GalroTroTextView>(R.id.sub_title)
    private val quantity by findViewLazy<GalroTroTextView>(R.id.quantity)
    internal val description by findViewLazy<GalroTroTextView>(R.id.description)
    internal val more by findViewLazy<GalroTroTextView>(R.id.more)
    private val add by findViewLazy<ForegroundImageView>(R.id.add)
    private val subtract by findViewLazy<ForegroundImageView>(R.id.subtract)

    private val rippleMask by drawableRes(R.drawable.ic_add_subtract_shape)
    /**
     * Read with a non-null assertion in the line check, so the resource must resolve.
     */
    internal val maxLinesForDescription by integerRes(R.integer.sg_price_type_description_max_lines)

    /**
     * Set to true only by the layout-time line check, and cleared on each bind.
     */
    var maxLinesExceeded: Boolean = false

    var listener: Listener? = null

    init {
        inflate(context, R.layout.view_checkout_price_type, this)

        // The index is read when the click happens, so the last bound index is reported.
        add.setOnClickListener { listener?.onAddClicked(index) }
        subtract.setOnClickListener { listener?.onSubtractClicked(index) }

        add.foreground = getAdaptiveRippleDrawableWithColorInt(
            ContextCompat.getColor(context, R.color.sg_ripple_highlight),
            rippleMask
        )

        subtract.foreground = getAdaptiveRippleDrawableWithColorInt(
            ContextCompat.getColor(context, R.color.sg_ripple_highlight),
            rippleMask
        )
    }

    /**
     * Must be set before onChanged, and is read again when "more" is clicked.
     */
    var viewModel: ViewModel by SetterDelegate()

    var index: Int by SetterDelegate()

    fun onChanged() {
        val priceType = viewModel.priceType

        title.text = priceType.name

        // Price is formatted with the currency formatter's no-decimal format inside the per-each
        // string.
        subTitle.text = context.getString(
            R.string.sg_price_type_per_each,
            CurrencyUtil.getInstance().noDecimalCurrencyFormat.format(priceType.price)
        )

        quantity.text = priceType.quantity.toString()

        description.setTextOrGoneIfEmpty(priceType.description)

        if (priceType.description.isNotNullOrEmpty()) {
            description.visibility = View.VISIBLE

            // The flag and "more" are reset so that each bound description is measured afresh.
            maxLinesExceeded = false
            more.visibility = View.GONE
            if (!maxLinesExceeded) {
                viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
            }
        } else {
            // Dropping a pending measurement keeps a row rebound without a description from later
            // showing "more".
            viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)

            description.visibility = View.GONE
            more.visibility = View.GONE
        }

        subtract.isEnabled = viewModel.enableSubtractButton
        add.isEnabled = viewModel.enableAddButton
    }

    // Once the description is laid out, shows the "more" button if it runs past the max line count
    private val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // A global layout callback fires on every layout pass, so it unregisters itself first
            // to measure once per bind.
            viewTreeObserver.removeOnGlobalLayoutListener(this)

            // A description that is not yet laid out, or has a layout pending, may report a stale
            // line count, so the check waits for its next layout change.
            if (!description.isLaidOut || description.isLayoutRequested) {
                description.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                        // One-shot, so later layout changes of the description do not re-run the
                        // check.
                        description.removeOnLayoutChangeListener(this)

                        if (description.layout != null) {
                            // With a max of 3, a description wrapping to 5 lines gives 5 > 3 and
                            // shows "more"; exactly 3 lines leaves it hidden.
                            if (description.layout.lineCount > maxLinesForDescription!!) {
                                maxLinesExceeded = true

                                // The handler reads viewModel at click time, so it passes the
                                // currently bound name and description.
                                more.setOnClickListener {
                                    listener?.onShowMoreDescriptionClicked(
                                        viewModel.priceType.name,
                                        viewModel.priceType.description!!
                                    )
                                }

                                more.visibility = View.VISIBLE
                            }
                        }
                    }
                })
            } else if (description.layout != null) {
                // The description is already laid out with nothing pending, so its current line
                // count is used directly.
                if (description.layout.lineCount > maxLinesForDescription!!) {
                    maxLinesExceeded = true

                    more.setOnClickListener {
                        listener?.onShowMoreDescriptionClicked(
                            viewModel.priceType.name,
                            viewModel.priceType.description!!
                        )
                    }

                    more.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Keeps a pending measurement from staying registered on the tree after the view leaves
        // the window.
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
         * The two enable flags are copied straight to the buttons' enabled state on each bind.
         */
        data class ViewModel(
            val priceType: PurchaseProduct.PriceType,
            val enableAddButton: Boolean,
            val enableSubtractButton: Boolean
        )
    }
}
