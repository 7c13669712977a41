/*
 * Binds the section header of a multi-list adapter. It inflates the ticket status header layout
 * once and, on each bind, sets the title from the list index.
 */
package com.galrotro.android.adapters.viewholders;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrotro.android.R;
import com.galrotro.android.adapters.recycler.holder.MultipleTypeHeaderRecyclerAdapter;

/**
 * Header above each ticket status section. Subclasses give the title of the section at an index.
 */
public abstract class ViewHolderTicketStatusHeader extends MultipleTypeHeaderRecyclerAdapter.ViewHolderHeader {

    private final TextView textTitle;

    public ViewHolderTicketStatusHeader(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ticket_status_header, parent, false));
        textTitle = itemView.findViewById(R.id.ticket_status_header_title);
    }

    public abstract String getHeaderTitle(int headerIndex);

    @Override
    public void bindHeader(int listIndex, boolean isListEmpty) {
        // The super call stores listIndex on the holder before the title is set.
        super.bindHeader(listIndex, isListEmpty);
        textTitle.setText(getHeaderTitle(listIndex));
    }
}
