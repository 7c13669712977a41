// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which no registry here serves: only what the app calls.
package com.google.firebase.perf.network

import java.io.IOException
import java.io.InputStream
import java.net.URL

/** URL helpers that would add network metrics; here they pass straight through. */
public object FirebasePerfUrlConnection {

    @JvmStatic
    @Throws(IOException::class)
    public fun openStream(url: URL): InputStream = url.openStream()

    /** Returns [connection] unchanged. */
    @JvmStatic
    public fun instrument(connection: Any): Any = connection
}
