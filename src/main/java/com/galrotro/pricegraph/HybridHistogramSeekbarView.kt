package com.galrotro.pricegraph

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.galrotro.pricegraph.databinding.ViewHybridHistogramSeekbarBinding
import org.florescu.android.rangeseekbar.RangeSeekbarCompat
import java.math.BigDecimal
import kotlin.math.roundToInt

/**
 * The price histogram drawn as a smoothed, filled curve above a two-thumb seekbar. The curve's x
 * and the seekbar both run over 0..1, so the part of the curve between the thumbs is filled as
 * active and the rest as inactive.
 */
class HybridHistogramSeekbarView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Told of both thumb positions (each in 0..1) on every move of either thumb.
     */
    interface Listener {
        fun onChange(min: Double, max: Double)
    }

    val binding: ViewHybridHistogramSeekbarBinding

    private var listener: Listener? = null

    private val graphFill = GraphFillDrawable(
        activeColor = ContextCompat.getColor(context, R.color.sg_brand_primary),
        inactiveColor = ContextCompat.getColor(context, R.color.sg_brand_primary_light_24),
    )

    /**
     * The one data set of the chart: no line or circles, only the fill under the curve, and value
     * labels (bin counts) in debug mode.
     */
    private val histogramDataSet = LineDataSet(null, LABEL_DATA).apply {
        color = ContextCompat.getColor(context, R.color.sg_brand_primary)
        setDrawFilled(true)
        fillDrawable = graphFill
        setDrawIcons(false)
        isHighlightEnabled = false
        setDrawHighlightIndicators(false)
        setDrawCircles(false)
        setDrawCircleHole(false)
        lineWidth = 0f
        highlightLineWidth = 0f
        mode = LineDataSet.Mode.CUBIC_BEZIER
        valueTextSize = 10f
        valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String = value.roundToInt().toString()
        }
        setDrawValues(false)
    }

    /**
     * Moves the curve from the heights shown before to the new ones.
     */
    private val histogramTransitionAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(TRANSITION_DURATION_MS)

    /**
     * The points the curve was last set to; null until the first setEntries.
     */
    private var shownEntries: List<HistogramPoint>? = null

    init {
        inflate(context, R.layout.view_hybrid_histogram_seekbar, this)
        val seekbar = findViewById<RangeSeekbarCompat<Double>>(R.id.seekbar)!!
        binding = ViewHybridHistogramSeekbarBinding(
            this,
            findViewById<TextView>(R.id.debug_info)!!,
            findViewById<LineChart>(R.id.histogram)!!,
            findViewById<RangeSeekbarCompat<Double>>(R.id.nolistings_disabled_dummy_seekbar)!!,
            seekbar,
        )
        binding.histogram.lineData.addDataSet(histogramDataSet)

        // Thumb values are the graph's 0..1 positions, reported on every move, not only on release.
        seekbar.setRangeValues(0.0, 1.0)
        seekbar.setNotifyWhileDragging(true)
        seekbar.setOnRangeSeekBarChangeListener { _, min, max ->
            // The active fill follows the thumbs while dragging.
            updateGraphInactiveFill(min, max)
            listener?.onChange(min, max)
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setSeekbarEnabled(enabled: Boolean) {
        binding.seekbar.isEnabled = enabled
    }

    /**
     * Draws the curve between min and max (seekbar positions in 0..1) as active, the rest as
     * inactive.
     */
    fun updateGraphInactiveFill(min: Double, max: Double) {
        graphFill.activeMinX = min.toFloat()
        graphFill.activeMaxX = max.toFloat()
        binding.histogram.invalidate()
    }

    /**
     * Shows the points as the curve, value labels only in debug mode. With no points the whole
     * graph is drawn inactive and a disabled seekbar stands in for the real one.
     */
    fun setEntries(entries: List<HistogramPoint>, isDebug: Boolean) {
        histogramDataSet.setDrawValues(isDebug)
        // Called again on every update with mostly the same points, which keep the curve as it is.
        if (entries == shownEntries) {
            binding.histogram.invalidate()
            return
        }
        shownEntries = entries

        histogramTransitionAnimator.cancel()
        histogramTransitionAnimator.removeAllUpdateListeners()
        if (entries.isEmpty()) {
            graphFill.forceInactive = true
            histogramDataSet.values = null
            binding.histogram.notifyDataSetChanged()
            binding.histogram.invalidate()
            binding.nolistingsDisabledDummySeekbar.visibility = View.VISIBLE
            binding.seekbar.visibility = View.GONE
            // The hidden seekbar goes back to its full range, so it starts unfiltered when points
            // return.
            binding.seekbar.selectedMinValue = binding.seekbar.absoluteMinValue
            binding.seekbar.selectedMaxValue = binding.seekbar.absoluteMaxValue
        } else {
            graphFill.forceInactive = false
            binding.nolistingsDisabledDummySeekbar.visibility = View.GONE
            binding.seekbar.visibility = View.VISIBLE

            // Each point starts from the nearest point shown before, or from the baseline when
            // nothing was shown.
            val startValues = entries.map { point ->
                histogramDataSet.getEntryForXValue(point.x, point.y)?.y ?: 0f
            }
            histogramTransitionAnimator.addUpdateListener { animation ->
                val progress = animation.animatedFraction
                histogramDataSet.values = entries.mapIndexed { index, point ->
                    Entry(point.x, startValues[index] + (point.y - startValues[index]) * progress)
                }
                binding.histogram.notifyDataSetChanged()
                binding.histogram.invalidate()
            }
            histogramTransitionAnimator.start()
        }
    }

    /**
     * Fills its bounds (the chart's drawing area, clipped by the chart to the area under the curve)
     * in the inactive colour, and the part between activeMinX and activeMaxX (fractions of the
     * width) in the active colour.
     */
    private class GraphFillDrawable(activeColor: Int, inactiveColor: Int) : Drawable() {
        var activeMinX = 0f
        var activeMaxX = 1f
        var forceInactive = false

        private val activePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = activeColor }
        private val inactivePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = inactiveColor }

        override fun draw(canvas: Canvas) {
            val left = bounds.left.toFloat()
            val top = bounds.top.toFloat()
            val bottom = bounds.bottom.toFloat()
            canvas.drawRect(left, top, bounds.right.toFloat(), bottom, inactivePaint)
            if (!forceInactive) {
                canvas.drawRect(
                    left + bounds.width() * activeMinX,
                    top,
                    left + bounds.width() * activeMaxX,
                    bottom,
                    activePaint
                )
            }
        }

        override fun setAlpha(alpha: Int) {
            activePaint.alpha = alpha
            inactivePaint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            activePaint.colorFilter = colorFilter
            inactivePaint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }

    companion object {
        private const val LABEL_DATA = "com.galrotro.pricegraph.LABEL_DATA"
        private const val TRANSITION_DURATION_MS = 300L

        /**
         * The bin information of a model built without data.
         */
        @JvmField
        val NO_DATA_BIN_INFORMATION = PriceGraphController.OptimalBinInfo(1, BigDecimal.ZERO)
    }
}
