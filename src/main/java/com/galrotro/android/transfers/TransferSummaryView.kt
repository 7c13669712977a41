/*
 * A Compose-backed Android view that shows an event's title, its formatted date and time, and a
 * venue line. Dagger injects the date formatter in init, except in the layout editor. setContent
 * then reads viewState, so each call to bind swaps in a new state and triggers recomposition.
 */
package com.galrotro.android.transfers

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.utilities.datetime.EventDateFormatter
import com.galrotro.domain.common.model.event.Event
import com.squareup.phrase.Phrase

import javax.inject.Inject


class TransferSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SgComposeView(context, attrs, 0) {

    @Inject
    lateinit var eventDateFormatter: EventDateFormatter

    /**
     * Starts as three empty strings, so the content renders blank until bind runs; the setter is
     * private, so only bind changes it.
     */
    var viewState by mutableStateOf(ViewState("", "", ""))
        private set

    init {
        // In edit mode eventDateFormatter stays uninitialised, so bind must not be called there.
        if (!isInEditMode) {
            GalroTroDaggerUtils.getViewComponent<Injector>(context, null)
                .inject(this)
        }

        setContent {
            ComposeTransferSummaryView(viewState.title, viewState.dateTimeText, viewState.venueText)
        }
    }

    /**
     * A missing venue, or a missing name, city or state, puts an empty string into that
     * placeholder; with a null venue, all three come out empty.
     */
    fun bind(event: Event) {
        viewState = ViewState(
            title = event.title,
            dateTimeText = eventDateFormatter.getEventDayDateTime(context, event),
            venueText = Phrase.from(context, R.string.event_venue_info_format)
                .put("name", event.venue?.name ?: "")
                .put("city", event.venue?.city ?: "")
                .put("state", event.venue?.state ?: "")
                .format()
                .toString(),
        )
    }

    data class ViewState(
        val title: String,
        val dateTimeText: String,
        val venueText: String,
    )

    interface Injector {
        fun inject(view: TransferSummaryView)
    }
}
