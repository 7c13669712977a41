package com.galrotro.android.event.ui.hybrid

import com.galrotro.android.api.listings.model.PillData
import com.galrotro.maps.helper.PricingOption
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The price pill's range follows the active pricing option: base prices use the range without
 * fees, all-in prices the range with fees; a listing range matches a pill when it equals either.
 */
class PriceAdjustmentsTest {

    private val adjustment = PillData.PriceAdjustment(
        withFees = PillData.PriceAdjustment.Range(min = 120, max = 240),
        withoutFees = PillData.PriceAdjustment.Range(min = 100, max = 200),
    )

    @Test
    fun basePricingUsesTheRangeWithoutFees() {
        assertEquals(adjustment.withoutFees, adjustment.rangeForPricingOption(PricingOption.BASE))
    }

    @Test
    fun allInPricingUsesTheRangeWithFees() {
        assertEquals(adjustment.withFees, adjustment.rangeForPricingOption(PricingOption.AIP))
    }

    @Test
    fun rangeMatchesWhenBothBoundsEqualEitherRange() {
        assertTrue(adjustment.rangeMatchesEitherPricingOption(BigDecimal(100), BigDecimal(200)))
        assertTrue(adjustment.rangeMatchesEitherPricingOption(BigDecimal(120), BigDecimal(240)))
        // One bound from each range is no match.
        assertFalse(adjustment.rangeMatchesEitherPricingOption(BigDecimal(100), BigDecimal(240)))
        assertFalse(adjustment.rangeMatchesEitherPricingOption(null, BigDecimal(200)))
    }
}
