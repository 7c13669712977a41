package com.galrotro.android.search.view.autocomplete

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.input.pointer.PointerInputChange

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Builds the drag callback for swipe-to-delete.
 * Consumes the change, _then_ launches the offset update in [coroutineScope].
 */
internal fun swipeToDeleteDrag(
    coroutineScope: CoroutineScope,
    offsetX: Animatable<Float, AnimationVector1D>,
): (PointerInputChange, Float) -> Unit = { change, dragAmount ->
    change.consume()
    coroutineScope.launch {
        // This runs after the callback returns. The change was consumed first, so other gesture
        // handlers, such as list scrolling, see this drag as handled.
        animateSwipeToDelete(
            offsetX = offsetX,
            dragAmount = dragAmount,
        )
    }
}

/**
 * Moves the row by the drag amount at once, as the row's horizontal drag does.
 */
private suspend fun animateSwipeToDelete(
    offsetX: Animatable<Float, AnimationVector1D>,
    dragAmount: Float,
) {
    offsetX.snapTo(offsetX.value + dragAmount)
}
