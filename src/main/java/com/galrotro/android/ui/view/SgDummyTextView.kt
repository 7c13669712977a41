/*
 * An invisible view that draws nothing but takes up the height that two text blocks would need.
 * Each block is built from a text appearance resource and a maximum line count read from the
 * view's XML attributes. Construction turns each block into a string of newlines paired with a
 * TextPaint. The first measure pass then sums the StaticLayout heights of those pairs and caches
 * the total.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.galrotro.android.ui.R

/**
 * This view draws no text, but will measure exactly how much height will be needed to draw the values set in xml files.
 */
public class SgDummyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs, 0) {
    /**
     * -1 means not yet measured. After the first pass the height is reused, even when a later pass
     * brings a different width.
     */
    private var cachedMeasuredHeight: Int = -1

    private val textValues = ArrayList<Pair<String, TextPaint>>()

    init {

        // In the layout editor no text values are added, so the view measures to height 0.
        if (!isInEditMode) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SgDummyTextView, 0, 0)
            // text appearance resources of the two measured text values
            val thisTextStyle = typedArray.getResourceId(4, -1)
            val thisText2Style = typedArray.getResourceId(5, -1)
            typedArray.recycle()

            addTextValue(attrs, thisTextStyle, 2130969890)
            addTextValue(attrs, thisText2Style, 2130969891)
        }

        // INVISIBLE still reserves layout space, unlike GONE.
        visibility = INVISIBLE
    }

    private fun addTextValue(attrs: AttributeSet?, textStyle: Int, maxLineAttr: Int) {
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

        val fontA = context.obtainStyledAttributes(textStyle, intArrayOf(2130969148))
        val fontFamily = fontA.getResourceId(0, -1)
        fontA.recycle()

        val sizeA = context.obtainStyledAttributes(textStyle, R.styleable.SgDummyTextView)
        val textSize = sizeA.getDimensionPixelSize(0, 0)
        sizeA.recycle()

        val maxLinesA = context.obtainStyledAttributes(attrs, intArrayOf(maxLineAttr))
        // Falls back to one line when the attribute is absent.
        val maxLines = maxLinesA.getInt(0, 1)
        maxLinesA.recycle()

        // Without a font family resource the paint keeps its default typeface.
        if (fontFamily != -1) {
            textPaint.typeface = Typeface.create(ResourcesCompat.getFont(context, fontFamily), Typeface.NORMAL)
        }
        textPaint.textSize = textSize.toFloat()

        // maxLines - 1 newlines lay out as maxLines lines. For example, 3 gives two newline
        // characters, while 1, 0 or any negative count gives an empty string that still lays out
        // as one line.
        textValues.add(
            Pair(
                (0 until maxLines - 1).joinToString(separator = ""){ "\n" },
                textPaint
            )
        )
    }

    override fun draw(canvas: Canvas) {
        // this view doesn't show any text
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measuredWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)

        // The sum starts from 0, so with no text values the cached height stays 0.
        if (cachedMeasuredHeight == -1) { // measure only once
            cachedMeasuredHeight = 0
            textValues.forEach { pair ->
                cachedMeasuredHeight += StaticLayout(
                    /* source = */ pair.first,
                    /* paint = */ pair.second,
                    /* width = */ measuredWidth,
                    /* align = */ Layout.Alignment.ALIGN_NORMAL,
                    /* spacingmult = */ 1f,
                    /* spacingadd = */ 1f,
                    /* includepad = */ true
                ).height
            }
        }

        setMeasuredDimension(measuredWidth, cachedMeasuredHeight)
    }
}
