/*
 * Lays out an icon beside a title and subtitle, fills them from XML attributes, and after layout
 * moves either the icon or the title so that the icon lines up with the first line of the title
 * rather than with the whole text block. A layout-change listener does the alignment once per
 * request, gated by checkNextLayout, which setText and setImage set again whenever the content
 * changes. The computed padding and margin are posted so that they apply after the current layout
 * pass.
 */
package com.galrotro.android.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat

import com.galrotro.android.R
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.util.CustomViewUtil
import com.galrotro.android.ui.widgets.GalroTroTextView

class FirstLineCenteredIconTextView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    init {
        CustomViewUtil.initializeCustomView(this, R.layout.view_centered_first_line_icon_text)

        if (attrs != null) {
            // Attributes are read by styleable index. A value of -1 for colors and resource ids,
            // and 0 for the tint, means the attribute was not given, so the matching setter below
            // is skipped.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FirstLineCenteredIconTextView)

            val title = typedArray.getText(5)
            val titleColor = typedArray.getColor(7, -1)
            val titleTextAppearance = typedArray.getResourceId(6, -1)
            val description = typedArray.getText(2)
            val descriptionColor = typedArray.getColor(4, -1)
            val descriptionTextAppearance = typedArray.getResourceId(3, -1)
            val image = typedArray.getResourceId(0, -1)
            val tintColor = typedArray.getColor(1, 0)
            // Every value is copied out before recycling, because the typed array must not be read
            // afterwards.
            typedArray.recycle()

            if (image != -1) {
                val drawable = AppCompatResources.getDrawable(context, image)
                if (tintColor != 0) {
                    ImageViewCompat.setImageTintList(findViewById<ImageView>(R.id.image_icon)!!, ColorStateList.valueOf(tintColor))
                }
                findViewById<ImageView>(R.id.image_icon)!!.setImageDrawable(drawable)
            }

            findViewById<TextView>(R.id.text_title)!!.text = title
            findViewById<TextView>(R.id.text_subtitle)!!.text = description
            // The title and subtitle are cast to GalroTroTextView, so the inflated layout must use
            // that type for both or these casts fail.
            if (titleTextAppearance != -1) {
                (findViewById<TextView>(R.id.text_title)!! as GalroTroTextView).setTextAppearance(context, titleTextAppearance)
            }
            if (descriptionTextAppearance != -1) {
                (findViewById<TextView>(R.id.text_subtitle)!! as GalroTroTextView).setTextAppearance(context, descriptionTextAppearance)
            }
            if (titleColor != -1) {
                (findViewById<TextView>(R.id.text_title)!! as GalroTroTextView).setTextColor(titleColor)
            }
            if (descriptionColor != -1) {
                (findViewById<TextView>(R.id.text_subtitle)!! as GalroTroTextView).setTextColor(descriptionColor)
            }
        }
        addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (checkNextLayout) {
                // The flag is cleared before measuring, so the relayout caused by the posted
                // changes does not recompute. If the title has no Layout yet, the early return
                // leaves the flag cleared until setText or setImage sets it again.
                checkNextLayout = false
                val textViewLayout = findViewById<GalroTroTextView>(R.id.text_title)!!.layout ?: return@addOnLayoutChangeListener

                // Center the icon and the first line of the title against each other
                var topMargin = 0
                var paddingTop = 0
                val imageIcon = findViewById<ImageView>(R.id.image_icon)!!
                val iconHeight = imageIcon.height
                // Nothing moves when the icon is at least as tall as the whole title. Otherwise,
                // with a 24px icon and a first line ending at 40px, the icon gets a top margin of
                // 8. With the line ending at 20px, the title gets a top padding of 2 instead.
                if (textViewLayout.height > iconHeight) {
                    // When there are no lines, the first line counts as ending at 0, so the title
                    // is padded by half the icon height.
                    val firstLineBottom = if (0 < textViewLayout.lineCount) textViewLayout.getLineBottom(0) else 0
                    if (firstLineBottom > iconHeight) {
                        topMargin = (firstLineBottom - iconHeight) / 2
                    } else {
                        paddingTop = (iconHeight - firstLineBottom) / 2
                    }
                }

                val textTitle = findViewById<TextView>(R.id.text_title)!!
                // Posting defers the changes until the current layout pass is done. Both values
                // are always written, so a margin or padding from an earlier pass is reset to 0
                // when it is no longer needed.
                findViewById<GalroTroTextView>(R.id.text_title)!!.post {
                    textTitle.setPadding(textTitle.paddingLeft, paddingTop, textTitle.paddingRight, textTitle.paddingBottom)
                }

                findViewById<ImageView>(R.id.image_icon)!!.post {
                    val lp = imageIcon.layoutParams as ViewGroup.MarginLayoutParams
                    lp.topMargin = topMargin
                    imageIcon.layoutParams = lp
                }
            }
        }
    }

    @JvmField
    var checkNextLayout = true

    @JvmOverloads
    fun setText(title: CharSequence?, subtitle: CharSequence?, ignored: Int? = null) {
        findViewById<TextView>(R.id.text_title)!!.setTextOrGoneIfEmpty(title)
        findViewById<TextView>(R.id.text_subtitle)!!.setTextOrGoneIfEmpty(subtitle)

        checkNextLayout = true
    }

    fun setImage(@DrawableRes drawable: Int) {
        findViewById<ImageView>(R.id.image_icon)!!.setImageDrawable(AppCompatResources.getDrawable(context, drawable))
        checkNextLayout = true
    }
}
