/*
 * Shows a price histogram with a range seekbar and min/max price labels, and lets the user type
 * exact bounds in a dialog. Callers push state in through setHistogramData and
 * setCurrentValuesData, while seekbar drags and confirmed dialog prices flow back out through
 * Listener. The dialog reads the last CurrentValuesOutput with non-null assertions, so
 * setCurrentValuesData must run before the min/max container is tapped. Typed prices are clamped
 * to the absolute range and then applied in an order chosen by which field has focus, which keeps
 * the result ordered whenever the current pair is ordered.
 */
package com.galrotro.android.event.ui.hybrid.listing

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.github.mikephil.charting.data.Entry
import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.utilities.CurrencyFormatting.getNoDecimalCurrencyFormat
import com.galrotro.event.view.R
import com.galrotro.event.view.databinding.ViewListingFiltersPriceBinding
import com.galrotro.pricegraph.HistogramSeekbarView
import com.galrotro.pricegraph.PriceGraphController.CurrentValuesOutput
import com.galrotro.pricegraph.PriceGraphController.HistogramModel
import com.galrotro.pricegraph.PriceGraphController.OptimalBinInfo
import java.math.BigDecimal
import java.text.NumberFormat

/**
 * Contains a [HistogramSeekbarView] and dialog UI for filtering listings by price
 */
class ListingFiltersPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as the parent, so the layout's children become this layout's own
     * children.
     */
    private val binding = ViewListingFiltersPriceBinding.inflate(
        layoutInflater(),
        this
    )

    /**
     * Both callbacks report requests only; this view changes its labels and thumbs only when new
     * data is set.
     */
    interface Listener {
        fun onSeekbarChange(newMinValue: Double, newMaxValue: Double)
        fun onSetPrices(minPrice: BigDecimal, maxPrice: BigDecimal)
    }

    var listener: Listener? = null

    /**
     * Holds the last model passed to setHistogramData.
     */
    private var histogramModel: HistogramModel? = null

    /**
     * Holds the last values from setCurrentValuesData; showPriceDialog dereferences it with !!, so
     * it must be set before the dialog opens.
     */
    private var currentValuesOutput: CurrentValuesOutput? = null

    init {
        orientation = LinearLayoutCompat.VERTICAL
        // Seekbar positions are forwarded unchanged as Doubles; when listener is null the drag
        // events are dropped.
        binding.priceHistogram.setListener { newMin, newMax ->
            listener?.onSeekbarChange(newMin, newMax)
        }
        binding.minMaxContainer.setOnClickListener {
            showPriceDialog()
        }
    }

    private fun setAveragePriceText(averagePrice: BigDecimal) {
        binding.averagePriceText.text = context.getString(
            R.string.average_price,
            getNoDecimalCurrencyFormat().format(averagePrice)
        )
    }

    /**
     * Stores the values first so a later dialog opens with them, then mirrors them into the price
     * labels and the histogram seekbar.
     */
    fun setCurrentValuesData(
        currentValuesOutput: CurrentValuesOutput
    ) {
        this.currentValuesOutput = currentValuesOutput

        val currentMinPrice: BigDecimal = currentValuesOutput.currentMinPrice
        val currentMaxPrice: BigDecimal = currentValuesOutput.currentMaxPrice
        val currentMinValue: Double = currentValuesOutput.currentSeekbarMin
        val currentMaxValue: Double = currentValuesOutput.currentSeekbarMax

        binding.minPriceText.text = getNoDecimalCurrencyFormat().format(currentMinPrice)
        binding.maxPriceText.text = getNoDecimalCurrencyFormat().format(currentMaxPrice)

        with(binding.priceHistogram) {
            lastRealMin = currentMinValue
            lastRealMax = currentMaxValue
            rangeSeekbar.setSelectedMinValue(currentMinValue)
            rangeSeekbar.setSelectedMaxValue(currentMaxValue)
            // Shades the graph outside the selected range so it matches the thumbs just set.
            updateGraphInactiveFill(currentMinValue, currentMaxValue)
        }
    }

    fun setHistogramData(histogramModel: HistogramModel) {
        this.histogramModel = histogramModel

        val (
            entries: List<Entry>,
            optimalBinInfo: OptimalBinInfo,
            averagePrice: BigDecimal,
            debugNumListingsFiltered: Int?,
            isDebug: Boolean
        ) = histogramModel

        // With no entries the "no listings" message shows and the min/max container and average
        // hide; isInvisible keeps their layout space, and a hidden container cannot be tapped to
        // open the dialog.
        binding.noHistogramListings.isInvisible = entries.isNotEmpty()
        binding.minMaxContainer.isInvisible = entries.isEmpty()
        binding.averagePriceText.isInvisible = entries.isEmpty()

        setAveragePriceText(averagePrice)

        // The filtered count appears only when debug mode is on and a count was supplied.
        if (debugNumListingsFiltered == null || !isDebug) {
            binding.numFilteredListingsText.isVisible = false
        } else {
            binding.numFilteredListingsText.isVisible = true
            binding.numFilteredListingsText.text =
                context.getString(R.string.num_filtered_listings, debugNumListingsFiltered)
        }

        with(binding.priceHistogram) {
            // Three cases: outside debug the debug text hides and value labels are off; in debug
            // with no bin information a placeholder message shows; otherwise the bin count and
            // range show and value labels are drawn. A null lineData skips only the label toggle.
            when {
                isDebug.not() -> {
                    debugInfo.isVisible = false
                    val lineDataSet = histogram.lineData
                    if (lineDataSet != null) {
                        lineDataSet.setDrawValues(false)
                    }
                    histogram.invalidate()
                }
                HistogramSeekbarView.NO_DATA_BIN_INFORMATION.equals(optimalBinInfo) -> {
                    debugInfo.isVisible = true
                    debugInfo.text = context.getString(R.string.no_price_debug_information)
                    val lineDataSet = histogram.lineData
                    if (lineDataSet != null) {
                        lineDataSet.setDrawValues(false)
                    }
                    // Always call invalidate() after changing the data
                    histogram.invalidate()
                }
                else -> {
                    debugInfo.isVisible = true
                    debugInfo.text = context.getString(
                        R.string.price_graph_debug_information,
                        optimalBinInfo.numberOfBins,
                        optimalBinInfo.binRange.toFloat()
                    )
                    val lineDataSet = histogram.lineData
                    if (lineDataSet != null) {
                        lineDataSet.setDrawValues(true)
                    }
                    // Always call invalidate() after changing the data
                    histogram.invalidate()
                }
            }
        }

        binding.priceHistogram.setEntries(entries, isDebug)
        // An empty entry list leaves the seekbar disabled.
        binding.priceHistogram.setSeekbarEnabled(entries.isNotEmpty())
    }

    /**
     * Builds a fresh dialog view on every tap, prefilled from currentValuesOutput.
     */
    private fun showPriceDialog() {
        val view: View = layoutInflater().inflate(R.layout.price_range_dialog, null)
        val minPriceEdit = view.findViewById<EditText>(R.id.min_price_edit_text)
        val maxPriceEdit = view.findViewById<EditText>(R.id.max_price_edit_text)

        // Integer format without grouping, so a price of 1500.75 appears as "1501" rather than
        // "1,500.75".
        minPriceEdit.setText(INTEGER_FORMAT.format(currentValuesOutput!!.currentMinPrice.toDouble()))
        maxPriceEdit.setText(INTEGER_FORMAT.format(currentValuesOutput!!.currentMaxPrice.toDouble()))

        val currentMinPrice = currentValuesOutput!!.currentMinPrice
        val currentMaxPrice = currentValuesOutput!!.currentMaxPrice
        val absoluteMinValue = currentValuesOutput!!.absoluteMinValue
        val absoluteMaxValue = currentValuesOutput!!.absoluteMaxValue

        val positiveClickListener = GalroTroAlertDialogBuilder.OnDialogButtonClickListener { dialog ->
            val editPriceMinText = minPriceEdit.text
            // An empty field keeps the current price for that side.
            val minPrice: BigDecimal =
                if (editPriceMinText.isEmpty()) {
                    currentMinPrice
                } else {
                    BigDecimal.valueOf(
                        editPriceMinText.toString().toDouble()
                    )
                }
            val editPriceMaxText = maxPriceEdit.text
            val maxPrice: BigDecimal =
                if (editPriceMaxText.isEmpty()) {
                    currentMaxPrice
                } else {
                    BigDecimal.valueOf(
                        editPriceMaxText.toString().toDouble()
                    )
                }

            // Respect the absolute min/max values
            val notSmallerThanMin = minPrice.max(absoluteMinValue)
            // Each side is clamped on one end only: a min above absoluteMaxValue or a max below
            // absoluteMinValue gets through here and is settled by the ordering checks below.
            val notBiggerThanMax = maxPrice.min(absoluteMaxValue)

            // The bound that is applied first depends on which price edit box has focus
            var newLower: BigDecimal
            var newUpper: BigDecimal
            // With current 100..300, typing min 250 and max 200: with the min field focused, 250 >
            // 200 keeps upper at 300, then 300 >= 250 gives 250..300; with the max field focused,
            // 200 < 250 keeps lower at 100, then 100 <= 200 gives 100..200. The focused field's
            // value wins and the other side stays current.
            if (minPriceEdit.isFocused) {
                newLower = currentMinPrice
                newUpper = currentMaxPrice
                if (notSmallerThanMin <= notBiggerThanMax) {
                    newUpper = notBiggerThanMax
                }
                if (newUpper >= notSmallerThanMin) {
                    newLower = notSmallerThanMin
                }
            } else {
                newLower = currentMinPrice
                newUpper = currentMaxPrice
                if (notBiggerThanMax >= notSmallerThanMin) {
                    newLower = notSmallerThanMin
                }
                if (newLower <= notBiggerThanMax) {
                    newUpper = notBiggerThanMax
                }
            }

            // The labels do not change here; they update only when setCurrentValuesData is called
            // again.
            listener?.onSetPrices(newLower, newUpper)

            // Hide the keyboard before the dialog goes away
            KeyboardUtils.hideKeyboard(view, true)

            // Dismissal happens inside the handler, so the Done-key path below closes the dialog
            // as well.
            dialog.dismiss()
        }

        val alertDialog: AlertDialog = GalroTroAlertDialogBuilder(context)
            .setView(view)
            .setTitle(R.string.edit_price_range)
            .setPositiveButtonWithDisableUntilTextValidLength(
                R.string.set_price,
                minPriceEdit,
                1,
                positiveClickListener
            )
            .create()

        // Show the keyboard as soon as the dialog appears
        alertDialog.setOnShowListener { KeyboardUtils.showKeyboard(minPriceEdit) }
        // Hitting the "Done" key applies the edited prices
        val imeDoneListener = TextView.OnEditorActionListener { _, actionId, _ ->
            when {
                // Done from either field runs the same handler as the positive button,
                // focus-dependent ordering included; returning true consumes the action.
                actionId == EditorInfo.IME_ACTION_DONE -> {
                    positiveClickListener.onDialogButtonClicked(alertDialog)
                    true
                }
                else -> {
                    false
                }
            }
        }
        // Both fields share one listener, so Done behaves the same whichever field is active.
        minPriceEdit.setOnEditorActionListener(imeDoneListener)
        maxPriceEdit.setOnEditorActionListener(imeDoneListener)
        alertDialog.show()
        // Selecting after show means the first keystroke replaces the prefilled minimum.
        minPriceEdit.selectAll()
    }

    companion object {
        /**
         * One shared formatter is reused for every dialog prefill.
         */
        private val INTEGER_FORMAT = NumberFormat.getIntegerInstance().apply { isGroupingUsed = false }
    }
}
