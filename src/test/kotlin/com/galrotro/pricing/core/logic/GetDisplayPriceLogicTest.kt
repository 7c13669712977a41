/*
 * Feeds GetDisplayPriceLogic.Impl a repository fake backed by a MutableStateFlow, along with price
 * and screen-default objects built inline. Base 100 and all-in 120 are used so the returned value
 * shows which price was chosen.
 */
package com.galrotro.pricing.core.logic

import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.domain.common.model.pricing.PricingOptionEntity
import com.galrotro.domain.common.model.pricing.PricingOptionEntityWithValue
import com.galrotro.pricing.core.repository.PricingPreferenceRepository
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The display price follows the user's stored pricing option first, then the screen's default,
 * then base price; a missing price falls back to the other one.
 */
class GetDisplayPriceLogicTest {

    /**
     * The flow and the getter read the same state, and setPricingOption updates both.
     */
    private class FakeRepository(stored: PricingOption?) : PricingPreferenceRepository {
        private val state = MutableStateFlow(stored)
        override val pricingOptionFlow: Flow<PricingOption?> = state
        override fun getPreferredPricingOption(): PricingOption? = state.value
        override fun setPricingOption(option: PricingOption) {
            state.value = option
        }
    }

    /**
     * Each string is parsed to a BigDecimal, and a null string stays a null price.
     */
    private fun prices(base: String?, allIn: String?) = object : PricingOptionEntityWithValue {
        override val basePrice: BigDecimal? = base?.let(::BigDecimal)
        override val allInPrice: BigDecimal? = allIn?.let(::BigDecimal)
    }

    private fun screenDefault(option: PricingOption?) = object : PricingOptionEntity {
        override val pricingOptionDefault: PricingOption? = option
    }

    @Test
    fun storedPreferenceWinsOverScreenDefault() {
        val logic = GetDisplayPriceLogic.Impl(FakeRepository(PricingOption.AIP))
        // The stored AIP preference gives 120 even though the screen default is BASE.
        assertEquals(BigDecimal("120"), logic.getDisplayPrice(prices("100", "120"), screenDefault(PricingOption.BASE)))
    }

    @Test
    fun screenDefaultUsedWithoutStoredPreference() {
        val logic = GetDisplayPriceLogic.Impl(FakeRepository(null))
        // With nothing stored, the screen's AIP default gives 120.
        assertEquals(BigDecimal("120"), logic.getDisplayPrice(prices("100", "120"), screenDefault(PricingOption.AIP)))
    }

    @Test
    fun basePriceWhenNothingIsChosen() {
        val logic = GetDisplayPriceLogic.Impl(FakeRepository(null))
        // With no stored option and no screen default, the base price of 100 is used.
        assertEquals(BigDecimal("100"), logic.getDisplayPrice(prices("100", "120"), screenDefault(null)))
    }

    @Test
    fun missingPriceFallsBackToTheOtherOne() {
        val logic = GetDisplayPriceLogic.Impl(FakeRepository(PricingOption.BASE))
        // BASE is stored but the base price is null, so the all-in 120 is returned.
        assertEquals(BigDecimal("120"), logic.getDisplayPrice(prices(null, "120"), screenDefault(null)))
        // With both prices null, there is nothing to fall back to and the result is null.
        assertNull(logic.getDisplayPrice(prices(null, null), screenDefault(null)))
    }
}
