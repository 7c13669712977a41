// Stand-in for Firebase App Indexing (com.google.firebase.appindexing), which no registry here serves: only what the app calls.
package com.google.firebase.appindexing.builders

import com.google.firebase.appindexing.internal.zzc

/** Builders for common actions. */
public object Actions {
    /** A "view" of the object called [name] found at [url]. */
    @JvmStatic
    public fun newView(name: String, url: String): zzc = zzc("ViewAction", name, url)
}
