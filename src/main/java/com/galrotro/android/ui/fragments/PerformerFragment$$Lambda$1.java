/*
 * Handles a tap on an event row in the performer screen. It builds a click record from the event's
 * id, image flag, lowest price and score, the row position and the current search query. It sends
 * that record to analytics and then opens the event screen for the tapped event.
 */
package com.galrotro.android.ui.fragments;

import android.view.View;

import com.galrotro.android.IntentFactory;
import com.galrotro.android.adapters.recycler.TypedHolderRecyclerAdapter;
import com.galrotro.android.ui.views.EventPerformerItemView;
import com.galrotro.android.utilities.EventUtils;
import com.galrotro.api.model.Event;
import com.galrotro.java.tracker.TsmEnumEventUiOrigin;
import com.galrotro.java.tracker.TsmEventClick;

import java.math.BigDecimal;

final class PerformerFragment$$Lambda$1 implements TypedHolderRecyclerAdapter.AdapterItemClickListener {
    private final PerformerFragment arg$1;

    PerformerFragment$$Lambda$1(PerformerFragment performerFragment) {
        this.arg$1 = performerFragment;
    }

    @Override
    public void onClick(View view, Object item, int position) {
        PerformerFragment performerFragment = this.arg$1;
        TsmEventClick tsmEventClick;
        // Both casts expect the adapter to pass an EventPerformerItemView and an Event. Any other
        // type throws a ClassCastException before anything is tracked.
        EventPerformerItemView eventPerformerItemView = (EventPerformerItemView) view;
        Event event = (Event) item;
        // The query is left null when the fragment holds no query state, so the click is tracked
        // without one.
        String query = performerFragment.state.query == null ? null : performerFragment.state.query.query;
        tsmEventClick = new TsmEventClick(event.id, EventUtils.hasImage(event));
        tsmEventClick.lowest_price = event.stats.lowestPrice;
        tsmEventClick.score = BigDecimal.valueOf(event.getScore());
        tsmEventClick.rank = (long) position;
        tsmEventClick.query = query;
        // Whichever display type the featureRecommendations flag selects, the click gets the
        // PERFORMER origin and is tracked before the event screen opens.
        switch (performerFragment.state.featureRecommendations ? PerformerFragment.DisplayType.EXPLORE_EVENT : PerformerFragment.DisplayType.PERFORMER) {
            case EXPLORE_EVENT:
            case PERFORMER:
                tsmEventClick.ui_origin = TsmEnumEventUiOrigin.PERFORMER;
                performerFragment.analytics.track(tsmEventClick);
                break;
        }
        // The intent is built from the tapped row's own context.
        performerFragment.startActivity(IntentFactory.getEventActivityIntent(eventPerformerItemView.getContext(), event, true));
    }
}
