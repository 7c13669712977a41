/*
 * Draws an animated rain forecast graph: a filled curve through the data points, an x axis with
 * ticks and labels, and dashed y lines with labels shrunk to fit their bands. Setting graph or a
 * size change runs updateValues, which computes the fill color, xMax, heightForGraph and the label
 * positions and sizes that onDraw reads. An endlessly repeating animation, started on attach,
 * rebuilds graphPath on every frame. Each frame advances the wave phases by elapsed time and
 * offsets each point's y by the ripple sum times its error. The path is built in data units and
 * then mapped to pixels with a matrix.
 */
package com.galrotro.android.dayofevent.widgets.weather

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation
import androidx.core.content.ContextCompat
import com.galrotro.android.dayofevent.R
import com.galrotro.domain.common.model.widgets.WidgetsResponse.Widget.Weather.Data.Graph
import com.galrotro.domain.common.model.widgets.WidgetsResponse.Widget.Weather.Data.Graph.GraphPoint
import com.galrotro.android.ui.utilities.TextAppearanceParser
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.java.util.toColorIntOrNull
import kotlin.math.PI
import kotlin.math.sin
import kotlin.properties.Delegates

internal class WeatherRainGraphView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs, 0) {

    /**
     * Reassigning runs updateValues to recolor and lay out labels; the curve itself is rebuilt on
     * the next animation frame.
     */
    var graph: Graph? by Delegates.observable(null) { _, _, _ -> updateValues() }
    /**
     * Serves only as a per-frame callback that rebuilds the wobbling path; it never transforms the
     * view.
     */
    private val animation = object : Animation() {
        override fun applyTransformation(time: Float, transformation: Transformation?) {
            super.applyTransformation(time, transformation)
            graphPath.reset()

            // Phases follow real elapsed time, so wave speed does not depend on frame rate.
            val deltaNanos = System.nanoTime() - lastTime

            lastTime = System.nanoTime()

            val deltaSeconds = deltaNanos / 1_000_000_000f

            waves.forEach {
                if (deltaSeconds != 0f) {
                    // Phase advances by π/frequency radians per second; e.g. frequency 1.9 over
                    // 0.5 s adds about 0.83 rad, and a negative frequency runs the wave backwards.
                    it.phase += (1.0 / it.frequency.toDouble() * Math.PI * deltaSeconds).toFloat()
                }
            }

            // Without a graph, data, maxY or at least one point, the path stays reset and nothing
            // is filled.
            graph?.let { graph ->
                graph.data?.let { data ->
                    val maxY = graph.maxY ?: return@let
                    if (data.isEmpty()) return@let

                    var lastPoint = data.first()
                    var currentPoint = data.first()
                    // After reset the path starts at the origin, so this line rises from (0,0) to
                    // the first point.
                    graphPath.lineTo(currentPoint.x, currentPoint.getAdjustedY())

                    // maybeNextPoint holds the point read as nextNextPoint in the previous pass,
                    // so the next pass reuses it instead of indexing data again.
                    var nextPointIndex = 1
                    var maybeNextPointIndex = -1
                    var maybeNextPoint = currentPoint
                    while (nextPointIndex < data.size) {
                        val nextPoint = if (nextPointIndex == maybeNextPointIndex) {
                            maybeNextPoint
                        } else {
                            data[nextPointIndex]
                        }

                        // On the last segment no later point exists, so nextPoint stands in for
                        // itself.
                        val nextNextPoint = data.getOrElse(nextPointIndex + 1) { nextPoint }

                        // Graph goes y-down, so y=1 is at 0 and y=0 is at max
                        val y0 = lastPoint.getAdjustedY()
                        val y1 = currentPoint.getAdjustedY()
                        val y2 = nextPoint.getAdjustedY()
                        val y3 = nextNextPoint.getAdjustedY()
                        val smoothness = 0.2f

                        // Each tangent is the difference of the two neighbouring points times 0.2;
                        // e.g. y0 0.1 and y2 0.6 give y1P = y1 + 0.1.
                        val y1P = y1 + (y2 - y0) * smoothness
                        val y2P = y2 - (y3 - y1) * smoothness
                        graphPath.cubicTo(
                            currentPoint.x + (nextPoint.x - lastPoint.x) * smoothness,
                            y1P,
                            nextPoint.x - (nextNextPoint.x - currentPoint.x) * smoothness,
                            y2P,
                            nextPoint.x,
                            y2
                        )

                        lastPoint = currentPoint
                        currentPoint = nextPoint

                        maybeNextPoint = nextNextPoint
                        maybeNextPointIndex = nextPointIndex + 1
                        nextPointIndex++
                    }

                    // Returning along the x axis to x 0 closes the curve into a filled area.
                    graphPath.lineTo(xMax, 0f)
                    graphPath.lineTo(0f, 0f)
                    // Flips y upward, scales data units to pixels, then shifts down so y 0 sits on
                    // the axis; e.g. width 300, xMax 10, heightForGraph 100, maxY 1 maps (5, 0.25)
                    // to (150, 75).
                    graphMatrix.setScale(1f, -1f)
                    graphMatrix.postScale(width / xMax, heightForGraph / maxY)
                    graphMatrix.postTranslate(0f, heightForGraph)
                    graphPath.transform(graphMatrix)
                }
            }

            invalidate()
        }

        // No view matrix is needed because only the path changes.
        override fun willChangeTransformationMatrix(): Boolean = false
    }.apply {
        interpolator = LinearInterpolator()
        // Repeats forever; duration only times the repeats, since the phases come from clock
        // deltas.
        repeatCount = Animation.INFINITE
        duration = 1000
    }

