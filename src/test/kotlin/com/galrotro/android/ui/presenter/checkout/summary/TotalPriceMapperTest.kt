package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.api.model.checkout.LineItem
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

/**
 * The checkout summary shows as total the price of the line item whose role is "total"; with no
 * such item, or one without a price, the total is zero (never the sum of the other lines).
 */
class TotalPriceMapperTest {

    @Test
    fun totalIsThePriceOfTheTotalLine() {
        val lines = listOf(
            LineItem(totalPrice = BigDecimal("80.00"), _role = "item"),
            LineItem(totalPrice = BigDecimal("12.50"), _role = "fees"),
            LineItem(totalPrice = BigDecimal("92.50"), _role = "total"),
        )

        assertEquals(BigDecimal("92.50"), TotalPriceMapper.apply(lines))
    }

    @Test
    fun firstTotalLineWins() {
        val lines = listOf(
            LineItem(totalPrice = BigDecimal("10.00"), _role = "total"),
            LineItem(totalPrice = BigDecimal("99.00"), _role = "total"),
        )

        assertEquals(BigDecimal("10.00"), TotalPriceMapper.apply(lines))
    }

    @Test
    fun noTotalLineOrNoPriceGivesZero() {
        val noTotal = listOf(LineItem(totalPrice = BigDecimal("80.00"), _role = "item"))
        val unpriced = listOf(LineItem(totalPrice = null, _role = "total"))

        assertEquals(BigDecimal.ZERO, TotalPriceMapper.apply(noTotal))
        assertEquals(BigDecimal.ZERO, TotalPriceMapper.apply(unpriced))
        assertEquals(BigDecimal.ZERO, TotalPriceMapper.apply(emptyList()))
    }
}
