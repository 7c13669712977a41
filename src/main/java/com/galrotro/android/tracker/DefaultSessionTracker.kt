package com.galrotro.android.tracker

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class DefaultSessionTracker : SessionTracker {
    private val _sessions = BehaviorRelay.create<Long>()

    private val sessions: Observable<Unit>

    init {
        // Consecutive repeated values are dropped before each is mapped to Unit.
        sessions = _sessions.distinctUntilChanged()
            .map { _: Long -> }
    }

    /**
     * A session is keyed by its start time; late subscribers still receive the current session.
     */
    override fun newSession() {
        _sessions.accept(System.currentTimeMillis())
    }

    override fun getSessions(): Observable<Unit> = sessions
}