    /**
     * Pixel y of the x axis, set in updateValues to 18dp above the x label row.
     */
    var heightForGraph = 0f

    val labelBounds = Rect()
    val lineWidth = ViewUtils.dpToPx(1f, context)

    private val graphPath = Path()
    private val graphMatrix = Matrix()
    /**
     * graph is still null here, so the paint starts gray until updateValues recolors it.
     */
    private val graphPaint = Paint().apply {
        color = graph
            ?.colors
            ?.fill
            ?.toColorIntOrNull()
            ?: ContextCompat.getColor(context, R.color.gray)
    }

    /**
     * Four ripples with different periods and speeds; their amplitudes add up to at most 1.0
     * before scaling by each point's error.
     */
    val waves = listOf(
        Wave(phase = 0f, frequency = -2f, maxNormalizedAmplitude = 0.30f, waveLengthInDataPoints = 10),
        Wave(phase = -0.1f, frequency = 1.9f, maxNormalizedAmplitude = 0.30f, waveLengthInDataPoints = 7),
        Wave(phase = 1.22f, frequency = -1f / 3f, maxNormalizedAmplitude = 0.20f, waveLengthInDataPoints = 5),
        Wave(phase = -2.10f, frequency = 1f / 2.7f, maxNormalizedAmplitude = 0.20f, waveLengthInDataPoints = 3),
    )

    var lastTime = System.nanoTime()

    val xAxisPaint = Paint().apply {
        color = 0x28000000.toInt()
        strokeWidth = lineWidth
    }

    var xLabelTop = 0f
    val xLabelPaint = TextAppearanceParser(context, R.attr.textAppearanceBody1).toTextPaint()
    val xLabelLefts = SparseArray<Float>()

    /**
     * Largest x in the data, or 1 when there is no data; it maps data x to the view width.
     */
    var xMax = 1f

    val yLinePaint = Paint().apply {
        color = 0x28000000.toInt()
        strokeWidth = lineWidth
        pathEffect = DashPathEffect(
            floatArrayOf(ViewUtils.dpToPx(6f, context), ViewUtils.dpToPx(6f, context)),
            ViewUtils.dpToPx(3f, context)
        )
    }

    val yLabelPaint = TextAppearanceParser(context, R.attr.textAppearanceBody1).toTextPaint()
    /**
     * Text size and baseline for each y label index, filled in updateValues.
     */
    val yLabelSizes = SparseArray<Float>()
    val yLabelTops = SparseArray<Float>()
    /**
     * Theme text size that each y label starts from before shrinking.
     */
    val startingYLabelTextSize = yLabelPaint.textSize

