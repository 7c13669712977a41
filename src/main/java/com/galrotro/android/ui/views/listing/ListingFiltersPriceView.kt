/*
 * Shows a price filter made of a histogram with a range seekbar, min and max price labels and an
 * average price line, and turns user input into price ranges for a listener. Callers push data in
 * two steps: setHistogramData stores the histogram model, switches between the empty, normal and
 * debug layouts and animates the curve from its previous heights, while setCurrentValuesData
 * stores the current selection and moves the labels, thumbs and active shading to match. Seekbar
 * drags go out through onSeekbarChange. A tap on the min/max row opens a dialog whose confirmed
 * values are clamped and reported through onSetPrices. That dialog opens only after both data
 * setters have run, because it reads both stored models.
 */
package com.galrotro.android.ui.views.listing

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.galrotro.android.R
import com.galrotro.android.ui.dialogs.PositiveButtonStyle
import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder
import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder.OnDialogButtonClickListener
import com.galrotro.android.ui.hideKeyboard
import com.galrotro.android.ui.showKeyboard
import com.galrotro.android.ui.util.DigitsOnlyTextWatcher
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.utilities.CurrencyUtil
import com.galrotro.pricegraph.HistogramSeekbarView
import com.galrotro.pricegraph.PriceGraphControllerImpl.CurrentValuesOutput
import com.galrotro.pricegraph.PriceGraphControllerImpl.HistogramModel
import java.math.BigDecimal
import java.text.NumberFormat

/**
 * Lays its own layout out vertically inside itself and holds no filter logic of its own beyond
 * clamping and ordering the prices typed into the dialog.
 */
