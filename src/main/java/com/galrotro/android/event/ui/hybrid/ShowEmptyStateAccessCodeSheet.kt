/*
 * Builds an AccessCodeBottomSheetAction for the owner with origin EVENT_EMPTY_STATE_SCREEN and
 * passes it to the owner's registerDisposable.
 */
package com.galrotro.android.event.ui.hybrid

import com.galrotro.java.tracker.TsmEnumEventAccessCodeModalUiOrigin

private class ShowEmptyStateAccessCodeSheet(
    private val owner: HybridMapboxUiEventFragment
) : Function0<Unit> {
    override fun invoke() {
        owner.registerDisposable(
            AccessCodeBottomSheetAction(
                owner = owner,
                origin = TsmEnumEventAccessCodeModalUiOrigin.EVENT_EMPTY_STATE_SCREEN
            )
        )
    }
}
