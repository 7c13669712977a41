/*
 * Draws the image view's content clipped to a mask shape. The mask drawable is painted into an
 * offscreen ARGB bitmap. The image is then drawn over it through an SRC_IN layer, so it survives
 * only where the mask is opaque, and the bitmap is copied onto the view's canvas. The mask comes
 * from styled attributes at construction or from setMask, and updateMaskDrawable turns it into a
 * white drawable. setFrame must run before onDraw does real work, because it sizes the bounds, the
 * mask drawable, and the bitmap and canvas that onDraw uses.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView

import com.galrotro.android.R
import com.galrotro.android.image.core.SoftwareBitmapRenderingTarget
import com.galrotro.android.ui.R.styleable
import com.galrotro.android.ui.utilities.ViewUtils

class MaskedImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : AppCompatImageView(context, attributeSet), SoftwareBitmapRenderingTarget {
    /**
     * When the layer is restored, this paint keeps layer pixels only where the mask already drawn
     * below has alpha, scaled by that alpha.
     */
    private val maskedPaint = Paint().apply {
        isAntiAlias = true
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }
    private var mask: Mask = Mask.Squircle
    private lateinit var maskDrawable: Drawable
    /**
     * View-local rect anchored at 0,0 so it matches the offscreen bitmap, not the frame's position
     * in its parent.
     */
    private lateinit var bounds: Rect
    private lateinit var boundsF: RectF
    private var boundsWidth = 0
    private var boundsHeight = 0
    private lateinit var bitmap: Bitmap
    private lateinit var cacheCanvas: Canvas

    override fun onDraw(canvas: Canvas) {
        // The bitmap and cacheCanvas are created only for a non-empty frame, so this guard keeps
        // onDraw from touching them before then.
        if (boundsWidth == 0 || boundsHeight == 0) {
            return
        }

        val saveCount = cacheCanvas.save()
        maskDrawable.draw(cacheCanvas)
        // The layer isolates the image, so on restore it is composited with SRC_IN against the
        // mask alone.
        cacheCanvas.saveLayer(boundsF, maskedPaint)
        super.onDraw(cacheCanvas)
        // Restoring to the count taken before the mask was drawn also pops the layer, merging the
        // image into the mask in one step.
        cacheCanvas.restoreToCount(saveCount)
        canvas.drawBitmap(bitmap, bounds.left.toFloat(), bounds.top.toFloat(), null)
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val superResult = super.setFrame(l, t, r, b)
        bounds = Rect(0, 0, r - l, b - t)
        boundsF = RectF(bounds)
        maskDrawable.bounds = bounds
        boundsWidth = bounds.width()
        boundsHeight = bounds.height()
        // A new bitmap is created on every frame change with a non-empty size; width and height
        // here already equal r - l and b - t.
        if (boundsWidth > 0 && boundsHeight > 0) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            cacheCanvas = Canvas(bitmap)
        }
        return superResult
    }

    fun setMask(mask: Mask) {
        this.mask = mask

        updateMaskDrawable()
        // bounds exists only after the first setFrame; until then setFrame assigns the drawable's
        // bounds itself.
        if (::bounds.isInitialized) {
            maskDrawable.bounds = bounds
        }
        // postInvalidate may be called from threads other than the UI thread.
        postInvalidate()
    }

    private fun updateMaskDrawable() {
        // getDrawable can return null; the elvis fallback is an opaque white fill, which, like
        // Mask.None, leaves the whole rectangle visible.
        maskDrawable = when (val mask = mask) {
            Mask.None -> ColorDrawable(Color.WHITE)
            Mask.Circle -> AppCompatResources.getDrawable(context, R.drawable.sg_ic_circle_white)
            Mask.Squircle -> AppCompatResources.getDrawable(context, R.drawable.sg_ic_sg_squircle_white)
            is Mask.RoundedCorners -> {
                // Lazy, so the dp conversion runs at most once and only if some corner holds -1.
                // For example, RoundedCorners(-1f, 4f, 4f, 4f) computes it once, for the top-left
                // only.
                val defaultRadius = lazy { ViewUtils.dpToPx(8f, context) }
                // RoundRectShape takes eight radii, an x,y pair per corner clockwise from
                // top-left; repeating each value gives circular corners. Null inset and inner
                // radii give a plain filled rounded rect.
                ShapeDrawable(
                    RoundRectShape(
                        floatArrayOf(
                            mask.topLeft.orDefault(defaultRadius), mask.topLeft.orDefault(defaultRadius),
                            mask.topRight.orDefault(defaultRadius), mask.topRight.orDefault(defaultRadius),
                            mask.bottomRight.orDefault(defaultRadius), mask.bottomRight.orDefault(defaultRadius),
                            mask.bottomLeft.orDefault(defaultRadius), mask.bottomLeft.orDefault(defaultRadius)
                        ),
                        null, null
                    )
                ).apply {
                    paint.color = Color.WHITE
                    paint.style = Paint.Style.FILL
                }
            }
        } ?: ColorDrawable(Color.WHITE)
    }

    private fun Float.orDefault(default: Lazy<Float>): Float {
        // -1 marks an unset radius, matching the defaults passed to getDimension in init.
        return if (this == -1f) {
            default.value
        } else {
            this
        }
    }

    companion object {
        sealed class Mask {
            data class RoundedCorners(
                val topLeft: Float,
                val topRight: Float,
                val bottomRight: Float,
                val bottomLeft: Float,
            ) : Mask()

            object Circle : Mask()
            object Squircle : Mask()
            object None : Mask()
        }
    }

    /**
     * Runs after the property initializers above it, so mask already holds Squircle here.
     */
    init {
        // Attribute indices within the MaskedImageView styleable
        context.obtainStyledAttributes(attributeSet, styleable.MaskedImageView, 0, 0).apply {
            // The default 2, and any value other than 0, 1 or 3, matches no branch, so mask keeps
            // Squircle.
            when (getInt(5, 2)) {
                0 -> mask = Mask.None
                1 -> mask = Mask.Circle
                3 -> {
                    val radius = getDimension(0, -1f)
                    // A uniform radius at index 0 overrides the per-corner values; unset corners
                    // stay -1 and later resolve to 8dp.
                    if (radius == -1f) {
                        mask = Mask.RoundedCorners(
                            topLeft = getDimension(3, -1f),
                            topRight = getDimension(4, -1f),
                            bottomRight = getDimension(2, -1f),
                            bottomLeft = getDimension(1, -1f)
                        )
                    } else {
                        mask = Mask.RoundedCorners(
                            topLeft = radius,
                            topRight = radius,
                            bottomRight = radius,
                            bottomLeft = radius
                        )
                    }
                }
            }
            // TypedArray instances must be recycled after use.
            recycle()
        }

        updateMaskDrawable()
        // Registering the view as callback lets the drawable request redraws of this view.
        maskDrawable.callback = this
    }
}
