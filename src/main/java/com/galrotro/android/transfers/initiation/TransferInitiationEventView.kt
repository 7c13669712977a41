/*
 * Shows an event's title and its formatted day, date and time in an inflated layout. It injects
 * its date formatter from the view component during construction. The event setter writes both
 * texts straight into the binding.
 */
package com.galrotro.android.transfers.initiation

import android.content.Context
import android.widget.FrameLayout
import com.galrotro.android.R
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.transfers.databinding.SgTransferInitiationEventViewBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.utilities.datetime.EventDateFormatter
import com.galrotro.domain.common.model.event.Event
import javax.inject.Inject

internal class TransferInitiationEventView @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context, null, 0) {

    /**
     * Assigned in init only after the inflated child is added, so it always binds the view that is
     * actually shown.
     */
    val binding: SgTransferInitiationEventViewBinding

    init {
        val view = layoutInflater().inflate(
            R.layout.sg_transfer_initiation_event_view,
            this,
            false,
        )
        addView(view)
        binding = SgTransferInitiationEventViewBinding.bind(view)

        // Skipped in layout editor previews; eventDateFormatter then stays uninitialised, so
        // setting a non-null event there would throw.
        if (!isInEditMode) {
            (GalroTroDaggerUtils.getViewComponent(context, null) as Injector).inject(this)
        }
    }

    /**
     * The view component returned for the context is cast to this; a component that does not
     * implement it fails with a ClassCastException.
     */
    interface Injector {
        fun inject(view: TransferInitiationEventView)
    }

    var event: Event? = null
        set(value) {
            field = value
            // A null event leaves the previously shown title and date in place.
            if (value != null) {
                val binding = binding
                binding.titleTextView.text = value.title
                binding.dateTextView.text = eventDateFormatter.getEventDayDateTime(context, value)
            }
        }

    /**
     * Must be injected before a non-null event is set, because the event setter reads it.
     */
    @Inject
    lateinit var eventDateFormatter: EventDateFormatter
}
