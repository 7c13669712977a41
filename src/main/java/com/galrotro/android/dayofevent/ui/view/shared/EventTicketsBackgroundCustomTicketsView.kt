/*
 * Background for custom tickets that checks the ticket's layout: layered images are accepted, a
 * missing layout is ignored, and any other layout is reported to crashReporter.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.contract.CrashReporter
import com.galrotro.domain.common.model.tickets.EventTicketContent
import com.galrotro.domain.common.model.tickets.EventTicketDisplayInfoLayout
import javax.inject.Inject

/**
 * Background view for tickets with a custom layout.
 */
public class EventTicketsBackgroundCustomTicketsView public constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    @Inject
    public lateinit var crashReporter: CrashReporter

    public fun setData(data: EventTicketContent) {
        // For example, LAYERED_IMAGE does nothing, a null displayInfo or layout returns, and any
        // other value reports an IllegalStateException through failsafe instead of throwing it
        // here.
        when (data.displayInfo?.layout) {
            EventTicketDisplayInfoLayout.LAYERED_IMAGE -> {
            }

            null -> return

            else -> crashReporter.failsafe(
                IllegalStateException("this view must only be used for custom tickets"),
            )
        }
    }
}
