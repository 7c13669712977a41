/*
 * Runs one of two completion actions picked by classId. Id 0 animates the map of a
 * HybridMapboxUiEventFragment back to its resting place and fades it in. Any other id rebuilds the
 * HybridEventRoutingFragment state with false as its first argument, keeps its error and
 * re-renders.
 */
package com.galrotro.android.event.ui.hybrid

import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.galrotro.android.ui.BaseGalroTroFragment
import io.reactivex.functions.Action

internal class HybridMapboxUiEventFragmentAction constructor(
    private val owner: BaseGalroTroFragment,
    private val classId: Int
) : Action {
    override fun run() {
        // Each branch casts the owner, so classId must match the owner's actual type or a
        // ClassCastException is thrown.
        when (classId) {
            0 -> {
                val fragment = owner as HybridMapboxUiEventFragment
                val binding = fragment._binding!!
                // Slides the map back into place and fades it in
                val animator: ViewPropertyAnimatorCompat = ViewCompat.animate(binding.galrotroMap)
                animator.setInterpolator(FastOutSlowInInterpolator())
                animator.setDuration(200L)
                animator.translationY(0.0f)
                animator.alpha(1.0f)
                // Once the 200 ms animation ends, a HybridEventRoutingFragmentRunnable with id 1
                // runs against the same fragment.
                animator.withEndAction(HybridEventRoutingFragmentRunnable(fragment, 1))
                animator.start()
            }
            else -> {
                val fragment = owner as HybridEventRoutingFragment
                val fragmentState = fragment.fragmentState
                val error = (fragmentState as HybridEventRoutingFragment.State).error
                fragment.fragmentState = HybridEventRoutingFragment.State(false, error)
                fragment.render()
            }
        }
    }
}
