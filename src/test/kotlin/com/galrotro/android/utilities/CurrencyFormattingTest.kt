/*
 * Formats dollar amounts with and without cents under a fixed US default locale, and restores the
 * previous default afterwards.
 */
package com.galrotro.android.utilities

import com.galrotro.domain.common.model.core.CurrencyCode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.util.Locale

class CurrencyFormattingTest {

    /**
     * Read when the test instance is built, before setUp changes it.
     */
    private val defaultLocale = Locale.getDefault()

    @Before
    fun setUp() {
        Locale.setDefault(Locale.US)
    }

    @After
    fun tearDown() {
        Locale.setDefault(defaultLocale)
    }

    @Test
    fun pricesShowCentsOnlyWhenAskedAndGroupThousands() {
        assertEquals("$1,234.50", CurrencyFormatting.newCurrencyFormatter(CurrencyCode.USD, showCents = true)(1234.5))
        // 12.4 without cents gives "$12", with the cents dropped.
        assertEquals("$12", CurrencyFormatting.newCurrencyFormatter(CurrencyCode.USD, showCents = false)(12.4))
    }
}
