package com.galrotro.android.event.ui

import com.galrotro.android.event.ui.internal.AnchoredConsumer

/**
 * Rebuilds the sheet anchors from the given offsets and settles the consumer onto them.
 */
internal suspend fun settleAnchors(
    consumer: AnchoredConsumer,
    shouldShowMap: Boolean,
    isMinimizeEnabled: Boolean,
    expandedBottomSheetOffset: Float,
    collapsedBottomSheetOffset: Float,
    minimizedBottomSheetOffset: Float,
) {
    consumer.anchors = getAnchors(
        expandedBottomSheetOffset,
        collapsedBottomSheetOffset,
        minimizedBottomSheetOffset,
        shouldShowMap,
        isMinimizeEnabled,
    )
    // Runs after the anchors are replaced, so the zero-velocity settle lands on one of the new
    // anchors rather than the old ones.
    consumer.settle(0f)
}
