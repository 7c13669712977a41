package com.galrotro.android.ui.view

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DimenRes

import com.galrotro.android.ui.animation.feature.ReentrantAnimatorController

/**
 * Text label over a background drawable; enabling or disabling runs the background fade controller
 * in one direction or the other.
 */
public class ProgressButton protected constructor() : FrameLayout(null) {

    internal lateinit var textLabel: TextView

    private lateinit var drawableBackground: Drawable

    private lateinit var backgroundFadeController: ReentrantAnimatorController

    public fun setText(text: String) {
        textLabel.setText(text)
    }

    public fun setTextColor(@ColorInt textColorInt: Int) {
        textLabel.setTextColor(textColorInt)
    }

    public fun setGradientBackground(@ColorInt backgroundColorInt: Int) {
        // mutate() keeps the tint from reaching other drawables that share this drawable's
        // constant state.
        drawableBackground.mutate().setTint(backgroundColorInt)
    }

    /**
     * Throws ClassCastException unless the background is a GradientDrawable; the dimension
     * resource is converted to whole pixels.
     */
    public fun setCornerRadius(@DimenRes cornerRadiusRes: Int) {
        (drawableBackground as GradientDrawable).setCornerRadius(getResources().getDimensionPixelSize(cornerRadiusRes).toFloat())
    }

    override fun setEnabled(enabled: Boolean) {
        if (enabled) {
            // Enabling runs the fade reversed and disabling runs it forward, so both directions
            // share one controller.
            backgroundFadeController.apply {
                ReentrantAnimatorController.assertUiThread()
                isReversed = true
                resume()
            }
        } else {
            backgroundFadeController.apply {
                ReentrantAnimatorController.assertUiThread()
                isReversed = false
                resume()
            }
        }

        // The enabled state changes only after the fade has been started.
        super.setEnabled(enabled)
    }

    public companion object
}
