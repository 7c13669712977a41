/*
 * Hides the owner's empty state by replacing fragmentState with a copy whose isShowingEmptyState
 * is false.
 */
package com.galrotro.android.event.ui.hybrid

private class CustomViewStateUpdate5(
    private val owner: HybridMapboxUiEventFragment
) : Function0<Unit> {
    override fun invoke() {
        owner.fragmentState = owner.fragmentState.copy(
            isShowingEmptyState = false
        )
    }
}
