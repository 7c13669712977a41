package com.galrotro.android.listing;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.galrotro.api.model.markets.Market;

import java.util.List;

/**
 * markets replays the latest list to new subscribers; errors reach only those already subscribed.
 */
public final class MarketsHolder {
  public final BehaviorRelay<List<Market>> markets = BehaviorRelay.create();
  public final PublishRelay<Throwable> errors = PublishRelay.create();
}
