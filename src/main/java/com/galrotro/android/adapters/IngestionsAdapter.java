/*
 * Shows lists of ticket ingestions under headers on top of MultipleTypeHeaderRecyclerAdapter,
 * which receives the lists as given. Every list uses view type 0, and every header shows the same
 * ticket-types string whatever list index it is for. Each data row is a ViewHolderIngestion that
 * reports clicks to the listener given at construction. Row ids come from each ingestion's id
 * field.
 */
package com.galrotro.android.adapters;

import android.view.ViewGroup;

import com.galrotro.android.R;
import com.galrotro.android.adapters.recycler.holder.MultipleTypeHeaderRecyclerAdapter;
import com.galrotro.android.adapters.viewholders.ViewHolderData;
import com.galrotro.android.adapters.viewholders.ViewHolderIngestion;
import com.galrotro.android.adapters.viewholders.ViewHolderTicketStatusHeader;
import com.galrotro.android.ui.views.TicketIngestionView;
import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestion;

import java.util.List;

public final class IngestionsAdapter
        extends MultipleTypeHeaderRecyclerAdapter {

    private final TicketIngestionView.ClickListener listener;

    @Override
    public long getItemIdForChildInList(Object listObject, int listPosition) {
        // Assumes every list element is a TicketIngestion; anything else fails the cast.
        return ((TicketIngestion) listObject).id;
    }

    @SafeVarargs
    public IngestionsAdapter(TicketIngestionView.ClickListener listener, List<TicketIngestion>... data) {
        super(data);
        this.listener = listener;
    }

    @Override
    protected int getViewTypeForList(int listIndex, int absolutePosition) {
        // A single row type serves all lists, so the list index and position are not used.
        return 0;
    }

    @Override
    public ViewHolderHeader onCreateViewHolderHeader(ViewGroup parent) {
        return new ViewHolderTicketStatusHeader(parent) {
            @Override
            public String getHeaderTitle(int listIndex) {
                // The list index is ignored, so all headers share this title.
                return itemView.getResources().getString(R.string.ticket_types);
            }
        };
    }

    @Override
    public ViewHolderData<TicketIngestion> onCreateViewHolderData(ViewGroup parent, int viewType) {
        return new ViewHolderIngestion(parent, listener);
    }

}
