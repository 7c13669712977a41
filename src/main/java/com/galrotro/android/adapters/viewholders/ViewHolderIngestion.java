/*
 * Holds a TicketIngestionView: the click listener is attached once at construction, and each bind
 * passes the TicketIngestion on to the view.
 */
package com.galrotro.android.adapters.viewholders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrotro.android.R;
import com.galrotro.android.ui.views.TicketIngestionView;
import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestion;

public final class ViewHolderIngestion extends ViewHolderData<TicketIngestion> {
    private final TicketIngestionView ticketIngestionView;

    public ViewHolderIngestion(ViewGroup parent, TicketIngestionView.ClickListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_ticket_ingestion, parent, false));
        // The layout's root must be a TicketIngestionView, or this cast throws ClassCastException.
        ticketIngestionView = (TicketIngestionView) itemView;
        ticketIngestionView.setListener(listener);
    }

    @Override
    protected final void onBindData(TicketIngestion data) {
        ticketIngestionView.setData(data);
    }
}
