package com.galrotro.android.datadog

import com.datadog.android.okhttp.trace.TracedRequestListener
import com.datadog.android.trace.api.span.DatadogSpan
import okhttp3.Request

/**
 * Strips query and fragment from the url of traced Datadog spans, uses it as `http.url` tag and resource name,
 * and adds the team tags.
 */
class ScrubbingTracedRequestListener : TracedRequestListener {
  override fun onRequestIntercepted(request: Request, span: DatadogSpan) {
    // Scrubbing before tagging keeps query and fragment values out of both the tag and the
    // resource name.
    val scrubbedUrl = DatadogUrlScrubber.scrub(request.url.toString())
    span.setTag("http.url", scrubbedUrl)
    span.setResourceName(scrubbedUrl)
    // Span tags take the name and value separately, unlike the "key:value" strings used for
    // loggers.
    DatadogTeamTags.tags.forEach { (name, value) -> span.setTag(name, value) }
  }
}
