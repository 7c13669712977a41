/*
 * Shows a price filter as a Compose summary with a histogram, and opens a dialog where the user
 * types minimum and maximum prices. Histogram data and current values arrive through two separate
 * setters, and each one rebuilds the props that drive the composition. Dragging on the histogram
 * reports through setCurrentSeekBarValues. Confirming the dialog clamps the typed values to the
 * histogram's absolute range and reports them through setPrices. The dialog opens only after both
 * pieces of data have been set.
 */
package com.galrotro.android.event.ui.listing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.galrotro.android.R
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.ui.dialogs.PositiveButtonStyle
import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder
import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder.OnDialogButtonClickListener
import com.galrotro.android.ui.utilities.DigitsOnlyTextWatcher
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.pricegraph.PriceGraphController.CurrentValuesOutput
import com.galrotro.pricegraph.PriceGraphController.HistogramModel
import com.galrotro.pricegraph.PriceHistogramProps
import java.math.BigDecimal
import java.text.NumberFormat

class ListingFiltersPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SgComposeView(context, attrs, defStyleAttr) {

    var listener: Listener? = null
    private var histogramModel: HistogramModel? = null
    private var currentValuesOutput: CurrentValuesOutput? = null

    var currencySettings: Pair<*, *>? = null

    /**
     * Called as a function on each displayed price in updateProps, so a replacement takes effect
     * at the next updateProps call.
     */
    internal var currencyFormatter = CurrencyFormatting.newNoDecimalCurrencyFormatter()

    /**
     * Backed by Compose state, so each assignment in updateProps recomposes the content set in
     * init.
     */
    private var props: ListingFiltersPriceProps by mutableStateOf(ListingFiltersPriceProps.Loading)

    init {
        setContent(null) {
            ListingFiltersPriceComposables.ListingFiltersPrice(
                props = props,
                onClick = ::showMinMaxPriceEntryDialog,
                onHistogramChange = { newMin, newMax ->
                    listener?.setCurrentSeekBarValues(newMin.toDouble(), newMax.toDouble())
                },
            )
        }
    }

