package com.galrotro.android.tracker

import com.jakewharton.rxrelay2.BehaviorRelay

class DefaultSessionTracker : SessionTracker {
    private val _sessions = BehaviorRelay.create<Long>()

    init {
        // Consecutive repeated values are dropped before each is mapped to Unit.
        _sessions.distinctUntilChanged()
            .map { _: Long -> }
    }
}
