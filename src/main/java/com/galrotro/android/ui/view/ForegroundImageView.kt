/*
 * Draws an optional foreground drawable over the image by painting it after the normal image
 * drawing, sized to the whole view. The drawable comes from the android:foreground attribute or
 * from the setters. All setters go through setForegroundCompat, which makes this view the
 * drawable's callback. The state, measure, size and verify overrides keep that one field in step
 * with the view's pressed state, size and redraws.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import com.galrotro.android.ui.utilities.getDrawableCompat
import com.galrotro.android.ui.R

/**
 * An [AppCompatImageView] that draws a foreground drawable on top of the view's drawable.
 * The foreground drawable can also be set as an Attr.
 */
open class ForegroundImageView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, 0) {

  /**
   * The single foreground drawable; null means nothing is drawn and every override skips its
   * foreground step.
   */
  private var foregroundCompat: Drawable? = null

  /**
   * Read from android:background at inflation and only kept here; this class does not apply it to
   * the view.
   */
  var initialBackground: Drawable? = null
    private set

  init {

    if (attrs != null) {
      val array = context.theme.obtainStyledAttributes(
          attrs,
          R.styleable.SgForegroundImageView, 0, 0
      )
      initialBackground = context.getDrawableCompat(array, R.styleable.SgForegroundImageView_android_background)
      setForegroundCompat(context.getDrawableCompat(array, R.styleable.SgForegroundImageView_android_foreground))
      array.recycle()
    }
  }

  final override fun drawableStateChanged() {
    super.drawableStateChanged()
    // Copies the view's states, such as pressed, so a selector foreground changes with touches.
    foregroundCompat?.let { drawable -> if (drawable.isStateful) drawable.state = drawableState }
  }

  override fun getForeground(): Drawable? = foregroundCompat

  fun getForegroundCompat(): Drawable? = foregroundCompat

  final override fun jumpDrawablesToCurrentState() {
    super.jumpDrawablesToCurrentState()
    foregroundCompat?.jumpToCurrentState()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    foregroundCompat?.apply {
      // Drawn after super so it covers the image; a drawable made invisible is skipped.
      if (isVisible) draw(canvas)
    }
  }

  final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    foregroundCompat?.apply {
      // Bounds span the full measured size, so a 120x80 view gives bounds 0,0,120,80.
      setBounds(0, 0, measuredWidth, measuredHeight)
      invalidate()
    }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    foregroundCompat?.apply {
      setBounds(0, 0, w, h)
      invalidate()
    }
  }

  override fun setForeground(foreground: Drawable?) = setForegroundCompat(foreground)

  fun setForegroundAlpha(alpha: Int) {
    foregroundCompat?.apply {
      this.alpha = alpha
      invalidate()
    }
  }

  /**
   * Sets the specified drawable as the content foreground for this view.
   *
   * @param drawable The foreground drawable.
   */
  open fun setForegroundCompat(drawable: Drawable?) {
    // Setting the same instance again is a no-op, avoiding a needless layout pass.
    if (foregroundCompat == drawable) return

    // Detaches the old drawable so it can no longer invalidate or schedule frames on this view.
    foregroundCompat?.apply {
      callback = null
      unscheduleDrawable(foregroundCompat)
    }

    foregroundCompat = drawable

    drawable?.apply {
      callback = this@ForegroundImageView
      if (isStateful) state = drawableState
    }

    // Relayout runs onMeasure, which sizes the new drawable's bounds.
    requestLayout()
    invalidate()
  }

  /**
   * Supply to a foreground drawable resource to draw on top of the image for this view.
   *
   * @param drawableResId The foreground drawable.
   */
  final fun setForegroundResource(@DrawableRes drawableResId: Int) {
    setForegroundCompat(AppCompatResources.getDrawable(context, drawableResId))
  }

  final override fun verifyDrawable(who: Drawable): Boolean {
    // Without this, invalidations coming from the foreground drawable would be ignored.
    return super.verifyDrawable(who) || who === foregroundCompat
  }
}
