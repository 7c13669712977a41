/*
 * Recycler adapter for a ticket group's history, one row per TicketGroupHistory entry with its own
 * view holder per concrete subtype. getItemViewType maps the subtype to a number from 1 to 7.
 * onCreateViewHolder builds the holder for that number with authUser, and onBindViewHolder casts
 * holder and entry back and passes each holder the fields it needs. authUser and markets are
 * public fields read at create and bind time, so they should be set before rows appear. Holders
 * created earlier keep the authUser they were given.
 */
package com.galrotro.android.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galrotro.android.adapters.viewholders.history.ViewHolderHistory;
import com.galrotro.android.adapters.viewholders.history.ViewHolderHistoryDefault;
import com.galrotro.android.adapters.viewholders.history.ViewHolderHistoryListing;
import com.galrotro.android.adapters.viewholders.history.ViewHolderHistoryPurchase;
import com.galrotro.android.adapters.viewholders.history.ViewHolderHistorySale;
import com.galrotro.android.adapters.viewholders.history.ViewHolderHistoryThirdParty;
import com.galrotro.android.adapters.viewholders.history.ViewHolderHistoryTransfer;
import com.galrotro.android.adapters.viewholders.history.ViewHolderHistoryUserIngestion;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.markets.Market;
import com.galrotro.api.model.tickets.TicketGroup;
import com.galrotro.api.model.tickets.TicketGroupHistory;
import com.galrotro.api.model.tickets.TicketGroupHistoryDefault;
import com.galrotro.api.model.tickets.TicketGroupHistoryListing;
import com.galrotro.api.model.tickets.TicketGroupHistoryPurchase;
import com.galrotro.api.model.tickets.TicketGroupHistorySale;
import com.galrotro.api.model.tickets.TicketGroupHistoryThirdParty;
import com.galrotro.api.model.tickets.TicketGroupHistoryTicketIngestion;
import com.galrotro.api.model.tickets.TicketGroupHistoryTransfer;

import java.util.ArrayList;
import java.util.List;

public class TicketHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = TicketHistoryAdapter.class.getSimpleName();

    /**
     * Entries in display order; callers fill this list directly.
     */
    public List<TicketGroupHistory> history;
    /**
     * Passed only to purchase rows, at bind time.
     */
    private TicketGroup ticketGroup;

    public List<Market> markets;

    public AuthUser authUser;

    public TicketHistoryAdapter(TicketGroup ticketGroup) {
        history = new ArrayList<>();
        this.ticketGroup = ticketGroup;
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in order and the first match wins, so the order decides the type for an entry
        // that is an instance of more than one checked class.
        TicketGroupHistory history = this.history.get(position);
        int viewType = 0;

        if (history instanceof TicketGroupHistoryDefault) {
            viewType = 1;
        } else if (history instanceof TicketGroupHistoryPurchase) {
            viewType = 2;
        } else if (history instanceof TicketGroupHistoryTransfer) {
            viewType = 3;
        } else if (history instanceof TicketGroupHistoryTicketIngestion) {
            viewType = 4;
        } else if (history instanceof TicketGroupHistoryListing) {
            viewType = 5;
        } else if (history instanceof TicketGroupHistorySale) {
            viewType = 6;
        } else if (history instanceof TicketGroupHistoryThirdParty) {
            viewType = 7;
        } else {
            // Any other subtype throws here, before a holder is created for it.
            throw new IllegalArgumentException(TAG + ".getItemViewType() invalid TicketGroupHistory: " + history);
        }

        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for a view type outside 1 to 7; getItemViewType returns only those.
        ViewHolderHistory viewHolder = null;

        switch (viewType) {
            case 1: {
                // authUser is read now, so later changes to the field do not reach this holder.
                viewHolder = new ViewHolderHistoryDefault(parent, authUser);
                break;
            }

            case 2: {
                viewHolder = new ViewHolderHistoryPurchase(parent, authUser);
                break;
            }

            case 3: {
                viewHolder = new ViewHolderHistoryTransfer(parent, authUser);
                break;
            }

            case 4: {
                viewHolder = new ViewHolderHistoryUserIngestion(parent, authUser);
                break;
            }

            case 5: {
                viewHolder = new ViewHolderHistoryListing(parent, authUser);
                break;
            }

            case 6: {
                viewHolder = new ViewHolderHistorySale(parent, authUser);
                break;
            }

            case 7: {
                viewHolder = new ViewHolderHistoryThirdParty(parent, authUser);
                break;
            }
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the holder's own type, which RecyclerView set from getItemViewType for this
        // position, so the casts below match the entry's class.
        int viewType = holder.getItemViewType();
        List<TicketGroupHistory> data = this.history;

        switch (viewType) {
            case 1: {
                ViewHolderHistoryDefault viewHolder = (ViewHolderHistoryDefault) holder;
                TicketGroupHistoryDefault ticketGroupHistoryDefault = (TicketGroupHistoryDefault) data.get(position);
                // Default rows bind without any entry data.
                viewHolder.bindData();
                break;
            }

            case 2: {
                ViewHolderHistoryPurchase viewHolder = (ViewHolderHistoryPurchase) holder;
                TicketGroupHistoryPurchase historyPurchase = (TicketGroupHistoryPurchase) data.get(position);
                // Purchase holders also receive the entry and the ticket group as fields before
                // binding.
                viewHolder.ticketGroupHistoryPurchase = historyPurchase;
                viewHolder.ticketGroup = this.ticketGroup;
                viewHolder.bindData(historyPurchase.data, this.markets);
                break;
            }

            case 3: {
                ViewHolderHistoryTransfer viewHolder = (ViewHolderHistoryTransfer) holder;
                TicketGroupHistoryTransfer historyTransfer = (TicketGroupHistoryTransfer) data.get(position);
                viewHolder.bindData(historyTransfer.data);
                break;
            }

            case 4: {
                ViewHolderHistoryUserIngestion viewHolder = (ViewHolderHistoryUserIngestion) holder;
                TicketGroupHistoryTicketIngestion historyTicketIngestion = (TicketGroupHistoryTicketIngestion) data.get(position);
                // A null ticketIds list counts as zero tickets. Example: three IDs give a count of
                // 3.
                int ticketCount = historyTicketIngestion.ticketIds == null ? 0 : historyTicketIngestion.ticketIds.size();

                viewHolder.bindData(historyTicketIngestion.data, ticketCount);
                break;
            }

            case 5: {
                ViewHolderHistoryListing viewHolder = (ViewHolderHistoryListing) holder;
                TicketGroupHistoryListing historyListing = (TicketGroupHistoryListing) data.get(position);
                viewHolder.bindData(historyListing.data);
                break;
            }

            case 6: {
                ViewHolderHistorySale viewHolder = (ViewHolderHistorySale) holder;
                TicketGroupHistorySale historySale = (TicketGroupHistorySale) data.get(position);
                viewHolder.bindData(historySale.data);
                break;
            }

            case 7: {
                ViewHolderHistoryThirdParty viewHolder = (ViewHolderHistoryThirdParty) holder;
                TicketGroupHistoryThirdParty historyThirdParty = (TicketGroupHistoryThirdParty) data.get(position);
                // Like purchase rows, third-party rows also get the market list.
                viewHolder.bindData(historyThirdParty.data, this.markets);
                break;
            }

            // Any other type binds nothing.
            default:
                break;
        }
    }

    @Override public int getItemCount() {
        return this.history.size();
    }
}