    /**
     * Returns without showing anything if the histogram model or the current values are still
     * missing.
     */
    private fun showMinMaxPriceEntryDialog() {
        val currentHistogramModel = histogramModel ?: return
        val absoluteMin = currentHistogramModel.absoluteMinValue
        val absoluteMax = currentHistogramModel.absoluteMaxValue
        val currentOutput = currentValuesOutput ?: return

        val currentPriceMin = currentOutput.currentMinPrice
        val currentPriceMax = currentOutput.currentMaxPrice

        val view = LayoutInflater.from(context).inflate(R.layout.listing_filters_price, null)
        val editTextMin: EditText = view.findViewById<EditText>(R.id.edit_price_min)!!
        val editTextMax: EditText = view.findViewById<EditText>(R.id.edit_price_max)!!
        // Removing the transformation method shows the entered digits as plain text.
        editTextMin.transformationMethod = null
        editTextMax.transformationMethod = null
        editTextMin.addTextChangedListener(DigitsOnlyTextWatcher())
        editTextMax.addTextChangedListener(DigitsOnlyTextWatcher())
        editTextMin.setText(INTEGER_FORMAT.format(currentPriceMin))
        editTextMax.setText(INTEGER_FORMAT.format(currentPriceMax))
        editTextMin.setSelection(editTextMin.text.length)
        // Posting the focus request defers it until the view can take focus.
        editTextMin.post {
            editTextMin.requestFocus()
        }

        val clickListener = OnDialogButtonClickListener { dialog, _ ->
            var newMin: BigDecimal = currentPriceMin
            var newMax: BigDecimal = currentPriceMax

            // An empty field keeps the current price for that bound instead of clearing it.
            if (editTextMin.text.isNotEmpty()) {
                newMin = BigDecimal.valueOf(editTextMin.text.toString().toDouble())
            }

            if (editTextMax.text.isNotEmpty()) {
                newMax = BigDecimal.valueOf(editTextMax.text.toString().toDouble())
            }

            // Each bound is clamped on its own side only; with an absolute minimum of 10, a typed
            // minimum of 5 becomes 10.
            val correctedMin = newMin.max(absoluteMin)
            val correctedMax = newMax.min(absoluteMax)

            // A corrected value is only applied if it keeps min <= max; otherwise the current one stays
            var finalMin: BigDecimal = currentPriceMin
            var finalMax: BigDecimal = currentPriceMax

            // The focused field wins when the values cross. With current prices 20..80 and typed
            // 60 and 40 while the min field is focused, the max stays 80 and the min becomes 60,
            // giving 60..80. The min is applied only if it does not exceed the max that has been
            // kept.
            if (editTextMin.isFocused) {
                if (correctedMin <= correctedMax) {
                    finalMax = correctedMax
                }
                if (finalMax >= correctedMin) {
                    finalMin = correctedMin
                }
            } else {
                // With the max field focused, the same input gives the reverse result: the min
                // stays 20 and the max becomes 40, giving 20..40.
                if (correctedMax >= correctedMin) {
                    finalMin = correctedMin
                }
                if (finalMin <= correctedMax) {
                    finalMax = correctedMax
                }
            }

            listener?.setPrices(finalMin, finalMax)

            // The keyboard is hidden before dismissing the dialog so it does not stay open over
            // the screen.
            KeyboardUtils.hideKeyboard(view)
            dialog.dismiss()
        }

        val alertDialog = GalroTroAlertDialogBuilder(context).apply {
            titleText = context.getString(R.string.dialog_title_listing_filters_price)
            contentView = view
            positiveText = context.getString(R.string.sg_ok)
            positiveButtonStyle = PositiveButtonStyle.Green
            positiveClickListener = clickListener
        }.build()!!

        // Tapping outside does not close the dialog. It closes through the OK button or the Done
        // action, and both run the same clamping listener.
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setOnShowListener {
            KeyboardUtils.showKeyboard(editTextMin)
        }
        alertDialog.show()
        // Done on the max field calls the button's listener directly with the built dialog, so the
        // same clamping and dismissal apply.
        editTextMax.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clickListener.onDialogButtonClicked(alertDialog, view)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * Receives the final typed prices as BigDecimal and the live histogram handle positions as
     * Double.
     */
    interface Listener {
        fun setPrices(minPrice: BigDecimal, maxPrice: BigDecimal)
        fun setCurrentSeekBarValues(newMin: Double, newMax: Double)
    }

    companion object {
        /**
         * Uses the default locale's integer format, shared by all instances, to prefill the dialog
         * fields.
         */
        val INTEGER_FORMAT: NumberFormat = NumberFormat.getIntegerInstance()
    }

    fun setCurrentValuesData(currentValuesOutput: CurrentValuesOutput) {
        this.currentValuesOutput = currentValuesOutput
        updateProps()
    }

    fun setHistogramData(histogramModel: HistogramModel) {
        this.histogramModel = histogramModel
        updateProps()
    }

    /**
     * Order matters: the view shows Loading until a histogram exists. An empty histogram shows
     * NoListings even without current values. After that it stays Loading until current values
     * arrive.
     */
    fun updateProps() {
        val model = histogramModel
        val currentOutput = currentValuesOutput
        props = when {
            model == null -> ListingFiltersPriceProps.Loading
            model.entries.isEmpty() -> ListingFiltersPriceProps.NoListings
            currentOutput == null -> ListingFiltersPriceProps.Loading
            else -> ListingFiltersPriceProps.Prices(
                minPrice = currencyFormatter(currentOutput.currentMinPrice),
                maxPrice = currencyFormatter(currentOutput.currentMaxPrice),
                averagePrice = currencyFormatter(model.averagePrice),
                histogram = PriceHistogramProps(
                    points = model.entries,
                    activeMin = currentOutput.currentSeekbarMin,
                    activeMax = currentOutput.currentSeekbarMax,
                )
            )
        }
    }
}
