/*
 * Rx function that searches a list of markets for the one named in the fragment's ticket group
 * history purchase and emits it paired with the second element of the captured tuple.
 */
package com.galrotro.android.ui.fragments;

import com.galrotro.api.model.markets.Market;
import com.galrotro.java.util.Tuple2;

import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class TicketGroupFragment$$Lambda$22 implements Func1 {
    private final TicketGroupFragment fragment;
    /**
     * The incoming pair; only its second element is used, carried into the result unchanged.
     */
    private final Tuple2 tuple;

    TicketGroupFragment$$Lambda$22(TicketGroupFragment ticketGroupFragment, Tuple2 tuple2) {
        this.fragment = ticketGroupFragment;
        this.tuple = tuple2;
    }

    public final Object call(Object obj) {
        TicketGroupFragment ticketGroupFragment = this.fragment;
        Tuple2 tuple = this.tuple;
        // First market whose name matches the purchase's market, or null
        Market market = null;
        Iterator it = ((List) obj).iterator();
        while (it.hasNext()) {
            Market candidate = (Market) it.next();
            // The comparison ignores case and stops at the first match, so a purchase market of
            // "nyc" matches a market named "NYC".
            if (candidate.name.equalsIgnoreCase(ticketGroupFragment.ticketGroupHistoryPurchase.data.market)) {
                market = candidate;
                break;
            }
        }
        // An empty list or a list with no match yields a pair with a null market.
        return Observable.just(new Tuple2(market, tuple.second));
    }
}
