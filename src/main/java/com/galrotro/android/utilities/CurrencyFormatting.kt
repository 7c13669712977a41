package com.galrotro.android.utilities

import com.galrotro.domain.common.model.core.CurrencyCode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

public object CurrencyFormatting {

    @JvmField
    public val WORLD_ENGLISH_LOCALE = Locale("en", "001")

    /**
     * The amount alone, with cents and without the currency symbol, e.g. "1,234.50"; one formatter
     * per thread, as NumberFormat is not thread safe.
     */
    @JvmField
    public val decimalWithoutLocalizedCurrency: ThreadLocal<NumberFormat> = ThreadLocal.withInitial { amountFormat(2) }

    /**
     * The amount alone, without cents and without the currency symbol, e.g. "1,234".
     */
    @JvmField
    public val noDecimalWithoutLocalizedCurrency: ThreadLocal<NumberFormat> = ThreadLocal.withInitial { amountFormat(0) }

    /**
     * The default locale's currency format with cents, e.g. "$1,234.50".
     */
    @JvmStatic
    public fun getDecimalCurrencyFormat(): NumberFormat = createCurrencyFormatter(fractionDigits = 2, code = null)

    /**
     * The default locale's currency format without cents, e.g. "$1,234".
     */
    @JvmStatic
    public fun getNoDecimalCurrencyFormat(): NumberFormat = createCurrencyFormatter(fractionDigits = 0, code = null)

    private fun amountFormat(fractionDigits: Int): NumberFormat {
        val nf = NumberFormat.getNumberInstance(Locale.getDefault())
        nf.minimumFractionDigits = fractionDigits
        nf.maximumFractionDigits = fractionDigits
        nf.isGroupingUsed = true
        return nf
    }

    @JvmStatic
    public fun newCurrencyFormatter(maxDigits: Int = 2): (Number, CurrencyCode) -> String {
        // The locale is read once, when the formatter is made; later changes to the default locale
        // don't affect it.
        val locale = Locale.getDefault()

        // A new NumberFormat is built on every call because the currency code can differ between
        // calls.
        return { number, code -> createCurrencyFormatter(maxDigits, code, locale).format(number) }
    }

    /**
     * @param showCents true if you want "$X.XX"
     */
    @JvmStatic
    public fun newCurrencyFormatter(
        code: CurrencyCode,
        showCents: Boolean,
    ): (Number) -> String {
        val df = createCurrencyFormatter(
            fractionDigits = if (showCents) 2 else 0,
            code = code
        )

        // The single NumberFormat built above is reused for every number passed in.
        return { number -> df.format(number) }
    }

    /**
     * Formats with cents in the default locale's currency, e.g. "$1,234.50". The one NumberFormat is
     * reused for every number passed in.
     */
    @JvmStatic
    public fun newDecimalCurrencyFormatter(): (Number) -> String {
        val formatter = getDecimalCurrencyFormat()
        return { number -> formatter.format(number) }
    }

    /**
     * Formats the amount alone, with cents and without the currency symbol, e.g. "1,234.50".
     */
    @JvmStatic
    public fun newDecimalWithoutLocalizedCurrencyFormatter(): (Number) -> String =
        { number -> decimalWithoutLocalizedCurrency.get()!!.format(number) }

    /**
     * Formats with cents in US dollars, whatever the default locale's currency, e.g. "$1,234.50".
     */
    @JvmStatic
    public fun newDecimalUSDCurrencyFormatter(): (Number) -> String {
        val formatter = createCurrencyFormatter(
            fractionDigits = 2,
            code = CurrencyCode.USD
        )
        return { number -> formatter.format(number) }
    }

    @JvmStatic
    public fun newNoDecimalCurrencyFormatter(code: CurrencyCode = CurrencyCode.USD): (Number) -> String {
        val formatter = createCurrencyFormatter(
            fractionDigits = 0,
            code = code
        )
        return { number -> formatter.format(number) }
    }

    /**
     * Returns a formatter whose currency symbol is the one used in World English.
     *
     * For the locale's own currency symbol, use [newCurrencyFormatter] instead.
     */
    @JvmStatic
    public fun newQualifiedCurrencyFormatter(
        code: CurrencyCode,
        showCents: Boolean = false
    ): (Number) -> String {
        val qualifiedFormatter = createCurrencyFormatter(
            fractionDigits = if (showCents) 2 else 0,
            code = code,
            locale = Locale.getDefault(),
            useWorldEnglishSymbol = true
        )

        return { number -> qualifiedFormatter.format(number) }
    }

    @JvmStatic
    @JvmOverloads
    public fun createCurrencyFormatter(
        fractionDigits: Int,
        code: CurrencyCode?,
        locale: Locale = Locale.getDefault(),
        useWorldEnglishSymbol: Boolean = false
    ): NumberFormat {
        val nf = NumberFormat.getCurrencyInstance(locale)
        if (code != null) {
            // The currency is set before the fraction digits because setting it resets them to
            // that currency's default.
            nf.currency = Currency.getInstance(code.code)
        }
        // Only the maximum is set. A value below the current minimum lowers the minimum too, so 0
        // gives "$12" for 12.4.
        nf.maximumFractionDigits = fractionDigits
        nf.isGroupingUsed = true

        // getCurrencyInstance declares a return type of NumberFormat, so check for DecimalFormat before changing its symbols.
        val codeString = code?.code
        // With a null code, the locale's own symbol is kept.
        if (useWorldEnglishSymbol && codeString != null && nf is DecimalFormat) {
            val formatSymbols = nf.decimalFormatSymbols
            // Only the symbol comes from World English; separators and where the symbol goes still
            // follow locale.
            formatSymbols.currencySymbol = Currency.getInstance(codeString).getSymbol(WORLD_ENGLISH_LOCALE)
            // The getter returns a copy, so the edited symbols must be set back.
            nf.decimalFormatSymbols = formatSymbols
        }

        return nf
    }
}
