/*
 * A frame layout that stacks a centered text label over a progress indicator that starts hidden,
 * and cross-fades between them with two ReentrantAnimatorController instances, while a third
 * controller dims the background while the view is disabled. The fade-in controller publishes its
 * play direction into isIndicatingProgressRelay. The init block subscribes to that relay, so
 * pushing false from outside plays both the indicator fade-in and the text fade-out backward from
 * wherever they stand. The init block relies on the fields above it having been created first.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DimenRes

import com.galrotro.android.ui.animation.feature.ReentrantAnimatorController
import com.jakewharton.rxrelay2.BehaviorRelay

public class ProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    internal var textLabel: TextView = TextView(context).apply { gravity = Gravity.CENTER }

    private val progressIndicator = ProgressBar(context).apply { alpha = 0f }

    /**
     * Keeps a background supplied through the XML attributes, or else uses a fresh
     * GradientDrawable; init assigns it back as the view's background.
     */
    private var drawableBackground: Drawable = background ?: GradientDrawable()

    /**
     * Position 0 gives alpha 255, and position 1 gives 255 * 0.5 = 127.5, truncated to 127, so the
     * background fades to about half.
     */
    private var backgroundFadeController = ReentrantAnimatorController { drawableBackground.alpha = (255 * (1f - it / 2)).toInt() }

    /**
     * True while the button shows its progress indicator instead of its text.
     */
    public val isIndicatingProgressRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    public val fadeInProgressIndicatorAnimatorController: ReentrantAnimatorController = ReentrantAnimatorController {
        progressIndicator.alpha = it
        val indicating = !fadeInProgressIndicatorIsReversed
        // Playing forward means the indicator is showing and reversed means it is leaving; the
        // comparison keeps the relay from emitting the same value on every animation frame.
        if (isIndicatingProgressRelay.value != indicating) isIndicatingProgressRelay.accept(indicating)
    }

    public val fadeOutTextAnimatorController: ReentrantAnimatorController = ReentrantAnimatorController { textLabel.alpha = 1f - it }

    private val fadeInProgressIndicatorIsReversed: Boolean
        get() = fadeInProgressIndicatorAnimatorController.isReversed

    init {
        background = drawableBackground
        addView(textLabel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(progressIndicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Clearing the relay from outside hides the indicator and brings the text back.
        isIndicatingProgressRelay.subscribe { indicating ->
            if (!indicating && !fadeInProgressIndicatorIsReversed && fadeInProgressIndicatorAnimatorController.position > 0f) {
                // This runs only while the fade-in is still playing forward and has started. Once
                // it is reversed, the fade-in callback emits false only if the value differs, so
                // this subscriber does not trigger itself again.
                fadeInProgressIndicatorAnimatorController.playBackwardFromCurrentPosition()
                fadeOutTextAnimatorController.playBackwardFromCurrentPosition()
            }
        }
    }

    public fun setText(text: String) {
        textLabel.setText(text)
    }

    public fun setTextColor(@ColorInt textColorInt: Int) {
        textLabel.setTextColor(textColorInt)
    }

    public fun setGradientBackground(@ColorInt backgroundColorInt: Int) {
        // mutate() gives this drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource.
        drawableBackground.mutate().setTint(backgroundColorInt)
    }

    public fun setCornerRadius(@DimenRes cornerRadiusRes: Int) {
        (drawableBackground as GradientDrawable).setCornerRadius(getResources().getDimensionPixelSize(cornerRadiusRes).toFloat())
    }

    override fun setEnabled(enabled: Boolean) {
        if (enabled) {
            backgroundFadeController.apply {
                ReentrantAnimatorController.assertUiThread()
                // Reversed play takes the background fade back toward full alpha.
                isReversed = true
                resume()
            }
        } else {
            backgroundFadeController.apply {
                ReentrantAnimatorController.assertUiThread()
                // Forward play dims the background toward half alpha.
                isReversed = false
                resume()
            }
        }

        super.setEnabled(enabled)
    }

    public companion object
}
