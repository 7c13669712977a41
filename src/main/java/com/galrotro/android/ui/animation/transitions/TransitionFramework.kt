/*
 * Bridges a GeneralizedTransition onto android.transition.Transition. Capture calls hand each
 * target view and its live value map to the start and end hooks. createAnimator then runs the
 * before-hook on those same maps, obtains the animator, and optionally attaches a listener
 * converted by forFramework.
 */
package com.galrotro.android.ui.animation.transitions

import android.animation.Animator
import android.transition.Transition
import android.transition.TransitionValues
import android.view.ViewGroup
import java.util.concurrent.atomic.AtomicReference

/**
 * Adapts a GeneralizedTransition to the platform Transition, forwarding captures and animator
 * creation (the platform twin of TransitionSupport).
 */
internal class TransitionFramework(val generalizedTransition: GeneralizedTransition) : Transition() {
    override fun captureEndValues(transitionValues: TransitionValues) {
        // A cast makes no copy, so entries onCaptureEnd writes become the captured end values. A
        // map that is not a HashMap throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val hashMap = transitionValues.values as HashMap<String, Any?>

        generalizedTransition.onCaptureEnd(transitionValues.view, hashMap)

        if (generalizedTransition.logTag != null) {
            transitionValues.view.toString()
            hashMap.toString()
        }
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        @Suppress("UNCHECKED_CAST")
        val hashMap = transitionValues.values as HashMap<String, Any?>

        generalizedTransition.onCaptureStart(transitionValues.view, hashMap)

        if (generalizedTransition.logTag != null) {
            transitionValues.view.toString()
            hashMap.toString()
        }
    }

    /**
     * Either side may be null when the view exists in only one scene; safe calls forward null
     * views and maps. A null animator means this pair is not animated.
     */
    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        @Suppress("UNCHECKED_CAST")
        val startMap = startValues?.values as HashMap<String, Any?>?
        @Suppress("UNCHECKED_CAST")
        val endMap = endValues?.values as HashMap<String, Any?>?
        generalizedTransition.onBeforeCreateAnimator(sceneRoot, startValues?.view, endValues?.view, startMap, endMap)

        val createAnimatorResult = generalizedTransition.createAnimator(sceneRoot, startValues?.view, endValues?.view, startMap, endMap)

        // The removal closure is built before the converted listener exists, so it reads this
        // holder only when invoked and removes the exact instance added below.
        val listenerRef: AtomicReference<Transition.TransitionListener> = AtomicReference<Transition.TransitionListener>()
        val removeListenerFunction: () -> Unit = {
            removeListener(listenerRef.get())
        }

        val listener = generalizedTransition.getListener(sceneRoot, startValues?.view, endValues?.view, startMap, endMap, removeListenerFunction)

        // This runs on every createAnimator call, so one listener may be added per animated view
        // pair.
        if (listener != null) {
            listenerRef.set(listener.forFramework())
            addListener(listenerRef.get())
        }

        return createAnimatorResult
    }
}
