/*
 * Shows events as full-width rows in an endless recycler adapter, using a custom row view.
 * Dividers are set after each bind so that only the first row lacks a top divider and only the
 * last row shows a bottom one. The date-and-time width taken from the first created row that
 * reports a positive value is reused for every row.
 */
package com.galrotro.android.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.galrotro.android.adapters.recycler.EndlessTypedRecyclerAdapter;
import com.galrotro.android.adapters.recycler.holder.TypedHolder;
import com.galrotro.android.ui.views.EventPerformerItemView;
import com.galrotro.api.model.Event;

import java.util.List;

public final class EventsSearchAdapter extends EndlessTypedRecyclerAdapter
{
    @Override
    public long getItemId(final int position)
    {
        // Event ids serve as item ids.
        return ((Event) getItem(position)).id;
    }

    @Override
    public void onAfterBindViewHolder(final TypedHolder holder, final Object object)
    {
        super.onAfterBindViewHolder(holder, object);

        Event event = (Event) object;

        // Comparison is by reference against the items at both ends, so a row counts as top or
        // bottom only if it holds that exact object.
        boolean isTopItem = event == getItem(0);
        boolean isBottomItem = event == getItem(getItemCount() - 1);

        EventPerformerItemView itemView = (EventPerformerItemView) holder.mView;
        itemView.topDivider.setVisibility(isTopItem ? View.GONE : View.VISIBLE);
        itemView.bottomDivider.setVisibility(isBottomItem ? View.VISIBLE : View.GONE);
    }

    private int dateAndTimeWidth;

    @Override
    public View onCreateView(final ViewGroup parent, int viewType)
    {
        EventPerformerItemView itemView = new EventPerformerItemView(parent.getContext());
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Width stays unset while it is zero or negative, so later rows keep trying until one
        // reports a positive value.
        if (dateAndTimeWidth <= 0)
        {
            dateAndTimeWidth = itemView.getDateAndTimeWidth();
        }

        itemView.setDateAndTimeWidth(dateAndTimeWidth);

        return itemView;
    }

    @Override
    public int getSpanCountForPosition(final int position, final int spanCount)
    {
        return spanCount;
    }

    public EventsSearchAdapter(final List<Event> events)
    {
        super(events);
    }
}
