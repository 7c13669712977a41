/*
 * No-argument function that swaps the owner's fragmentState for a data-class copy with
 * removeEventView true, all other fields unchanged.
 */
package com.galrotro.android.event.ui.hybrid

/**
 * Copies the fragment state with only [HybridMapboxUiEventFragment.FragmentState.removeEventView] set.
 */
internal class ResetFragmentStateAction(
    private val owner: HybridMapboxUiEventFragment
) : () -> Unit {
    override fun invoke() {
        // The cast throws ClassCastException if fragmentState holds any other type.
        owner.fragmentState = (owner.fragmentState as HybridMapboxUiEventFragment.FragmentState).copy(
            removeEventView = true
        )
    }
}
