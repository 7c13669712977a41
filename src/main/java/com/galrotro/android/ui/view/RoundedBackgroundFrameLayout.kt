/*
 * Frame layout whose background is reshaped with rounded corners. The radius and the choice of
 * corners come from a resource default and optional attributes at construction. Every background
 * setter re-runs roundBackground. That method turns color and gradient backgrounds into a gradient
 * with per-corner radii and leaves other drawable types unchanged.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.galrotro.android.R

class RoundedBackgroundFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, 0, 0) {

    @JvmField
    var roundTopLeft = true
    @JvmField
    var roundTopRight = true
    @JvmField
    var roundBottomLeft = true
    @JvmField
    var roundBottomRight = true
    /**
     * Horizontal and vertical corner radii in pixels, shared by all rounded corners.
     */
    @JvmField
    var radiusX = 0f
    @JvmField
    var radiusY = 0f

    init {
        var radius = context.resources.getDimensionPixelSize(R.dimen.sg_cardview_default_corner_radius).toFloat()
        if (null != attrs) {
            val a = context.theme.obtainStyledAttributes(attrs, com.galrotro.android.ui.R.styleable.RoundedBackgroundFrameLayout, 0, 0)
            radius = a.getDimension(0, radius)
            // A default of -1 marks these as unset so the check below can fall back to the single
            // radius.
            radiusX = a.getDimension(1, -1f)
            radiusY = a.getDimension(2, -1f)
            // A bit mask of the corners to round: 1 top-left, 2 top-right, 4 bottom-left, 8
            // bottom-right. For example, 3 rounds only the top corners. Without the attribute, all
            // four stay rounded.
            val corners = a.getInt(3, -1)
            a.recycle()
            if (corners != -1) {
                roundTopLeft = corners and 0x01 == 0x01
                roundTopRight = corners and 0x02 == 0x02
                roundBottomLeft = corners and 0x04 == 0x04
                roundBottomRight = corners and 0x08 == 0x08
            }
        }

        // If either axis is missing or not positive, both take the plain radius, so elliptical
        // corners need both values set.
        if (radiusX <= 0 || radiusY <= 0) {
            radiusX = radius
            radiusY = radius
        }
        // Reshapes whatever background the superclass constructor applied, now that the radii and
        // flags are known.
        roundBackground()
    }

    /**
     * A ColorDrawable cannot hold radii, so it becomes a two-stop gradient of the same color,
     * which looks solid. A GradientDrawable is mutated first, so a drawable shared through
     * resources is not changed elsewhere.
     */
    fun roundBackground() {
        var gd: GradientDrawable? = null
        val oldBackground = background
        if (oldBackground is ColorDrawable) {
            val color = oldBackground.color
            gd = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(color, color))
        } else if (oldBackground is GradientDrawable) {
            gd = oldBackground.mutate() as GradientDrawable
        }

        if (gd == null) {
            return
        }

        // Corners that are not rounded keep a radius of 0
        val rads = FloatArray(8)
        if (roundTopLeft) {
            rads[0] = radiusX
            rads[1] = radiusY
        }

        if (roundTopRight) {
            rads[2] = radiusX
            rads[3] = radiusY
        }

        if (roundBottomRight) {
            rads[4] = radiusX
            rads[5] = radiusY
        }

        if (roundBottomLeft) {
            rads[6] = radiusX
            rads[7] = radiusY
        }

        gd.cornerRadii = rads
        // This calls the superclass setter directly, because the overridden one would call
        // roundBackground again and recurse.
        super.setBackgroundDrawable(gd)
    }

    /**
     * Each setter lets the base class store the new background, then rounds it.
     */
    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
        roundBackground()
    }

    @Deprecated("Deprecated in Java")
    override fun setBackgroundDrawable(background: Drawable?) {
        super.setBackgroundDrawable(background)
        roundBackground()
    }

    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
        roundBackground()
    }

    override fun setBackgroundResource(resid: Int) {
        super.setBackgroundResource(resid)
        roundBackground()
    }
}
