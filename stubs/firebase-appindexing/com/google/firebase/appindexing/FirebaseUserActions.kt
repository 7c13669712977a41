// Stand-in for Firebase App Indexing (com.google.firebase.appindexing), which no registry here serves: only what the app calls.
package com.google.firebase.appindexing

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Records the start and end of user actions on this device only. The set of actions currently
 * started is kept in memory; nothing is indexed or sent.
 */
public class FirebaseUserActions private constructor() {

    private val started = LinkedHashSet<Action>()

    /** Marks [action] as started. */
    public fun start(action: Action): Task<Void> {
        synchronized(started) { started.add(action) }
        return Tasks.forResult(null)
    }

    /** Marks [action] as ended. */
    public fun end(action: Action): Task<Void> {
        synchronized(started) { started.remove(action) }
        return Tasks.forResult(null)
    }

    public companion object {
        private val INSTANCE = FirebaseUserActions()

        @JvmStatic
        public fun getInstance(context: Context): FirebaseUserActions = INSTANCE
    }
}
