/*
 * Groups three RxRelay streams: content replays its latest DiscoveryViewModel to new subscribers,
 * errors reaches only current subscribers, and state starts at RequestState.NONE.
 */
package com.galrotro.android.discovery;

import android.support.annotation.NonNull;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.galrotro.api.request.RequestState;

public final class DiscoveryHolder {
    @NonNull public BehaviorRelay<DiscoveryViewModel> content = BehaviorRelay.create();
    @NonNull public PublishRelay<Throwable> errors = PublishRelay.create();
    @NonNull public BehaviorRelay<RequestState> state = BehaviorRelay.create(RequestState.NONE);
}