class ListingFiltersPriceView constructor(context: Context, attrs: AttributeSet?) :
    LinearLayoutCompat(context, attrs, 0) {

    /**
     * onSeekbarChange carries the seekbar's raw values as they are dragged, while onSetPrices
     * carries dialog prices already clamped to the histogram's absolute range.
     */
    interface Listener {
        fun onSeekbarChange(minValue: Double, maxValue: Double)
        fun onSetPrices(minPrice: BigDecimal, maxPrice: BigDecimal)
    }

    /**
     * Written by setHistogramData; the dialog takes the absolute price bounds from it and will not
     * open while it is null.
     */
    @JvmField
    var histogramModel: HistogramModel? = null
    /**
     * Written by setCurrentValuesData; the dialog uses its current prices both to prefill the
     * fields and as fallbacks when input is empty or out of order.
     */
    @JvmField
    var currentValuesOutput: CurrentValuesOutput? = null
    /**
     * While null, seekbar changes and dialog results are dropped.
     */
    private var listener: Listener? = null

    init {
        // Passing this as the root attaches the inflated children directly to this view, so the
        // findViewById calls below resolve against them.
        inflate(context, R.layout.view_listing_filters_price, this)
        orientation = VERTICAL

        findViewById<HistogramSeekbarView>(R.id.price_histogram)
            .setListener(object : HistogramSeekbarView.Listener {
                // Reads listener at event time, so a listener set after construction still
                // receives drags.
                override fun onChange(minValue: Double, maxValue: Double) {
                    listener?.onSeekbarChange(minValue, maxValue)
                }
            })

        val minMaxContainer = findViewById<LinearLayout>(R.id.min_max_container)
        minMaxContainer.setOnClickListener {
            showMinMaxPriceEntryDialog(it)
        }
    }

    /**
     * Called from setHistogramData, which also decides whether the text is visible at all.
     */
    private fun setAveragePriceText(averagePrice: BigDecimal?) {
        val averagePriceTextView = findViewById<GalroTroTextView>(R.id.average_price_text)

        averagePriceTextView.text = context.getString(
            R.string.listing_average_price_is,
            CurrencyUtil.getInstance().noDecimalCurrencyFormat.format(averagePrice)
        )
    }

    private fun showMinMaxPriceEntryDialog(targetView: View) {
        // Both models are needed to fill and validate the dialog, so a tap before data arrives is
        // silently ignored.
        val audience = histogramModel ?: return
        val currentAudience = currentValuesOutput ?: return

        val absoluteMinPrice: BigDecimal = audience.absoluteMinValue
        val absoluteMaxPrice: BigDecimal = audience.absoluteMaxValue
        val audienceMinPrice: BigDecimal = currentAudience.currentMinPrice
        val audienceMaxPrice: BigDecimal = currentAudience.currentMaxPrice

        // Inflated without a parent because the dialog builder takes ownership of the view through
        // its contentView property.
        val contentView = LayoutInflater.from(context).inflate(R.layout.listing_filters_price, null)
        val editTextMinPrice: EditText = contentView.findViewById(R.id.edit_price_min)
        val editTextMaxPrice: EditText = contentView.findViewById(R.id.edit_price_max)

        // Clearing the transformation method shows the characters exactly as they are typed.
        editTextMinPrice.transformationMethod = null
        editTextMaxPrice.transformationMethod = null

        editTextMinPrice.addTextChangedListener(DigitsOnlyTextWatcher())
        editTextMaxPrice.addTextChangedListener(DigitsOnlyTextWatcher())

        val priceDisplayFormatter = INTEGER_FORMAT
        // Prefills both fields with the current selection as whole numbers, so an empty field on
        // confirm means the user cleared it.
        editTextMinPrice.setText(priceDisplayFormatter.format(audienceMinPrice))
        editTextMaxPrice.setText(priceDisplayFormatter.format(audienceMaxPrice))
        // Places the cursor after the prefilled min text so typing appends rather than inserts at
        // the start.
        editTextMinPrice.setSelection(editTextMinPrice.text.length)
        // Posted so the focus request runs after the view has been attached and laid out.
        editTextMinPrice.post { editTextMinPrice.requestFocus() }

        val buttonClickListener: OnDialogButtonClickListener =
            object : OnDialogButtonClickListener {
                override fun onDialogButtonClicked(dialog: AlertDialog, v: View) {
                    // An emptied field falls back to the current selection instead of becoming
                    // zero.
                    val dialogUserMinPrice: BigDecimal = if (editTextMinPrice.text.isEmpty()) {
                        audienceMinPrice
                    } else {
                        BigDecimal.valueOf(editTextMinPrice.text.toString().toDouble())
                    }
                    val dialogUserMaxPrice: BigDecimal = if (editTextMaxPrice.text.isEmpty()) {
                        audienceMaxPrice
                    } else {
                        BigDecimal.valueOf(editTextMaxPrice.text.toString().toDouble())
                    }

                    // Clamps to the absolute range; for example, with bounds 10 to 500 and input 5
                    // to 900 the result is 10 to 500.
                    var minPrice = dialogUserMinPrice.max(absoluteMinPrice)
                    var maxPrice = dialogUserMaxPrice.min(absoluteMaxPrice)

                    // Whichever field holds focus keeps its value when possible and the other is
                    // reset to the current selection. With current 50 to 200 and input 150 and
                    // 100: min focused gives 150 to 200, max focused gives 50 to 100. When both
                    // checks fire, as with min focused and input 300 and 100, both revert and the
                    // result is 50 to 200.
                    if (editTextMinPrice.isFocused) {
                        if (minPrice > maxPrice) {
                            maxPrice = audienceMaxPrice
                        }

                        if (maxPrice < minPrice) {
                            minPrice = audienceMinPrice
                        }
                    } else {
                        if (maxPrice < minPrice) {
                            minPrice = audienceMinPrice
                        }

                        if (minPrice > maxPrice) {
                            maxPrice = audienceMaxPrice
                        }
                    }

                    listener?.onSetPrices(minPrice, maxPrice)

                    // The keyboard is hidden before dismissal, while the content view is still
                    // attached to a window.
                    contentView.hideKeyboard(true)
                    dialog.dismiss()
                }
            }

        val dialog = GalroTroAlertDialogBuilder(context).apply {
            setTitle(R.string.dialog_title_listing_filters_price)
            this.contentView = contentView
            setPositiveButton(R.string.ok, PositiveButtonStyle.Green)
            positiveClickListener = buttonClickListener
        }.build()
        // Keeps a stray tap outside from discarding typed prices.
        dialog.setCanceledOnTouchOutside(false)
        // The keyboard is requested on show because the dialog window must exist before the min
        // field can receive it.
        dialog.setOnShowListener { editTextMinPrice.showKeyboard() }
        dialog.show()

        // Done on the max field runs the same confirm path as the positive button; returning true
        // consumes the action, and other actions keep their default handling.
        editTextMaxPrice.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                buttonClickListener.onDialogButtonClicked(dialog, contentView)
                return@setOnEditorActionListener true

            } else {
                return@setOnEditorActionListener false
            }

        }
    }

    /**
     * Labels show the real prices while the seekbar and shading use the separate seekbar values
     * from the same slice, so both must come from one consistent CurrentValuesOutput.
     */
    fun setCurrentValuesData(audienceSlice: CurrentValuesOutput) {
        currentValuesOutput = audienceSlice

        val minPrice = audienceSlice.currentMinPrice
        val maxPrice = audienceSlice.currentMaxPrice
        val slideMinPrice = audienceSlice.currentSeekbarMin
        val slideMaxPrice = audienceSlice.currentSeekbarMax

        val minPriceTextView = findViewById<GalroTroTextView>(R.id.min_price_text)
        minPriceTextView.text = CurrencyUtil.getInstance().noDecimalCurrencyFormat.format(minPrice)

        val maxPriceTextView = findViewById<GalroTroTextView>(R.id.max_price_text)
        maxPriceTextView.text = CurrencyUtil.getInstance().noDecimalCurrencyFormat.format(maxPrice)

        val priceHistogramSeekbar = findViewById<HistogramSeekbarView>(R.id.price_histogram)
        // Kept in step with the thumb positions set just below.
        priceHistogramSeekbar.lastRealMin = slideMinPrice
        priceHistogramSeekbar.lastRealMax = slideMaxPrice

        priceHistogramSeekbar.rangeSeekbar.setSelectedMinValue(slideMinPrice)
        priceHistogramSeekbar.rangeSeekbar.setSelectedMaxValue(slideMaxPrice)
        // only the selected range of the graph is drawn as active
        val inactiveFillRenderer = priceHistogramSeekbar.graphInactiveFillRenderer
        // The renderer shades outside these x bounds as inactive and needs floats, matching the
        // chart's x values.
        inactiveFillRenderer.activeMinXBound = slideMinPrice.toFloat()
        inactiveFillRenderer.activeMaxXBound = slideMaxPrice.toFloat()
        // Redraws the chart so the new shading bounds show at once.
        priceHistogramSeekbar.histogram.invalidate()
    }

    /**
     * Can be called repeatedly; the chart data set is reused, and each call animates from the
     * heights left by the previous transition.
     */
    fun setHistogramData(individualListingsPriceHistogramModel: HistogramModel) {
        histogramModel = individualListingsPriceHistogramModel

        val entries = individualListingsPriceHistogramModel.entries
        val binInformation = individualListingsPriceHistogramModel.optimalBinInfo
        val averagePrice = individualListingsPriceHistogramModel.averagePrice
        val debugNumListingsFiltered =
            individualListingsPriceHistogramModel.debugNumListingsFiltered
        // A null isDebug counts as debug off.
        @Suppress("IfThenToElvis")
        val debugModeEnabled =
            if (individualListingsPriceHistogramModel.isDebug != null) individualListingsPriceHistogramModel.isDebug else false

        // INVISIBLE rather than GONE keeps the row heights, so the layout does not jump between
        // empty and filled states.
        findViewById<GalroTroTextView>(R.id.no_histogram_listings).visibility =
            if (entries.isEmpty()) View.VISIBLE else View.INVISIBLE
        findViewById<LinearLayout>(R.id.min_max_container).visibility =
            if (entries.isEmpty()) View.INVISIBLE else View.VISIBLE
        findViewById<GalroTroTextView>(R.id.average_price_text).visibility =
            if (entries.isEmpty()) View.INVISIBLE else View.VISIBLE

        setAveragePriceText(averagePrice)

        // The filtered listing count needs both a count and debug mode; otherwise the view is
        // removed from layout.
        if (debugNumListingsFiltered != null && debugModeEnabled) {
            findViewById<GalroTroTextView>(R.id.num_filtered_listings_text).visibility =
                View.VISIBLE
            findViewById<GalroTroTextView>(R.id.num_filtered_listings_text).text =
                context.getString(
                    R.string.listings_num_filtered_listings,
                    debugNumListingsFiltered
                )
        } else {
            findViewById<GalroTroTextView>(R.id.num_filtered_listings_text).visibility = View.GONE
        }

        val histogramView = findViewById<HistogramSeekbarView>(R.id.price_histogram)
        if (debugModeEnabled) {
            histogramView.debugInfo.visibility = View.VISIBLE
            // Compares against the sentinel for missing bin data, in which case value labels are
            // turned off as well.
            if (HistogramSeekbarView.NO_DATA_BIN_INFORMATION == binInformation) {
                histogramView.debugInfo.text =
                    histogramView.context.getString(R.string.price_graph_no_debug_info)
                // disable the data points
                val data: LineData? = histogramView.histogram.lineData
                if (data != null) {
                    data.setDrawValues(false)
                }
                histogramView.histogram.invalidate()
            } else {
                // Shows the bin count and bin range used to build the histogram.
                histogramView.debugInfo.text = histogramView.context.getString(
                    R.string.price_graph_debug_info,
                    binInformation.numberOfBins,
                    binInformation.binRange.toFloat()
                )
                // make sure the data points are set to be visible
                val data: LineData? = histogramView.histogram.lineData
                if (data != null) {
                    data.setDrawValues(true)
                }

                histogramView.histogram.invalidate()
            }
        } else {
            histogramView.debugInfo.visibility = View.GONE
            // disable the data points
            val data: LineData? = histogramView.histogram.lineData
            if (data != null) {
                data.setDrawValues(false)
            }
            histogramView.histogram.invalidate()
        }

        val priceHistogram = findViewById<HistogramSeekbarView>(R.id.price_histogram)
        if (entries.isEmpty()) {
            // with no listings the whole graph is drawn inactive and a disabled seekbar is shown
            val inactiveFillRenderer = priceHistogram.graphInactiveFillRenderer
            // With no entries the renderer is forced inactive over a fixed 0 to 1 x range, and a
            // disabled placeholder replaces the real seekbar.
            inactiveFillRenderer.forceInactive = true
            inactiveFillRenderer.activeMinXBound = 0f
            inactiveFillRenderer.activeMaxXBound = 1f
            priceHistogram.histogram.invalidate()
            priceHistogram.noListingsDisabledDummySeekbar.visibility = View.VISIBLE
            priceHistogram.rangeSeekbar.visibility = View.GONE
            val rangeSeekbar = priceHistogram.rangeSeekbar
            // Resets the hidden seekbar to its full range so no stale selection remains when
            // entries come back.
            rangeSeekbar.setSelectedMinValue(rangeSeekbar.absoluteMinValue)
            rangeSeekbar.setSelectedMaxValue(rangeSeekbar.absoluteMaxValue)
        } else {
            priceHistogram.noListingsDisabledDummySeekbar.visibility = View.GONE
            priceHistogram.rangeSeekbar.visibility = View.VISIBLE

            val lineData = priceHistogram.histogram.lineData
            // Reuses the labelled data set when present; otherwise a styled one is created and
            // added to the chart data once, so later calls find it by label.
            val histogramDataSet: LineDataSet =
                (lineData.getDataSetByLabel("com.galrotro.pricegraph.LABEL_DATA", false) as LineDataSet?)
                    ?: LineDataSet(null, "com.galrotro.pricegraph.LABEL_DATA").also {
                        it.color = -1
                        it.setDrawFilled(true)
                        it.fillDrawable = priceHistogram.graphGradientDrawable
                        it.setDrawIcons(false)
                        it.isHighlightEnabled = false
                        it.setDrawHighlightIndicators(false)
                        it.setDrawCircles(false)
                        it.setDrawCircleHole(false)
                        it.lineWidth = 0f
                        it.highlightLineWidth = 0f
                        it.mode = LineDataSet.Mode.CUBIC_BEZIER
                        it.valueTextSize = priceHistogram.graphValueTextSize
                        it.valueFormatter = priceHistogram.debugGraphFormatter
                        lineData.addDataSet(it)
                    }
            // Point values are drawn only in debug mode.
            histogramDataSet.setDrawValues(debugModeEnabled)

            // the transition starts from the previously shown graph heights
            val startValues = FloatArray(entries.size)
            for (i in entries.indices) {
                val entry = entries[i]
                val previousDataSet = priceHistogram.previousDataSet
                startValues[i] = if (previousDataSet != null && previousDataSet.entryCount > 0) {
                    previousDataSet.getEntryForXValue(entry.x, entry.y).y
                } else {
                    0f
                }
            }

            // The animator is shared across calls, so earlier listeners are removed to stop them
            // writing an older entry list into the data set.
            priceHistogram.histogramTransitionAnimator.removeAllListeners()
            priceHistogram.histogramTransitionAnimator.removeAllUpdateListeners()
            priceHistogram.histogramTransitionAnimator.addUpdateListener { animation ->
                val progress = animation.animatedFraction
                // Interpolates linearly; a start height of 2, a target of 10 and progress 0.25
                // give 2 + 8 × 0.25 = 4.
                histogramDataSet.values = entries.mapIndexed { index, entry ->
                    Entry(entry.x, startValues[index] + (entry.y - startValues[index]) * progress)
                }
                // Both the line data and the chart must be told of the change before invalidating,
                // or the chart keeps its cached bounds.
                lineData.notifyDataChanged()
                priceHistogram.histogram.notifyDataSetChanged()
                priceHistogram.histogram.invalidate()
            }
            priceHistogram.histogramTransitionAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The finished data set becomes the starting shape for the next transition.
                    priceHistogram.previousDataSet = histogramDataSet
                }
            })
            // A running transition is cancelled so the new one starts at progress zero.
            if (priceHistogram.histogramTransitionAnimator.isRunning) {
                priceHistogram.histogramTransitionAnimator.cancel()
            }
            priceHistogram.histogramTransitionAnimator.start()
        }

        // The seekbar is enabled only when there are entries to choose from.
        findViewById<HistogramSeekbarView>(R.id.price_histogram).setSeekbarEnabled(!entries.isEmpty())
    }

    fun getListener(): Listener? {
        return listener
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    companion object {
        /**
         * One integer formatter is created with the default locale when the class loads and is
         * shared by every dialog.
         */
        @JvmField
        val INTEGER_FORMAT: NumberFormat = NumberFormat.getIntegerInstance()
    }
}
