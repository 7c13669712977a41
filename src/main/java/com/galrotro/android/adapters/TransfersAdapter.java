/*
 * Recycler adapter that lists transfers under two headers, incoming at index 0 and outgoing at
 * index 1, using MultipleTypeHeaderRecyclerAdapter for the section layout. In the first section a
 * null element gets view type 3, built as the unverified holder, and any other element gets type
 * 1, the incoming holder. Every item in the second section gets type 2, the outgoing holder. One
 * click delegate is passed to all of them.
 */
package com.galrotro.android.adapters;

import android.content.res.Resources;
import android.view.ViewGroup;

import com.galrotro.android.R;
import com.galrotro.android.adapters.recycler.holder.MultipleTypeHeaderRecyclerAdapter;
import com.galrotro.android.adapters.viewholders.ViewHolderData;
import com.galrotro.android.adapters.viewholders.ViewHolderTicketStatusHeader;
import com.galrotro.android.adapters.viewholders.ViewHolderTransfer;
import com.galrotro.android.adapters.viewholders.ViewHolderTransferIncoming;
import com.galrotro.android.adapters.viewholders.ViewHolderTransferOutgoing;
import com.galrotro.android.adapters.viewholders.ViewHolderTransferUnverified;
import com.galrotro.api.model.transfers.Transfer;

import java.util.List;

public class TransfersAdapter extends MultipleTypeHeaderRecyclerAdapter<Transfer> {
    private static final String TAG = TransfersAdapter.class.getCanonicalName();

    /**
     * Shared by every data view holder this adapter creates.
     */
    private ViewHolderTransfer.ClickDelegate clickDelegate;

    /**
     * @param listForEachHeader Pass in an array of transfer lists that you want rendered with their associated header, at the matching index value.
     */
    @SafeVarargs
    public TransfersAdapter(ViewHolderTransfer.ClickDelegate clickDelegate, List<Transfer> ... listForEachHeader) {
        super(listForEachHeader);
        this.clickDelegate = clickDelegate;
    }

    @Override protected final int getViewTypeForList(int index, int viewHolderPositionInList) {
        switch (index) {
            case 0: {
                // Reads the superclass's lists; only the first list may hold null elements.
                // Example: [transferA, null] gives types 1, then 3.
                Transfer element = this.data.get(0).get(viewHolderPositionInList);

                if (element == null) {
                    return 3;
                } else {
                    return 1;
                }
            }

            case 1: return 2;
            // A third list or beyond throws.
            default: throw new IllegalArgumentException(TAG + ".getItemViewType(), index: " + index + " is invalid");
        }
    }

    @Override public final ViewHolderHeader onCreateViewHolderHeader(ViewGroup parent) {
        return new ViewHolderTicketStatusHeader(parent) {
            // A header index other than 0 or 1 leaves the title null.
            @Override public final String getHeaderTitle(int headerIndex) {
                Resources resources = itemView.getResources();
                String text = null;

                switch (headerIndex) {
                    case 0:
                        text = resources.getString(R.string.transfer_title_incoming);
                        break;

                    case 1:
                        text = resources.getString(R.string.transfer_title_outgoing);
                        break;
                }

                return text;
            }
        };
    }

    /**
     * Types other than 1 to 3 return null; getViewTypeForList produces only those.
     */
    @Override public final ViewHolderData<Transfer> onCreateViewHolderData(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: return new ViewHolderTransferIncoming(parent, this.clickDelegate);
            case 2: return new ViewHolderTransferOutgoing(parent, this.clickDelegate);
            case 3: return new ViewHolderTransferUnverified(parent, this.clickDelegate);
        }

        return null;
    }
}
