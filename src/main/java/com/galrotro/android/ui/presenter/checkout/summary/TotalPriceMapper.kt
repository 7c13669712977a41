/*
 * Derives the order total from line items by reading the total price of the item found for the
 * Total role.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.android.ui.getByRole
import com.galrotro.api.model.checkout.LineItem
import com.galrotro.api.model.checkout.LineItemRole
import io.reactivex.functions.Function
import java.math.BigDecimal

/**
 * Maps a list of line items to total price
 */
object TotalPriceMapper : Function<List<LineItem>, BigDecimal> {
    override fun apply(lineItems: List<LineItem>): BigDecimal {
        // A null lookup result yields zero, which TotalPriceConsumer then treats as a free ticket.
        return lineItems.getByRole(LineItemRole.Total)?.totalPrice ?: BigDecimal.ZERO
    }
}
