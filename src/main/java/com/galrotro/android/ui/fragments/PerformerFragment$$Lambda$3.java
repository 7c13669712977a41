/*
 * Handles a tap on a recommended event. It logs an "Explore Event Recommendation" tap and tracks a
 * click carrying the event's id, image flag, lowest price, score, list position and the PERFORMER
 * origin. It then slides in a new PerformerFragment for the tapped event.
 */
package com.galrotro.android.ui.fragments;

import android.view.View;

import com.galrotro.android.adapters.recycler.TypedHolderRecyclerAdapter;
import com.galrotro.android.utilities.EventUtils;
import com.galrotro.api.model.Event;
import com.galrotro.java.tracker.TsmEnumEventUiOrigin;
import com.galrotro.java.tracker.TsmEventClick;

import java.math.BigDecimal;

final class PerformerFragment$$Lambda$3 implements TypedHolderRecyclerAdapter.AdapterItemClickListener {
    private final PerformerFragment arg$1;

    PerformerFragment$$Lambda$3(PerformerFragment performerFragment) {
        this.arg$1 = performerFragment;
    }

    @Override
    public void onClick(View view, Object item, int position) {
        PerformerFragment performerFragment = this.arg$1;
        Event event = (Event) item;
        performerFragment.analytics.logEvent(null, "Explore Event Recommendation", "tap", null, null);
        TsmEventClick tsmEventClick = new TsmEventClick(event.id, EventUtils.hasImage(event));
        tsmEventClick.lowest_price = event.stats.lowestPrice;
        tsmEventClick.score = BigDecimal.valueOf(event.getScore());
        // Unlike the event-row click handler, this record gets no search query, only the row
        // position as its rank.
        tsmEventClick.rank = (long) position;
        tsmEventClick.ui_origin = TsmEnumEventUiOrigin.PERFORMER;
        performerFragment.analytics.track(tsmEventClick);
        // The new fragment is shown under the tag "PerformerFragment".
        performerFragment.slideNextFragment(PerformerFragment.newInstance(event), "PerformerFragment");
    }
}
