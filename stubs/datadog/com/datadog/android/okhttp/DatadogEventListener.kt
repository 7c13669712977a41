// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.okhttp

import okhttp3.Call
import okhttp3.EventListener

/** OkHttp event listener for resource timings; this stand-in measures nothing. */
public class DatadogEventListener private constructor() : EventListener() {

    public class Factory : EventListener.Factory {
        override fun create(call: Call): EventListener = EventListener.NONE
    }
}
