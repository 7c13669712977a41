/*
 * Implements HttpProfiler as a no-op: start returns the same NoopMetric singleton for every
 * request, and that metric's setters and stop discard their arguments.
 */
package com.galrotro.android.profiling

object NoopHttpProfiler : HttpProfiler {

  override fun start(url: String, method: HttpProfiler.Method): HttpProfiler.Metric {
    return NoopMetric
  }

  object NoopMetric : HttpProfiler.Metric {
    override fun setRequestPayloadSize(size: Long) = Unit
    override fun setResponsePayloadSize(size: Long) = Unit
    override fun setResponseCode(code: Int) = Unit
    override fun setResponseContentType(contentType: String) = Unit
    override fun stop() = Unit
  }
}
