/*
 * Mirrors the platform adapter on androidx.transition.Transition. Each captured view and its live
 * value map go to the generalized start or end hook. createAnimator reuses those maps for the
 * before-hook and animator factory, then attaches an optional listener converted by forSupport.
 */
package com.galrotro.android.ui.animation.transitions

import android.animation.Animator
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionValues
import java.util.concurrent.atomic.AtomicReference

internal class TransitionSupport(val generalizedTransition: GeneralizedTransition) : Transition() {
    override fun captureEndValues(values: TransitionValues) {
        val view = values.view
        // The map is used by reference, so entries onCaptureEnd stores are what createAnimator
        // later receives. A non-HashMap map fails with ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val hashMap = values.values as HashMap<String, Any?>

        generalizedTransition.onCaptureEnd(view, hashMap)

        if (generalizedTransition.logTag != null) {
            view.toString()
            hashMap.toString()
        }
    }

    override fun captureStartValues(values: TransitionValues) {
        val view = values.view
        @Suppress("UNCHECKED_CAST")
        val hashMap = values.values as HashMap<String, Any?>

        generalizedTransition.onCaptureStart(view, hashMap)

        if (generalizedTransition.logTag != null) {
            view.toString()
            hashMap.toString()
        }
    }

    /**
     * A missing start or end scene yields null values, passed through as null views and maps.
     * Returning null skips animating this pair.
     */
    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        @Suppress("UNCHECKED_CAST")
        val startMap = startValues?.values as HashMap<String, Any?>?
        @Suppress("UNCHECKED_CAST")
        val endMap = endValues?.values as HashMap<String, Any?>?
        generalizedTransition.onBeforeCreateAnimator(sceneRoot, startValues?.view, endValues?.view, startMap, endMap)

        val createAnimatorResult = generalizedTransition.createAnimator(sceneRoot, startValues?.view, endValues?.view, startMap, endMap)

        // The holder lets the closure below, created first, remove the forSupport-converted
        // instance that was actually registered.
        val listenerAtomicRefForSupport: AtomicReference<Transition.TransitionListener> = AtomicReference<Transition.TransitionListener>()

        // Lets the listener detach itself from this transition once it is done
        val removeListenerFunctionForSupport: () -> Unit = {
            removeListener(listenerAtomicRefForSupport.get())
        }

        val listener = generalizedTransition.getListener(sceneRoot, startValues?.view, endValues?.view, startMap, endMap, removeListenerFunctionForSupport)

        // Each createAnimator call may register its own listener, one per animated view pair.
        if (listener != null) {
            listenerAtomicRefForSupport.set(listener.forSupport())
            addListener(listenerAtomicRefForSupport.get())
        }

        return createAnimatorResult
    }
}
