package com.galrotro.android.tracker

import io.reactivex.Observable

/**
 * Tracks app sessions: each newSession call starts one, and getSessions emits once per session.
 */
public interface SessionTracker {
    public fun newSession()

    public fun getSessions(): Observable<Unit>
}
