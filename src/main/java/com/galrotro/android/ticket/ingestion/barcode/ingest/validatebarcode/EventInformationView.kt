/*
 * Shows one full-width row with an event's title, its formatted date and a section and row line.
 * Epoxy sets event, section and row, then calls afterPropsSet. That method reads all three values
 * and the injected date formatter and writes them into the inflated binding. So the three values
 * and the injection must all be in place before it runs.
 */
package com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updatePadding
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.R
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.utilities.SetterDelegate
import com.galrotro.android.utilities.datetime.EventDateFormatter
import com.galrotro.domain.common.model.event.Event
import com.galrotro.event.view.databinding.ViewEventInformationBinding
import javax.inject.Inject

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class EventInformationView @JvmOverloads constructor(
    context: Context
) : ConstraintLayout(context, null, 0) {
    /**
     * The view component injects through this interface at construction, which fills
     * eventDateFormatter.
     */
    interface Injector {
        fun inject(eventInformationLayout: EventInformationView)
    }

    @set:ModelProp
    var event: Event by SetterDelegate<Event>()

    @set:ModelProp
    var section: String by SetterDelegate<String>()

    @set:ModelProp
    var row: String by SetterDelegate<String>()

    @Inject
    lateinit var eventDateFormatter: EventDateFormatter

    /**
     * Inflated into this layout at construction, so the child views exist before any property is
     * set.
     */
    private val binding = ViewEventInformationBinding.inflate(layoutInflater(), this)

    init {
        val dp8 = 8.dpToPx(context)

        updatePadding(top = dp8, bottom = dp8)

        // In edit mode the injection is skipped and the lateinit formatter stays unset, so
        // afterPropsSet would throw there.
        if (!isInEditMode) {
            GalroTroDaggerUtils.getViewComponent<Injector>(context, null).inject(this)
        }
    }

    @AfterPropsSet
    fun afterPropsSet() {
        binding.eventName.text = event.title

        binding.eventDate.text = eventDateFormatter.getEventDayDateTime(context, event)

        // The format string receives section first and then row, in that order.
        binding.sectionRowInfo.text = context.getString(
            R.string.items_barcode_validate_section_row,
            section,
            row,
        )
    }
}
