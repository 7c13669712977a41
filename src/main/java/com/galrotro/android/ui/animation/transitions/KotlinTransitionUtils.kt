/*
 * Keeps a view's parent from laying out while a transition runs, and calls View and ViewGroup
 * setters that are hidden on older SDKs. Above SDK 28 the helpers call the public APIs directly.
 * At 28 and below, each helper looks up the hidden method by reflection once, caches it in a
 * top-level field and invokes it. The listener factory applies and releases suppression through
 * suppressLayoutCompat as the transition's callbacks fire.
 */
package com.galrotro.android.ui.animation.transitions

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import java.lang.reflect.Method

internal class KotlinTransitionUtils {
    companion object {
        /**
         * Suppresses layout on the source child's parent right away and returns a listener that
         * releases it. Returns null, with nothing suppressed, when the child is null or its parent
         * is not a ViewGroup.
         */
        fun makeParentLayoutSupressionTransitionListener(
            sourceChild: View?,
            previousListener: GeneralizedTransitionListener,
            removeFromCollection: () -> Unit
        ): GeneralizedTransitionListener? {
            val listenerSource = sourceChild?.parent
            return (listenerSource as? ViewGroup)?.let {
                it.suppressLayoutCompat(true)
                object : GeneralizedTransitionListener(previousListener) {
                    var canceled = false

                    override fun onTransitionCancel() {
                        it.suppressLayoutCompat(false)
                        // Recording the cancel lets a following end callback skip a second
                        // release, while removeFromCollection still runs.
                        canceled = true
                    }

                    override fun onTransitionEnd() {
                        if (canceled.not()) {
                            it.suppressLayoutCompat(false)
                        }
                        removeFromCollection()
                    }

                    override fun onTransitionPause() {
                        // Pause lifts suppression and resume restores it, so the parent can lay
                        // out while paused.
                        it.suppressLayoutCompat(false)
                    }

                    override fun onTransitionResume() {
                        it.suppressLayoutCompat(true)
                    }
                }
            }
        }
    }
}

@JvmField
var SET_TRANSITION_ALPHA_METHOD: Method? = null

@JvmField
var SUPPRESS_LAYOUT_METHOD: Method? = null

fun setLeftTopRightBottom(view: View, rect: Rect) {
    view.left = rect.left
    view.top = rect.top
    view.right = rect.right
    view.bottom = rect.bottom
}

fun setTransitionAlphaCompat(alpha: Float, view: View) {
    if (Build.VERSION.SDK_INT > 28) {
        view.transitionAlpha = alpha
    } else {
        try {
            // A failed lookup leaves the field null, so the next call tries again; any exception
            // from lookup or invoke is swallowed.
            if (SET_TRANSITION_ALPHA_METHOD == null) {
                SET_TRANSITION_ALPHA_METHOD = View::class.java.getDeclaredMethod(
                    "setTransitionAlpha",
                    Float::class.javaPrimitiveType
                )
            }
            SET_TRANSITION_ALPHA_METHOD?.invoke(view, alpha)
        } catch (e: Exception) {
            // The hidden method may be unavailable; leave the view unchanged.
        }
    }
}

fun ViewGroup.suppressLayoutCompat(suppress: Boolean) {
    if (Build.VERSION.SDK_INT > 28) {
        suppressLayout(suppress)
    } else {
        try {
            if (SUPPRESS_LAYOUT_METHOD == null) {
                SUPPRESS_LAYOUT_METHOD = ViewGroup::class.java.getDeclaredMethod(
                    "suppressLayout",
                    Boolean::class.javaPrimitiveType
                )
            }
            SUPPRESS_LAYOUT_METHOD?.invoke(this, suppress)
        } catch (e: Exception) {
            // The hidden method may be unavailable; leave layout unsuppressed.
        }
    }
}
