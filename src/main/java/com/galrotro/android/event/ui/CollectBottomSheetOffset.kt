package com.galrotro.android.event.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshotFlow
import com.galrotro.android.event.ui.internal.AnchoredConsumer
import kotlinx.coroutines.CoroutineScope

/**
 * Animates the bottom sheet offset toward each value the consumer reports, launching one coroutine per value.
 */
internal suspend fun CoroutineScope.collectBottomSheetOffset(
    nestedScroll: AnchoredConsumer<*>,
    animatedBottomSheetOffset: Animatable<Float, AnimationVector1D>,
) {
    // snapshotFlow emits only when bottomSheetOffset changes to a different value. This collect
    // never completes on its own, and each launched animation runs as a child of this scope.
    snapshotFlow(nestedScroll::offset).collect(
        BottomSheetOffsetCollector(
            animatedBottomSheetOffset = animatedBottomSheetOffset,
            scope = this,
        ),
    )
}
