// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.okhttp

import com.datadog.android.core.sampling.Sampler
import com.datadog.android.okhttp.trace.TracedRequestListener
import com.datadog.android.trace.TraceContextInjection
import com.datadog.android.trace.TracingHeaderType
import com.datadog.android.trace.api.span.DatadogSpan
import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp interceptor for traced hosts. This stand-in records no resources and adds no trace
 * headers: each request goes on unchanged.
 */
public class DatadogInterceptor private constructor(
    public val tracedHosts: Map<String, Set<TracingHeaderType>>,
    private val traceSampler: Sampler<DatadogSpan>?,
    private val tracedRequestListener: TracedRequestListener?,
    private val traceContextInjection: TraceContextInjection,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())

    public class Builder(private val tracedHostsWithHeaderType: Map<String, Set<TracingHeaderType>>) {
        private var traceSampler: Sampler<DatadogSpan>? = null
        private var tracedRequestListener: TracedRequestListener? = null
        private var traceContextInjection = TraceContextInjection.SAMPLED

        public fun setTraceSampler(traceSampler: Sampler<DatadogSpan>): Builder = apply { this.traceSampler = traceSampler }
        public fun setTracedRequestListener(listener: TracedRequestListener): Builder = apply { tracedRequestListener = listener }
        public fun setTraceContextInjection(injection: TraceContextInjection): Builder = apply { traceContextInjection = injection }

        public fun build(): DatadogInterceptor =
            DatadogInterceptor(tracedHostsWithHeaderType.toMap(), traceSampler, tracedRequestListener, traceContextInjection)
    }
}
