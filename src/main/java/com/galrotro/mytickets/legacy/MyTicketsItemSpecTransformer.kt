package com.galrotro.mytickets.legacy

import android.content.Context
import com.galrotro.android.buzzfeed.ui.BuzzfeedTransformer
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.ui.list.ListSectionFooterHelper
import com.galrotro.android.ui.list.ListSectionFooterListener
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContent
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedResponse
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedState
import com.galrotro.mytickets.view.MyTicketsItemSpecTransformerListener
import com.galrotro.presentation.props.AsyncProps
import java.util.UUID

/**
 * Turns the My Tickets feed state into the rows of the list. Vertical lists are expanded by
 * InternalTransformer; every other content item becomes at most one row through TransformerAdder.
 * User actions on the rows go to listener.
 */
class MyTicketsItemSpecTransformer(
    val context: Context,
    val listener: MyTicketsItemSpecTransformerListener,
    val isEventCancellationBadgeEnabled: Boolean,
) {

    /** Where an incoming transfer stands while the user's accept or decline is in flight. */
    enum class TransferState {
        NONE,
        PENDING_ACCEPT,
        PENDING_DECLINE,
    }

    val listSectionFooterListener: ListSectionFooterListener = ListSectionFooterListenerImpl(this)

    /**
     * Its sectionResults are replaced each time a vertical list ends, so it only describes the
     * most recent footer.
     */
    val footerHelper: ListSectionFooterHelper = ListSectionFooterHelper(context, ListSectionDelegate(this))

    /**
     * Only a loaded feed gives rows; loading, failed or empty feeds give an empty list (the
     * fragment shows their states through the multi-state view).
     */
    fun convert(
        buzzfeedState: AsyncProps<*, *>,
        transferAcceptState: List<String>,
        transferDeclineState: List<String>,
        transferAcknowledgeAcknowledgements: Map<String, Map<String, Boolean>>,
        showTransferAcceptError: Boolean,
        deletedTicketIngestionIds: Set<String>,
        enableAccept: Map<String, Boolean>,
    ): List<MyTicketsItemSpec> {
        @Suppress("UNCHECKED_CAST")
        val output = (buzzfeedState as? AsyncProps.Success<*>)?.data
            as? BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedState>
            ?: return emptyList()

        val adder = TransformerAdder(
            transformer = this,
            pendingAccepts = transferAcceptState,
            pendingDeclines = transferDeclineState,
            enableAccept = enableAccept,
            transferAcknowledgementStates = transferAcknowledgeAcknowledgements,
            showAcknowledgementErrors = showTransferAcceptError,
        )
        val internalListener = object : InternalTransformer.Listener {
            override val transformer: MyTicketsItemSpecTransformer = this@MyTicketsItemSpecTransformer

            override fun addModel(
                parentBuzzfeedOutput: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedState>,
                parents: Set<UUID>,
                destination: ArrayList<MyTicketsItemSpec>,
                contentItem: MyTicketsBuzzfeedContent,
            ) {
                adder.addModel(parentBuzzfeedOutput, deletedTicketIngestionIds, destination, contentItem)
            }
        }

        val destination = ArrayList<MyTicketsItemSpec>()
        InternalTransformer(internalListener).buildModels(destination, output, emptySet(), output)
        return destination
    }

    class InternalTransformer(
        listener: Listener,
    ) : BuzzfeedTransformer<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedState, MyTicketsItemSpec>(listener) {

        /** Receives each content item that is not a vertical list, in feed order. */
        interface Listener {
            val transformer: MyTicketsItemSpecTransformer

            fun addModel(
                parentBuzzfeedOutput: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedState>,
                parents: Set<UUID>,
                destination: ArrayList<MyTicketsItemSpec>,
                contentItem: MyTicketsBuzzfeedContent,
            )
        }
    }
}
