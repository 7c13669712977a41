// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which no registry here serves: only what the app calls.
package com.google.firebase.perf.network

import java.io.IOException
import okhttp3.Call
import okhttp3.Response

/** OkHttp helpers that would add network metrics; here they pass straight through. */
public object FirebasePerfOkHttpClient {

    @JvmStatic
    @Throws(IOException::class)
    public fun execute(call: Call): Response = call.execute()
}
