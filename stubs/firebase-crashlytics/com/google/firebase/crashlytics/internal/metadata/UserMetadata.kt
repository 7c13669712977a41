// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics.internal.metadata), which no registry here serves: only what the app calls.
package com.google.firebase.crashlytics.internal.metadata

/** Keeps the latest list handed to it in memory; nothing is persisted or sent. */
public class UserMetadata {

    @Volatile
    private var entries: List<*> = emptyList<Any?>()

    public companion object {
        /** Stores [list] on [metadata]; returns null, as the app's caller expects no value. */
        @JvmStatic
        public fun `$r8$lambda$lb9_C0hgyz9d32WfLFK1ddm0Drs`(metadata: UserMetadata, list: List<*>): Any? {
            metadata.entries = list.toList()
            return null
        }
    }
}
