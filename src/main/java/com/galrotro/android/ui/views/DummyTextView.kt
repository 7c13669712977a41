/*
 * Reserves the vertical space that two blocks of text would take, without drawing anything. Each
 * block's font and size come from the text appearance given by firstTextAppearance or
 * secondTextAppearance, and its line count comes from lineCountOne or lineCountTwo. init turns
 * each block into a string of blank lines plus a paint. onMeasure lays those strings out once,
 * sums their heights and reuses that sum, while the width simply follows the measure spec.
 */
package com.galrotro.android.ui.views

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

import com.galrotro.android.R

/**
 * The point of this view is to populate vertical space.
 */

class DummyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    View(context, attrs, 0) {

    /**
     * One entry per block, in order: the blank-line string and the paint used to measure it.
     */
    private val textValues = mutableListOf<Pair<String, TextPaint>>()

    /**
     * -1 means not yet measured; the height is computed once and kept even if the width later
     * changes.
     */
    private var cachedMeasuredHeight: Int = -1

    init {
        var firstTextAppearance = 0
        var secondTextAppearance = 0
        context.obtainStyledAttributes(
            attrs, R.styleable.DummyTextView, 0, 0
        ).run {
            // -1 when the attribute is absent.
            firstTextAppearance = getResourceId(R.styleable.DummyTextView_firstTextAppearance, -1)
            secondTextAppearance = getResourceId(R.styleable.DummyTextView_secondTextAppearance, -1)
            recycle()
        }

        addTextValue(attrs, firstTextAppearance, R.attr.lineCountOne)
        addTextValue(attrs, secondTextAppearance, R.attr.lineCountTwo)

        // invisible so it takes up same space as where it is placed; gone removes it completely from the layout
        visibility = INVISIBLE
    }

    private fun addTextValue(attrs: AttributeSet?, resourceId: Int, linesAttr: Int) {
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

        var font = -1
        context.obtainStyledAttributes(resourceId, intArrayOf(androidx.appcompat.R.attr.fontFamily))
            .run {
                font = getResourceId(0, -1)
                recycle()
            }

        var textSize = 0
        // The text size is read from the appearance through this view's styleable, using its
        // android_textSize index, and is 0 when absent.
        context.obtainStyledAttributes(resourceId, R.styleable.DummyTextView)
            .run {
                textSize = getDimensionPixelSize(R.styleable.DummyTextView_android_textSize, 0)
                recycle()
            }

        var numberOfLines = 1
        // The line count is taken from the view's own attributes and defaults to 1.
        context.obtainStyledAttributes(attrs, intArrayOf(linesAttr))
            .run {
                numberOfLines = getInt(0, 1)
                recycle()
            }

        // Without a font, the paint keeps its default typeface.
        if (font != -1) {
            val typeface = ResourcesCompat.getFont(context, font)
            textPaint.typeface = Typeface.create(typeface, Typeface.NORMAL)
        }

        textPaint.textSize = textSize.toFloat()

        val stringVal = with(StringBuilder()) {
            // N lines need N-1 line breaks: a count of 3 gives two newlines, which StaticLayout
            // lays out as three lines, and a count of 1 or less gives an empty string that is
            // still one line high.
            repeat(numberOfLines - 1) {
                append("\n")
            }

            toString()
        }

        textValues.add(Pair(stringVal, textPaint))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width comes from the measure spec, with suggestedMinimumWidth as the only preference
        // of this view.
        val measuredWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)

        if (cachedMeasuredHeight == -1) {
            cachedMeasuredHeight = 0
            // Each block is laid out at the measured width with includepad true, so the summed
            // heights include font padding.
            textValues.forEach { item ->
                cachedMeasuredHeight += StaticLayout(item.first, item.second, measuredWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 1f, true).height
            }
        }

        setMeasuredDimension(measuredWidth, cachedMeasuredHeight)
    }

    override fun draw(canvas: Canvas) {
        // nothing to draw; this view only takes up space
    }
}
