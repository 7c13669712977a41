/*
 * Displays the checkout price and a line describing seller and delivery fees, swapping the fee
 * line with a slide animation. The helpers are injected only outside edit mode, so the methods
 * that use them need a running app. setFeesFromLineItems derives the fee from line items and
 * divides it by numTickets, so numTickets should be set first. setPriceFromListing formats the
 * listing price on its own.
 */
package com.galrotro.android.ui.views.checkout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.galrotro.android.R
import com.galrotro.android.StringReplaceBuilder
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.ui.getByRole
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.userpreferences.UserPreferences
import com.galrotro.android.utilities.CurrencyUtil
import com.galrotro.android.utilities.aip.AllInPricingHelper
import com.galrotro.android.utilities.getViewComponent
import com.galrotro.api.model.checkout.LineItem
import com.galrotro.api.model.checkout.LineItemRole
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.domain.common.model.pricing.PricingOption
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_checkout_price.view.text_price
import kotlinx.android.synthetic.main.view_checkout_price.view.text_price_description_switcher
import kotlinx.android.synthetic.main.view_checkout_price.view.text_price_ea

class CheckoutPriceView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * The incoming text waits 100 ms, which is the length of fadeOut, before its 300 ms slide, so
     * the old line is gone before the new one arrives.
     */
    private val fadeIn by lazy {
        AnimationUtils.loadAnimation(context, R.animator.slide_in_up).apply {
            duration = 300
            startOffset = 100
        }
    }

    private val fadeOut by lazy {
        AnimationUtils.loadAnimation(context, R.animator.slide_out_down).apply { duration = 100 }
    }

    @Inject lateinit var allInPricingHelper: AllInPricingHelper
    @Inject lateinit var resourcesHelper: ResourcesHelper
    @Inject lateinit var userPreferences: UserPreferences

    var feesPerTicket: CharSequence? = null
        set(value) {
            // Only a changed value reaches the switcher, so setting the same text again does not
            // replay the slide; null is passed on as well.
            if (value != field) {
                field = value
                text_price_description_switcher.setText(field)
            }
        }

    var numTickets: Int = 1
        set(value) {
            field = value

            // Only the "each" label is toggled here; the fee line is not recomputed when the count
            // changes.
            text_price_ea.isVisible = (numTickets != 1)
        }

    init {
        View.inflate(context, R.layout.view_checkout_price, this)

        text_price_description_switcher.setFactory {
            GalroTroTextView(context, null, R.attr.sgTextViewStyle).apply {
                setTextAppearance(context, R.style.SgBrandTextAppearance_Body1)
            }
        }

        text_price_description_switcher.inAnimation = fadeIn
        text_price_description_switcher.outAnimation = fadeOut

        if (!isInEditMode) {
            // Skipped in layout previews, where the injected fields stay uninitialised and no
            // padding is applied.
            context.getViewComponent().inject(this)
            val offset = resourcesHelper.getDimensionPixelSize(R.dimen.sg_content_horizontal_margin)
            setPadding(offset, 0, offset, 0)
        }
    }

    fun setFeesFromLineItems(lineItems: List<LineItem>) {
        val total = lineItems.getByRole(LineItemRole.Total)?.totalPrice
        val itemTotal = lineItems.getByRole(LineItemRole.Item)?.totalPrice

        // Fees are the total minus the item total, e.g. 115.00 − 100.00 = 15.00. If either role is
        // missing, fees and the resulting text are null.
        val fees = itemTotal?.let { total?.add(it.negate()) }

        val feesPerTicket = fees?.let {
            val isAiP = userPreferences.pricingOption == PricingOption.AIP

            // A null value never counts as greater
            fun BigDecimal?.isGreaterThan(other: BigDecimal): Boolean = (this?.compareTo(other) ?: 0) > 0

            // divide keeps the scale of fees and rounds half-even, e.g. 10.00 over 3 tickets gives
            // 3.33; a numTickets of zero makes it throw ArithmeticException.
            val feesPerTicket = fees.divide(numTickets.toBigDecimal(), RoundingMode.HALF_EVEN)

            // Zero or negative fees fall through to the no-fees messages.
            if (feesPerTicket > BigDecimal.ZERO) {
                val stringResId = when {
                    isAiP -> {
                        // The per-ticket wording is used only for several tickets each paying more
                        // than 1, e.g. 30.00 over 3 tickets gives 10.00 each. The message says
                        // "includes" under all-in pricing and "plus" otherwise.
                        if (numTickets > 1 && feesPerTicket.isGreaterThan(BigDecimal.ONE)) {
                            R.string.includes_seller_delivery_fees_per_ticket
                        } else {
                            R.string.includes_seller_delivery_fees_total
                        }
                    }

                    else -> {
                        if (numTickets > 1 && feesPerTicket.isGreaterThan(BigDecimal.ONE)) {
                            R.string.plus_seller_delivery_fees_per_ticket
                        } else {
                            R.string.plus_seller_delivery_fees_total
                        }
                    }
                }

                StringReplaceBuilder.from(stringResId, context)
                    .replace("price", CurrencyUtil.getInstance().noDecimalCurrencyFormat.format(
                        if (feesPerTicket.isGreaterThan(BigDecimal.ONE)) {
                            feesPerTicket
                        } else {
                            fees
                        }
                    ))
                    .build()
            } else {
                if (isAiP) {
                    resources.getString(R.string.no_seller_fees_delivery_included)
                } else {
                    resources.getString(R.string.no_added_seller_delivery_fees)
                }
            }
        }

        this.feesPerTicket = feesPerTicket
    }

    fun setPriceFromListing(listing: Listing) {
        // Needs the injected allInPricingHelper; the result is formatted with the no-decimal
        // currency format.
        text_price.text = CurrencyUtil.getInstance().noDecimalCurrencyFormat
            .format(allInPricingHelper.getListingPrice(listing))
    }
}
