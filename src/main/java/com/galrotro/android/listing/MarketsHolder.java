/*
 * Pair of relays shared between the markets controller and its readers. The latest market list is
 * replayed to each new subscriber, while errors reach only those subscribed when they happen.
 */
package com.galrotro.android.listing;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.galrotro.domain.common.model.listings.market.LegacyMarket;

import java.util.List;

public final class MarketsHolder {
  public final BehaviorRelay<List<LegacyMarket>> markets = BehaviorRelay.create();
  public final PublishRelay<Throwable> errors = PublishRelay.create();
}
