package com.galrotro.android.rx.binder;

import com.jakewharton.rxrelay2.BehaviorRelay;

/**
 * Object, which provides a way to get a current pause state.
 */
@Deprecated
public interface PauseStateProvider {

    /**
     * A BehaviorRelay replays its latest accepted state to each new subscriber, so late
     * subscribers still see the current value.
     */
    BehaviorRelay<PauseState> pauseState();
}
