/*
 * Price filter view that receives the average price, the current range values and the histogram
 * data from PriceGraphController, with an optional listener slot.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import android.content.Context
import androidx.appcompat.widget.LinearLayoutCompat

import com.galrotro.pricegraph.PriceGraphController

import java.math.BigDecimal
import java.text.NumberFormat

internal class HybridListingFiltersPriceView
protected constructor(context: Context) : LinearLayoutCompat(context) {

    companion object {
        /**
         * Created once at class load with the default locale and shared by every instance. It
         * formats whole numbers only.
         */
        val numberFormat: NumberFormat = NumberFormat.getIntegerInstance()
    }

    interface Listener {

    }

    var listener: Listener? = null

    private fun setAveragePriceText(
        averagePrice: BigDecimal
    ) {
    }

    fun setCurrentValuesData(currentValuesOutput: PriceGraphController.CurrentValuesOutput) {
    }

    fun setHistogramData(histogramModel: PriceGraphController.HistogramModel) {
    }
}
