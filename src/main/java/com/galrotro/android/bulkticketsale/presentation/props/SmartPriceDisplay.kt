package com.galrotro.android.bulkticketsale.presentation.props

/**
 * State of the smart-pricing price display.
 */
public sealed interface SmartPriceDisplay {
    /** No market price data has loaded yet. */
    public data object Pending : SmartPriceDisplay

    /** There is no concrete price to show yet; only an approximate opening price applies. */
    public data object ApproximateOpeningPrice : SmartPriceDisplay

    /**
     * [marketPrice] is the price the view renders; [line] describes the context shown with it.
     */
    public data class CurrentMarketPrice(
        val marketPrice: Int,
        val line: Line,
    ) : SmartPriceDisplay

    /**
     * Flavor of the line shown next to the current market price.
     */
    public sealed interface Line {
        /** The price only adjusts; no concrete price is given. */
        public data object AdjustsOnly : Line

        /** The listing opens at [price]. */
        public data class OpensAt(public val price: Int) : Line

        /** The listing is live at [price]. */
        public data class LiveAt(public val price: Int) : Line
    }
}
