/*
 * Map widget view that swallows every touch and replays it by hand onto the directions button, the
 * map attribution view or the card. Outside edit mode, construction injects dependencies and runs
 * the Mapbox initializer. simulateClick takes the touch events and then a call with no event to
 * fire the click, keeping the last event and touched view between calls. updateFramePosition moves
 * and bounds the view, and onLoadingFinish fades out the shimmer.
 */
package com.galrotro.android.dayofevent.widgets.directions.view

import android.app.Application
import android.content.Context
import android.graphics.drawable.RippleDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewGroupCompat
import androidx.core.view.children
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.widgets.directions.databinding.SgMapWidgetHoverViewBinding
import com.galrotro.android.mapbox.MapboxInitializer
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.layoutInflater
import com.uber.autodispose.android.scope
import com.uber.autodispose.autoDispose
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class MapWidgetHoverView(context: Context) : ConstraintLayout(
    context,
    null,
    0
) {

    internal val binding = SgMapWidgetHoverViewBinding.inflate(
        layoutInflater(),
        this
    )

    /**
     * Inject must run first, since it fills the lateinit mapboxInitializer that the next line
     * invokes.
     */
    init {
        if (!isInEditMode) {
            GalroTroDaggerUtils.getViewComponent<Injector>(context, null).inject(this)
            mapboxInitializer(context.applicationContext as Application)
        }

        ViewGroupCompat.setTransitionGroup(
            this,
            true
        )
    }

    val mapView get() = binding.map

    interface Injector {
        fun inject(view: MapWidgetHoverView)
    }

    lateinit var mapboxInitializer: MapboxInitializer

    /**
     * Returning true keeps all touches from the children, so they react only through
     * simulateClick.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = true

    fun onLoadingFinish() {
        binding.shimmerFrame
            .animate()
            .alpha(0f)
            .setDuration(250)
            .withEndAction {
                binding.shimmerFrame.visibility = View.GONE
            }
            .start()
    }

    /**
     * Whatever params the caller passes are overridden to full parent width and a 300dp height.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = 300.dpToPx(context)
        super.setLayoutParams(params)
    }

    /**
     * State kept between simulateClick calls; the touched view is what a later call with no event
     * clicks.
     */
    private var previousEvent: MotionEvent? = null
    private var previousViewTouched: View? = null

    /**
     * Forwards a touch event from this overlay to the view under it (the directions button, the
     * map attribution view or the card), updating its pressed state and ripple hotspot. Called
     * without an event, it performs the click on the previously touched view.
     */
    fun simulateClick(
        motionEvent: MotionEvent?,
        clickAction: () -> Unit
    ) {
        // first throws if no map child carries this tag.
        val attributionView = mapView.children.first { it.tag == "attrView" }

        // Hit test in order: the directions button exactly, then the attribution view with 2dp of
        // slop; a miss or a null event falls back to the last touched view, else the card.
        val eventView = when {
            touchWithinBounds(
                0,
                motionEvent,
                binding.getDirections
            ) -> binding.getDirections
            touchWithinBounds(
                2.dpToPx(context),
                motionEvent,
                attributionView
            ) -> attributionView
            else -> previousViewTouched ?: binding.cardView
        }

        if (eventView != previousViewTouched) {
            previousViewTouched?.isPressed = false
        }

        // Attribution taps use that view's own click; other targets run clickAction.
        val directClickAction: () -> Unit = if (eventView.tag == "attrView") {
            {
                attributionView.performClick()
            }
        } else {
            clickAction
        }

        val previousEvent = previousEvent
        fun resetEvent() {
            this.previousEvent = motionEvent
        }

        val backgroundDrawable = eventView.foreground

        // Places the ripple hotspot at the touch point.
        when (backgroundDrawable) {
            is RippleDrawable -> {
                motionEvent?.let {
                    backgroundDrawable.setHotspot(
                        motionEvent.x,
                        motionEvent.y
                    )
                    motionEvent.eventTime
                }
            }
            else -> {
            }
        }

        when (motionEvent?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                eventView.isPressed = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                eventView.isPressed = false
            }
            // Reached only with no event: after 150ms on the main thread the click runs and the
            // press is released, and detaching the view first cancels the timer.
            null -> {
                val pressDuration = if (motionEvent != null) {
                    motionEvent.eventTime - (previousEvent?.downTime ?: 0L)
                } else {
                    0L
                }

                if (pressDuration > 1000L && !eventView.isPressed) {
                    eventView.isPressed = true
                }

                Observable.timer(
                    150,
                    TimeUnit.MILLISECONDS
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .autoDispose(eventView.scope())
                    .subscribe {
                        directClickAction()
                        eventView.isPressed = false
                    }
            }
        }

        resetEvent()

        // Example: DOWN then UP on the directions button, then simulateClick(null, action), runs
        // action 150ms later and resets this to null, so a later no-event call falls back to the
        // card.
        previousViewTouched = if (motionEvent != null) eventView else null
    }

    /**
     * Null data is ignored, and each property is written only when it differs.
     */
    fun updateFramePosition(data: MapWidgetView.Frame.Data?) {
        data?.apply {
            if (this@MapWidgetHoverView.y != y) {
                this@MapWidgetHoverView.y = y
            }

            if (this@MapWidgetHoverView.x != x) {
                this@MapWidgetHoverView.x = x
            }

            if (this@MapWidgetHoverView.maxWidth != width) {
                this@MapWidgetHoverView.maxWidth = width
            }

            if (this@MapWidgetHoverView.maxHeight != height) {
                this@MapWidgetHoverView.maxHeight = height
            }
        }
    }
}
