package com.galrotro.android.ui.views.tracking.compose

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.galrotro.android.R

/**
 * The heart on a tracked event card. A tap flips the state and reports the new one through
 * [onTrackChanged]; [setTrackedState] only changes what is shown and reports nothing.
 */
class TrackingHeartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    enum class TrackedState { TRACKED, UNTRACKED }

    var onTrackChanged: ((Boolean) -> Unit)? = null

    private var trackedState = TrackedState.UNTRACKED

    init {
        showState()
        setOnClickListener {
            val tracked = trackedState != TrackedState.TRACKED
            setTrackedState(if (tracked) TrackedState.TRACKED else TrackedState.UNTRACKED)
            onTrackChanged?.invoke(tracked)
        }
    }

    fun setTrackedState(state: TrackedState) {
        trackedState = state
        showState()
    }

    private fun showState() {
        isSelected = trackedState == TrackedState.TRACKED
        setImageResource(if (isSelected) R.drawable.tracking_heart_tracked else R.drawable.tracking_heart_untracked)
    }
}
