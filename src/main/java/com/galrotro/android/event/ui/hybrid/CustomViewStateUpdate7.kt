/*
 * Hides the owner's error by replacing fragmentState with a copy whose isShowingError is false.
 */
package com.galrotro.android.event.ui.hybrid

private class CustomViewStateUpdate7(
    private val owner: HybridMapboxUiEventFragment
) : Function0<Unit> {
    override fun invoke() {
        owner.fragmentState = owner.fragmentState.copy(
            isShowingError = false
        )
    }
}
