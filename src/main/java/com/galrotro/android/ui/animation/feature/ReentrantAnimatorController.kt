package com.galrotro.android.ui.animation.feature

import android.animation.ValueAnimator
import android.os.Looper

/**
 * Runs one animation forward (0 to 1) or backward (1 to 0) and can change direction part way, carrying
 * on from the value it has reached instead of starting over. [onUpdate] receives each value.
 */
class ReentrantAnimatorController(
    private val onUpdate: (Float) -> Unit
) {
    private val animator = ValueAnimator().apply {
        addUpdateListener {
            position = it.animatedValue as Float
            onUpdate(position)
        }
    }

    /**
     * The value reached so far, from 0 (start) to 1 (end).
     */
    var position = 0f
        private set

    /**
     * True when the next [resume] runs toward the start.
     */
    var isReversed = false

    /**
     * Runs from the current position toward the end, or toward the start when [isReversed].
     */
    fun resume() {
        animator.cancel()
        val target = if (isReversed) 0f else 1f
        animator.setFloatValues(position, target)
        animator.start()
    }

    fun playForwardFromCurrentPosition() {
        assertUiThread()
        isReversed = false
        resume()
    }

    fun playBackwardFromCurrentPosition() {
        assertUiThread()
        isReversed = true
        resume()
    }

    companion object {
        @JvmStatic
        fun assertUiThread() {
            check(Looper.myLooper() == Looper.getMainLooper()) { "Animations must be controlled from the main thread" }
        }
    }
}
