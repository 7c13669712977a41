/*
 * Shows one event's details by hosting an InformationWindowFragment, and logs analytics when the
 * window is shown and closed. On creation the event, the hidden flag and the optional promotions
 * are read from intent extras into a State. That State is then copied into the fragment's argument
 * bundle under the same keys. The show and close trackers both send the event id, its general
 * admission flag and whether it has a map.
 */
package com.galrotro.android.ui.activities

import android.os.Bundle
import android.os.Parcelable
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.EventInfoWindowActivityComponent
import com.galrotro.android.ui.fragments.InformationWindowFragment
import com.galrotro.api.model.promotions.EventPromotions
import com.galrotro.domain.common.model.event.Event
import com.galrotro.java.tracker.TsmEventInfoModalClose
import com.galrotro.java.tracker.TsmEventInfoModalShow
import kotlinx.parcelize.Parcelize

/**
 * [BaseFragmentActivity] that displays an [InformationWindowFragment]
 * with information about an [Event].
 */
class EventInfoWindowActivity : BaseFragmentActivity<EventInfoWindowActivity.State, EventInfoWindowActivityComponent>() {

    @Parcelize
    data class State(
        val event: Event,
        val isHiddenEvent: Boolean,
        val promotions: EventPromotions?
    ) : Parcelable

    companion object {
        /**
         * These keys are used for both the intent extras and the fragment arguments, so the
         * fragment reads the same names the launcher writes.
         */
        private val EVENT_INFO_WINDOW_KEY = "com.galrotro.android.extraKeys.extras.EVENT"
        private val IS_HIDDEN_EVENT_KEY = "com.galrotro.android.extraKeys.extras.IS_HIDDEN_EVENT"
        private val PROMOTIONS_KEY = "com.galrotro.android.extraKeys.extras.PROMOTIONS"
    }

    override fun createInitialState(): State {
        // The event is required, so launching without it throws and the activity fails to start.
        val event = intent.getParcelableExtra<Event>(EVENT_INFO_WINDOW_KEY)
            ?: throw IllegalArgumentException("An event must be provided to the event info screen")
        // Promotions stay null when the extra is absent.
        val promotions = intent.getParcelableExtra<EventPromotions?>(PROMOTIONS_KEY)
        // Defaults to false when the extra is absent.
        val isHiddenEvent = intent.getBooleanExtra(IS_HIDDEN_EVENT_KEY, false)
        return State(event, isHiddenEvent, promotions)
    }

    override fun finish() {
        super.finish()
        val event = state.event
        analytics.track(
            TsmEventInfoModalClose(
                event.id,
                event.isGeneralAdmission,
                event.map != null
            )
        )
    }

    override fun generateComponent(activityComponent: ActivityComponent): EventInfoWindowActivityComponent =
        activityComponent.newEventInfoWindowActivityComponent()

    override fun injectSelf(component: EventInfoWindowActivityComponent) {
        component.inject(this)
    }

    override fun onStart() {
        super.onStart()
        val event = state.event
        // onStart runs every time the activity becomes visible, so returning from the background
        // logs another show before any close.
        analytics.track(
            TsmEventInfoModalShow(
                event.id,
                event.isGeneralAdmission,
                event.map != null
            )
        )
    }

    override fun setContentView() {
        setContentView(com.galrotro.partner.android.R.layout.general_fragment_contents)

        // The fragment is only added when none is found under the tag, so one restored after
        // recreation is kept rather than stacked. Because of the as? cast, a fragment of another
        // type under this tag also counts as missing.
        if (supportFragmentManager.findFragmentByTag("event_info_window") as? InformationWindowFragment == null) {
            val (event, isHiddenEvent, promotions) = state
            val bundle = Bundle().apply {
                putParcelable(EVENT_INFO_WINDOW_KEY, event)
                putBoolean(IS_HIDDEN_EVENT_KEY, isHiddenEvent)
                putParcelable(PROMOTIONS_KEY, promotions)
            }
            setInitialFragment(
                InformationWindowFragment().apply { arguments = bundle },
                "event_info_window"
            )
        }
    }
}