    init {
        setWillNotDraw(false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Keeps any animation already set on the view instead of restarting it.
        if (getAnimation() == null) {
            startAnimation(animation)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val graph = graph ?: return

        // x axis line
        canvas.drawLine(0f, heightForGraph, width.toFloat(), heightForGraph, xAxisPaint)

        // graph
        canvas.drawPath(graphPath, graphPaint)

        // y labels
        val yLabels = graph.yLabels
        yLabels?.forEachIndexed { index, label ->
            val labelText = label.label ?: return@forEachIndexed

            // y line
            if (label.value > 0f) {
                // Value equal to maxY lands at the top (0), value 0 lands at heightForGraph.
                val labelY = (1f - label.value / (graph.maxY ?: 1f)) * heightForGraph
                canvas.drawLine(0f, labelY, width.toFloat(), labelY, yLinePaint)
            }

            // y label
            yLabelPaint.textSize = yLabelSizes[index] ?: 0f
            canvas.drawText(labelText, 0f, yLabelTops[index] ?: 0f, yLabelPaint)
        }

        // x labels
        graph.xLabels?.forEachIndexed { index, label ->
            val labelText = label.label ?: return@forEachIndexed

            // tick
            val center = (label.value / xMax) * width
            // Keeps the whole tick width inside the view at both edges.
            val tickCenter = center.coerceIn(lineWidth / 2f, width - lineWidth / 2f)
            val tickLeft = tickCenter - lineWidth / 2f
            val tickRight = lineWidth / 2f + tickCenter
            canvas.drawRect(tickLeft, heightForGraph, tickRight, ViewUtils.dpToPx(5f, context) + heightForGraph, xAxisPaint)

            // x label
            val x = xLabelLefts[index] ?: 0f
            canvas.drawText(labelText, x, xLabelTop, xLabelPaint)
        }
    }

    private fun updateValues() {
        val graph = graph ?: return
        graphPaint.color = graph
            .colors
            ?.fill
            ?.toColorIntOrNull()
            ?: ContextCompat.getColor(context, R.color.gray)
        val data = graph.data ?: return
        // Takes the largest x rather than the last one, so unsorted data still spans the full
        // width.
        xMax = data.maxByOrNull { it.x }?.x ?: 1f

        graph.xLabels?.forEachIndexed { index, label ->
            val labelText = label.label ?: let {
                xLabelLefts.put(index, 0f)
                return@forEachIndexed
            }
            xLabelPaint.getTextBounds(labelText, 0, labelText.length, labelBounds)
            // Every label with text overwrites this, so the last one's bounds height sets the
            // shared label row.
            xLabelTop = (height - labelBounds.height()).toFloat()
            // Centers the label on its tick, then clamps it; e.g. width 300, label width 40 at
            // value xMax gives 280, which overflows and becomes 260 minus lineWidth.
            val labelCopy = (label.value / xMax) * width - labelBounds.width() / 2
            when {
                labelCopy + labelBounds.width() > width - lineWidth -> width - labelBounds.width() - lineWidth
                labelCopy < lineWidth -> lineWidth
                else -> labelCopy
            }.let {
                xLabelLefts.put(index, it)
            }
        }

        // Graph area ends 18dp above the x label row.
        heightForGraph = xLabelTop - ViewUtils.dpToPx(18f, context)

        // Each label gets the band between its value and the next label's value; e.g.
        // heightForGraph 100, maxY 1, values 0.5 then 1 give free0 50, free1 0, freeSpace 50.
        graph.yLabels?.forEachIndexed { index, label ->
            var freeSpace: Float
            var free0: Float
            val y0 = graph.maxY ?: 1f
            val y1 = graph.yLabels?.getOrNull(index + 1)?.value ?: y0
            val free1 = heightForGraph * (1f - y1 / y0)
            free0 = heightForGraph * (1f - label.value / y0)
            freeSpace = free0 - free1

            // Calculate y position and text size that prevents overlap
            val labelText = label.label ?: let {
                yLabelSizes.put(index, startingYLabelTextSize)
                yLabelTops.put(index, 0f)
                return@forEachIndexed
            }
            var textSize = startingYLabelTextSize
            var labelTop: Float
            do {
                yLabelPaint.textSize = textSize
                yLabelPaint.getTextBounds(labelText, 0, labelText.length, labelBounds)
                // Centers the text vertically in its band, measured from the band top at free1.
                labelTop = (freeSpace + labelBounds.height()) / 2 + free1
                // Shrinks by 1sp until the text fits or the size is no longer positive; the final
                // size is stored either way.
                if (labelBounds.height() < freeSpace) {
                    break
                }
                textSize -= TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, context.resources.displayMetrics)
            } while (textSize > 0f)
            yLabelSizes.put(index, textSize)
            yLabelTops.put(index, labelTop)
        }

        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Label layout depends on width and height, so it is recomputed on every size change.
        updateValues()
    }

    @Suppress("MagicNumber")
    private fun GraphPoint.getAdjustedY(): Float {
        // Adds the ripple sum times the point's error, then clamps to minY..maxY; e.g. y 0.5,
        // error 0.1 and ripple sum 0.4 give 0.54, while error 0 leaves the point still.
        val adjustedY = y + waves.fold(0f) { sum, wave ->
            val ripple = (sin(wave.phase + this.x / wave.waveLengthInDataPoints * PI) * wave.maxNormalizedAmplitude).toFloat()
            sum + error * ripple
        }
        return adjustedY.coerceIn(graph?.minY ?: 0f, graph?.maxY ?: 1f)
    }

    /**
     * Only phase changes, advanced by the animation each frame.
     */
    class Wave(
        var phase: Float,
        val frequency: Float,
        val maxNormalizedAmplitude: Float,
        val waveLengthInDataPoints: Int,
    )

    companion object
}
