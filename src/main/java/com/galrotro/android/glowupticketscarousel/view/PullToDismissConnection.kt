package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

import com.galrotro.android.glowupticketscarousel.presentation.DismissMethod

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PullToDismissConnection(
    private val setPull: (Float) -> Unit,
    private val pull: MutableFloatState,
    private val isClosing: MutableState<Boolean>,
    private val dismissThreshold: Float,
    private val scope: CoroutineScope,
    private val currentClose: MutableState<(DismissMethod) -> Unit>,
) : NestedScrollConnection {
    /**
     * Any new scroll cancels this, so the spring never fights the finger.
     */
    private var settleJob: Job? = null

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val pull = this.pull.floatValue
        if (pull <= 0f) return Offset.Zero
        // Downward deltas reach the child first; any leftover grows the pull in onPostScroll.
        if (available.y >= 0f) return Offset.Zero
        settleJob?.cancel() // treat this as a live touch

        // Consume upward scroll only up to what the pull can drain, so the
        // pager does not also scroll on the same delta.
        val consumed = maxOf(available.y, -pull)
        // E.g. pull 30, delta -50: consumed is -30, pull reaches 0, and the pager gets the
        // remaining -20.
        setPull(pull + consumed)
        return Offset(0f, consumed)
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (isClosing.value) return Offset.Zero
        // Only finger drags grow the pull; fling momentum reaching the edge does not.
        if (source != NestedScrollSource.Drag) return Offset.Zero
        if (available.y <= 0f) return Offset.Zero
        settleJob?.cancel() // a fresh over-scroll supersedes a rubber-band settle
        setPull(pull.floatValue + available.y)
        return Offset(0f, available.y)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // A pull past the threshold dismisses; a shorter one springs back to rest.
        val pull = this.pull.floatValue
        if (pull <= 0f) return Velocity.Zero
        // The check is strictly greater, so a pull equal to the threshold springs back.
        if (pull > dismissThreshold) currentClose.value.invoke(DismissMethod.Swipe)
        else settleJob = scope.launch { PullSettle(this@PullToDismissConnection.pull, setPull, isClosing).settle(this) }
        // Takes all the velocity, so the pager does not fling on release.
        return available
    }
}
