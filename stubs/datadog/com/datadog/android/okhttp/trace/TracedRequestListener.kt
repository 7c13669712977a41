// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.okhttp.trace

import com.datadog.android.trace.api.span.DatadogSpan
import okhttp3.Request

/** Told about each traced request and its span. */
public interface TracedRequestListener {
    public fun onRequestIntercepted(request: Request, span: DatadogSpan)
}
