/*
 * Recycler adapter that lists ticket groups under up to three headers, using
 * MultipleTypeHeaderRecyclerAdapter for the section layout. The varargs lists are passed to the
 * superclass in order, so a list's position picks its section. The section index decides both the
 * header title (pending, upcoming or past, from string resources) and the data view type 1, 2 or
 * 3. onCreateViewHolderData maps that type to the matching view holder, and each holder gets the
 * same click delegate.
 */
package com.galrotro.android.adapters;

import android.content.res.Resources;
import android.view.ViewGroup;

import com.galrotro.android.R;
import com.galrotro.android.adapters.recycler.holder.MultipleTypeHeaderRecyclerAdapter;
import com.galrotro.android.adapters.viewholders.ViewHolderData;
import com.galrotro.android.adapters.viewholders.ViewHolderTicketGroup;
import com.galrotro.android.adapters.viewholders.ViewHolderTicketGroupPast;
import com.galrotro.android.adapters.viewholders.ViewHolderTicketGroupPending;
import com.galrotro.android.adapters.viewholders.ViewHolderTicketGroupUpcoming;
import com.galrotro.android.adapters.viewholders.ViewHolderTicketStatusHeader;
import com.galrotro.api.model.tickets.TicketGroup;

import java.util.List;

public class TicketGroupsAdapter extends MultipleTypeHeaderRecyclerAdapter<TicketGroup> {
    private static final String TAG = TicketGroupsAdapter.class.getCanonicalName();

    /**
     * Handed to every data view holder this adapter creates.
     */
    private ViewHolderTicketGroup.ClickDelegate clickDelegate;

    /**
     * @param listForEachHeader Pass in an array of ticket groups that you want rendered with their associated header, at the matching index value.
     */
    @SafeVarargs
    public TicketGroupsAdapter(ViewHolderTicketGroup.ClickDelegate clickDelegate, List<TicketGroup> ... listForEachHeader) {
        super(listForEachHeader);
        this.clickDelegate = clickDelegate;
    }

    /**
     * Only the section index matters: section 0 gives 1, 1 gives 2, 2 gives 3; the position within
     * the list is ignored and a fourth list throws.
     */
    @Override protected final int getViewTypeForList(int index, int viewHolderPositionInList) {
        switch (index) {
            case 0: return 1;
            case 1: return 2;
            case 2: return 3;
            default: throw new IllegalArgumentException(TAG + ".getItemViewType(), index: " + index + " is invalid");
        }
    }

    @Override public final ViewHolderHeader onCreateViewHolderHeader(ViewGroup parent) {
        return new ViewHolderTicketStatusHeader(parent) {
            // A header index outside 0 to 2 leaves the title null.
            @Override public final String getHeaderTitle(int headerIndex) {
                Resources resources = itemView.getResources();
                String text = null;

                switch (headerIndex) {
                    case 0:
                        text = resources.getString(R.string.ticket_group_status_title_pending);
                        break;

                    case 1:
                        text = resources.getString(R.string.ticket_group_status_title_upcoming);
                        break;

                    case 2:
                        text = resources.getString(R.string.ticket_group_status_title_past);
                        break;
                }

                return text;
            }
        };
    }

    /**
     * Types other than 1 to 3 return null; getViewTypeForList produces only those three.
     */
    @Override public final ViewHolderData<TicketGroup> onCreateViewHolderData(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: return new ViewHolderTicketGroupPending(parent, this.clickDelegate);
            case 2: return new ViewHolderTicketGroupUpcoming(parent, this.clickDelegate);
            case 3: return new ViewHolderTicketGroupPast(parent, this.clickDelegate);
        }

        return null;
    }
}
