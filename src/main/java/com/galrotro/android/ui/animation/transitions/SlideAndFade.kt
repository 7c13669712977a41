package com.galrotro.android.ui.animation.transitions

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.ViewGroup

/**
 * Slides a view by fractions of its own size (fromX/toX of its width, fromY/toY of its height),
 * fades it from fromAlpha to toAlpha and scales it from fromScale to toScale. A restrictMode also
 * clips the view to its START or END bounds while it runs. The view keeps its end values when it
 * ends; overlayMode records whether a leaving view is drawn by the framework's overlay.
 */
class SlideAndFade(
    private val fromX: Float = 0f,
    private val toX: Float = 0f,
    private val fromY: Float = 0f,
    private val toY: Float = 0f,
    private val fromAlpha: Float = 1f,
    private val toAlpha: Float = 1f,
    private val fromScale: Float = 1f,
    private val toScale: Float = 1f,
    private val restrictMode: BoundsRestrictor.RestrictMode? = null,
    private val overlayMode: GhostViewOverlay.OverlayMode = GhostViewOverlay.OverlayMode.NONE,
) : GeneralizedTransition() {

    private val boundsRestrictor = restrictMode?.let { BoundsRestrictor(it) }

    override fun onCaptureStart(view: View?, values: HashMap<String, Any?>) {
        boundsRestrictor?.onCaptureStart(view, values)
        values[STATE] = floatArrayOf(fromX, fromY, fromAlpha, fromScale)
    }

    override fun onCaptureEnd(view: View?, values: HashMap<String, Any?>) {
        boundsRestrictor?.onCaptureEnd(view, values)
        values[STATE] = floatArrayOf(toX, toY, toAlpha, toScale)
    }

    override fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: HashMap<String, Any?>?,
        endValues: HashMap<String, Any?>?
    ): Animator? {
        val view = endView ?: startView ?: return null

        val slideAndFade = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, fromX * view.width, toX * view.width),
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, fromY * view.height, toY * view.height),
            PropertyValuesHolder.ofFloat(View.ALPHA, fromAlpha, toAlpha),
            PropertyValuesHolder.ofFloat(View.SCALE_X, fromScale, toScale),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, fromScale, toScale),
        )
        val restrict = boundsRestrictor?.createAnimator(sceneRoot, startView, endView, startValues, endValues)
            ?: return slideAndFade
        return AnimatorSet().apply { playTogether(slideAndFade, restrict) }
    }

    companion object {
        private const val STATE = "galrotro:slideAndFade:state"
    }
}
