/*
 * Provides a horizontal row for one checkout line item that Epoxy builds through its ModelProp
 * properties. The venue, line item and side padding come in as props, and formatPrice turns a
 * price into text suited to the venue's country. Its two currency formatters are built lazily, on
 * first use.
 */
package com.galrotro.legacy.checkout.view

import android.content.Context
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.pricing.view.VenuePricing
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.domain.common.model.sales.LineItem
import com.galrotro.domain.common.model.venue.Venue
import com.galrotro.legacy.checkout.view.databinding.ViewCheckoutLineItemBinding
import java.math.BigDecimal

@ModelView
@StabilityInferred(parameters = 0)
public class CheckoutLineItemView(context: Context) :
    LinearLayout(context, null, 0) {

    public val binding: ViewCheckoutLineItemBinding = ViewCheckoutLineItemBinding.inflate(layoutInflater(), this)

    /**
     * Lazy, so a row that never formats a price never creates a formatter.
     */
    private val currencyFormatter: (Number) -> String by lazy {
        CurrencyFormatting.newDecimalCurrencyFormatter()
    }

    private val currencyFormatterWithoutLocalizedCurrency: (Number) -> String by lazy {
        CurrencyFormatting.newDecimalWithoutLocalizedCurrencyFormatter()
    }

    init {
        orientation = HORIZONTAL
    }

    @ModelProp
    public var venue: Venue? = null

    /**
     * Must be set before it is read, or Kotlin throws an UninitializedPropertyAccessException.
     */
    @ModelProp
    public lateinit var lineItem: LineItem

    @ModelProp
    public var paddingLeftRight: Int = 0
        get() {
            return field.dpToPx(context)
        }

    /**
     * Passes both formatters to VenuePricing with the venue's country; a null venue sends a null
     * country.
     */
    public fun formatPrice(venue: Venue?, price: BigDecimal): String {
        return VenuePricing.formatPriceForVenueCountry(
            context = context,
            venueCountry = venue?.country,
            price = price,
            currencyFormatter = currencyFormatter,
            withoutLocalizedCurrencyFormatter = currencyFormatterWithoutLocalizedCurrency
        )
    }
}
