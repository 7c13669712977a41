/*
 * A ConstraintLayout that paints a foreground drawable on top of its children and padding after
 * the normal draw pass. onLayout and onSizeChanged only mark the bounds dirty. draw() then
 * recomputes them lazily, choosing either the whole view or the area inside the padding, and
 * places the drawable there at its intrinsic size with Gravity.apply. The hotspot, drawable-state,
 * jump and verifyDrawable overrides pass view state on to the drawable so it can animate and
 * invalidate this view. The init block reads the gravity, the drawable and the inside-padding flag
 * from styled attributes.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.R
import com.galrotro.android.ui.utilities.getDrawableCompat

open class ForegroundConstraintLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Both rects are reused on every recompute, so draw() allocates nothing.
     */
    private val mSelfBounds: Rect = Rect()
    private val mOverlayBounds: Rect = Rect()
    /**
     * Dirty flag, set by layout or size changes and cleared in draw() once the bounds are
     * recomputed.
     */
    private var mForegroundBoundsChanged: Boolean = false
    private var mForeground: Drawable? = null
    private var mForegroundGravity: Int = 119
    private var mForegroundInPadding: Boolean = false

    constructor(context: Context): this(context, null) {
    }

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0) {
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (mForeground != null) {
            val foreground: Drawable? = mForeground
            if (mForegroundBoundsChanged) {
                mForegroundBoundsChanged = false
                val selfBounds: Rect = mSelfBounds
                val w: Int = this.right - this.left
                val h: Int = this.bottom - this.top
                if (mForegroundInPadding) {
                    selfBounds.set(0, 0, w, h)
                } else {
                    // For example, a 200x100 view with padding 10 on every side gets selfBounds
                    // (10, 10, 190, 90).
                    selfBounds.set(this.paddingLeft, this.paddingTop, w - this.paddingRight, h - this.paddingBottom)
                }
                // Gravity.apply fits a box of the drawable's intrinsic size into selfBounds
                // according to the gravity and writes the result into mOverlayBounds.
                Gravity.apply(mForegroundGravity, foreground!!.intrinsicWidth, foreground.intrinsicHeight, selfBounds, mOverlayBounds)
                foreground.bounds = mOverlayBounds
            }
            // This runs after super.draw, so the foreground sits over all child content.
            foreground!!.draw(canvas)
        }
    }

    override fun drawableHotspotChanged(x: Float, y: Float) {
        super.drawableHotspotChanged(x, y)
        if (mForeground != null) {
            // Forwarding the touch point lets hotspot-aware drawables centre their effect on it.
            mForeground!!.setHotspot(x, y)
        }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        if (mForeground != null) {
            if (mForeground!!.isStateful) {
                // Pressed and focused changes reach the drawable only when it reports being
                // stateful.
                mForeground!!.setState(this.drawableState)
            }
        }
    }

    override fun getForeground(): Drawable? {
        return mForeground
    }

    override fun getForegroundGravity(): Int {
        return mForegroundGravity
    }

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        if (mForeground != null) {
            mForeground!!.jumpToCurrentState()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // ORing keeps a pending change that a later layout pass reports as unchanged.
        mForegroundBoundsChanged = mForegroundBoundsChanged or changed
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mForegroundBoundsChanged = true
    }

    fun setForegroundCompat(drawable: Drawable?) {
        // Passing the current instance again does nothing.
        if (mForeground != drawable) {
            if (mForeground != null) {
                // Unhooking the old drawable stops its invalidations and scheduled frames from
                // reaching this view.
                mForeground!!.callback = null
                this.unscheduleDrawable(mForeground)
            }
            mForeground = drawable
            if (drawable != null) {
                // A layout can skip draw() entirely, so this flag must be cleared for the
                // foreground to paint.
                this.setWillNotDraw(false)
                drawable.setCallback(this)
                if (drawable.isStateful) {
                    drawable.state = getDrawableState()
                }
                if (mForegroundGravity == 119) {
                    val padding: Rect = Rect()
                    drawable.getPadding(padding)
                }
            } else {
                this.setWillNotDraw(true)
            }
            this.requestLayout()
            this.invalidate()
        }
    }

    override fun setForegroundGravity(gravity: Int) {
        var gravity: Int = gravity
        if (mForegroundGravity != gravity) {
            // Empty bit groups get defaults: with no bits of 0x800007 the value gains 0x800003,
            // and with no bits of 0x70 it gains 0x30, so 0 becomes 0x800033.
            if ((gravity and 0x800007) == 0) {
                gravity = gravity or 0x800003
            }
            if ((gravity and 0x70) == 0) {
                gravity = gravity or 0x30
            }
            mForegroundGravity = gravity
            if ((mForegroundGravity == 119) && (mForeground != null)) {
                val padding: Rect = Rect()
                mForeground!!.getPadding(padding)
            }
            // Only layout is requested; the new gravity is applied the next time the bounds are
            // marked changed.
            this.requestLayout()
        }
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        // Accepting the foreground lets its invalidate and schedule calls through to this view.
        return super.verifyDrawable(who) || who == mForeground
    }

    init {
        // This is set before setForegroundCompat runs and is then replaced by the attribute value,
        // which defaults to true.
        mForegroundInPadding = true
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ForegroundLinearLayout, defStyleAttr, 0)
        mForegroundGravity = a.getInt(R.styleable.ForegroundLinearLayout_android_foregroundGravity, mForegroundGravity)
        val background: Drawable? = context.getDrawableCompat(a, R.styleable.ForegroundLinearLayout_android_foreground)
        if (background != null) {
            setForegroundCompat(background)
        }
        mForegroundInPadding = a.getBoolean(R.styleable.ForegroundLinearLayout_foregroundInsidePadding, true)
        // The TypedArray is recycled only after every attribute read.
        a.recycle()
    }
}
