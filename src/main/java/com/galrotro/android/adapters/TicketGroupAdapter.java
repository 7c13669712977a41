/*
 * Pager adapter that shows one TicketView page per ticket in ticketViewGroup and reuses page views
 * through a stack. instantiateItem pops a pooled view or creates one, binds the listener and
 * ticket, adds it to the container and records it by position in viewsActive. destroyItem detaches
 * and removes it, then pushes it back onto the stack. notifyDataSetChanged rebinds the recorded
 * views in place and hides those whose position is past the new count. ticketViewGroup must be set
 * before any page is instantiated.
 */
package com.galrotro.android.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.galrotro.android.models.TicketViewGroup;
import com.galrotro.android.models.TicketViewTicket;
import com.galrotro.android.ui.views.TicketView;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

public class TicketGroupAdapter extends PagerAdapter {
    private static final String TAG = TicketGroupAdapter.class.getSimpleName();

    public TicketViewGroup ticketViewGroup;
    public TicketView.TicketViewListener ticketViewListener;

    /**
     * Pool of detached views that instantiateItem can reuse.
     */
    private Stack<TicketView> views;
    /**
     * Views currently in the container, keyed by page position.
     */
    private Map<Integer, TicketView> viewsActive;

    public TicketGroupAdapter() {
        views = new Stack<>();
        viewsActive = new HashMap<>();
    }

    @Override
    public int getCount() {
        // A null group means zero pages.
        return ticketViewGroup == null ? 0 : ticketViewGroup.tickets.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page's key object is its view itself.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TicketViewTicket ticketViewTicket = this.ticketViewGroup.tickets.get(position);
        TicketView ticketView = null;

        if (views.isEmpty() == true) {
            ticketView = new TicketView(container.getContext());
        } else {
            ticketView = views.pop();
        }

        ticketView.setListener(ticketViewListener);
        ticketView.setData(this.ticketViewGroup.ticketGroupMeta, ticketViewTicket);
        ticketView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(ticketView);
        viewsActive.put(position, ticketView);

        return ticketView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        TicketView ticketView = (TicketView) object;
        // Clears the listener so a pooled view has none until it is bound again.
        ticketView.setListener(null);
        container.removeView(ticketView);
        viewsActive.remove(position);
        views.push(ticketView);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        Set<Map.Entry<Integer, TicketView>> entries = this.viewsActive.entrySet();

        for (Map.Entry<Integer, TicketView> entry : entries) {
            TicketView ticketView = entry.getValue();
            Integer position = entry.getKey();

            // Example: tickets shrink from 5 to 3; the active view at position 4 is hidden, while
            // the one at 2 is rebound to the new ticket 2.
            if (position < getCount()) {
                ticketView.setVisibility(View.VISIBLE);
                ticketView.setListener(ticketViewListener);
                ticketView.setData(ticketViewGroup.ticketGroupMeta, ticketViewGroup.tickets.get(position));
            } else {
                ticketView.setVisibility(View.GONE);
            }
        }
    }
}
