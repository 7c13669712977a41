/*
 * Shows a tracked performer as a Compose card for adapter rows. Setting data builds new props, and
 * because props is Compose state, the content set in init redraws with them. The trackingEnabled
 * field is read only at that moment, so it must be set before data takes effect.
 */
package com.galrotro.android.ui.views.tracking

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.galrotro.android.R
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.ui.adapter.recycler.holder.AdapterItemView
import com.galrotro.android.ui.views.tracking.compose.TrackingPerformerCardComposables
import com.galrotro.android.ui.views.tracking.compose.props.TrackingPerformerCardProps
import com.galrotro.api.model.TrackedPerformer
import com.galrotro.domain.common.model.Image

open class TrackingPerformerView(context: Context) : SgComposeView(context, null, 0), AdapterItemView<TrackedPerformer> {

    var listener: Listener? = null

    override var data: TrackedPerformer
        get() = trackedPerformer
        set(value) {
            trackedPerformer = value
            val performer = trackedPerformer.performer

            // Missing stats count as zero events, so the plural text always gets a number. For
            // example, null stats gives the zero form with a count of 0.
            val eventCount = performer.stats?.eventCount ?: 0

            // The heart callback reads listener only when it fires, so a listener set after data
            // is still told. With no listener, the toggle is dropped.
            props = TrackingPerformerCardProps(
                imageUrl = performer.getImage(Image.SquarishSize.IPAD_EVENT_MODAL),
                name = performer.name,
                eventsText = resources.getQuantityString(R.plurals.events_count_fmt, eventCount, eventCount),
                showTrackingHeart = trackingEnabled,
                isTracked = trackedPerformer.isTracking,
                onTrackChanged = { isTracked ->
                    listener?.onTrackedChanged(trackedPerformer, isTracked)
                },
                // Forwards the card click to the view's own click listener
                onClick = {
                    performClick()
                }
            )
        }

    /**
     * This stays null until data is first set, and nothing is drawn before that.
     */
    private var props: TrackingPerformerCardProps? by mutableStateOf(null)

    lateinit var trackedPerformer: TrackedPerformer
    /**
     * This defaults to true, so the heart shows unless it is turned off before data is set.
     */
    var trackingEnabled: Boolean = true

    init {
        setContent {
            props?.also {
                TrackingPerformerCardComposables.TrackingPerformerCard(props = it)
            }
        }
    }

    /** Told when the card's tracking heart is switched. */
    interface Listener {
        /**
         * It receives the tracked wrapper, not the bare performer, along with the heart's new
         * state.
         */
        fun onTrackedChanged(performer: TrackedPerformer, isTracked: Boolean)
    }
}
