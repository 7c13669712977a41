/*
 * Shows a ticket group's notes in a dialog. On every onStart it first sends a notes-shown
 * analytics event. It then turns ticketGroup.note_groups into Epoxy models on a computation thread
 * and hands them to epoxyController.setModels on the main thread. AutoDispose binds the
 * subscription to the fragment's lifecycle.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.android.dayofevent.orderstatus.BaseOrderStatusDetailsDialogFragment
import com.galrotro.android.ui.recyclerview.epoxy.SpaceEpoxyModel_
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.java.tracker.TsmUserTicketsTicketGroupNotesShow
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 *  A fragment that renders a ticket group's notes as generic content items
 */
class EventTicketsAdditionalInfoFragment : BaseOrderStatusDetailsDialogFragment() {

    private val ticketGroupDisplayType: String? by lazy {
        requireArguments().getString(EXTRA_TICKET_GROUP_DISPLAY_TYPE)
    }

    override fun onStart() {
        super.onStart()

        // eventId goes through toLongOrNull, so a non-numeric id such as "abc" is tracked as null
        // instead of throwing.
        val tsmAdditionalNotesViewEvent = TsmUserTicketsTicketGroupNotesShow(
            eventId.toLongOrNull(),
            ticketGroupId
        ).apply {
            ticket_type = ticketGroupDisplayType
        }
        analytics.track(tsmAdditionalNotesViewEvent)

        // fromCallable defers reading note_groups until subscription, so the read also runs on the
        // computation scheduler.
        val notesModels = Observable.fromCallable { ticketGroup.note_groups }
            .map { notes ->
                if (notes.isEmpty()) {
                    // An empty notes list is only logged; models are still built, leaving just the
                    // spacer.
                    logger.w(TAG, "No notes to show for eventId=$eventId, ticketGroupId=$ticketGroupId")
                }

                // Spacer placed after the notes
                val spaceModel = SpaceEpoxyModel_()
                    .height(16.dpToPx(requireContext()))
                    .id("additional_notes_space")

                val additionalInfo = GenericContentContext.AdditionalInfo()
                GenericContentEpoxyTransformer.convert(additionalInfo, notes, itemsListener) + listOf(spaceModel)
            }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())

        // The subscription starts in onStart, so AutoDispose's default lifecycle mapping disposes
        // it at onStop. Each return to the foreground rebuilds the models and tracks the event
        // again.
        notesModels.`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(epoxyController::setModels)
    }

    companion object {
        private const val TAG = "EventTicketsAdditionalInfoFragment"
        private const val EXTRA_TICKET_GROUP_DISPLAY_TYPE = "EXTRA_TICKET_GROUP_DISPLAY_TYPE"
    }
}
