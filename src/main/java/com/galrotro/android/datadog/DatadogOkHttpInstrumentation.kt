/*
 * Supplies Datadog OkHttp interceptors and an event-listener factory, enabled only when the
 * settings the store saved at startup have RUM on. The store is read lazily on first use of either
 * property, and both results are cached. With RUM off or no saved settings, interceptors is empty
 * and eventListenerFactory is null.
 */
package com.galrotro.android.datadog

import com.datadog.android.okhttp.DatadogEventListener
import com.datadog.android.okhttp.DatadogInterceptor
import com.datadog.android.trace.DeterministicTraceSampler
import com.datadog.android.trace.TraceContextInjection
import com.datadog.android.trace.TracingHeaderType
import okhttp3.EventListener

/**
 * Datadog OkHttp integrations, gated on [DatadogStartupSettings.isRumEnabled].
 *
 * The settings are read lazily, never at construction.
 */
class DatadogOkHttpInstrumentation(store: DatadogStartupSettingsStore) {

    /**
     * savedAtStartup may be null; a null value is treated as RUM disabled.
     */
    private val settings by lazy(store::savedAtStartup)

    val interceptors: List<DatadogInterceptor> by lazy {
        if (settings?.isRumEnabled == true) {
            listOf(
                DatadogInterceptor.Builder(
                    listOf("api.galrotro.com").associateWith {
                        // Requests to this host carry both Datadog and W3C trace-context headers.
                        setOf(TracingHeaderType.DATADOG, TracingHeaderType.TRACECONTEXT)
                    },
                )
                    .setTraceSampler(DeterministicTraceSampler(settings?.backendTracingSampleRate ?: 0f))
                    .setTracedRequestListener(ScrubbingTracedRequestListener())
                    .setTraceContextInjection(TraceContextInjection.ALL)
                    .build(),
            )
        } else {
            emptyList()
        }
    }

    val eventListenerFactory: EventListener.Factory? by lazy {
        if (settings?.isRumEnabled == true) DatadogEventListener.Factory() else null
    }
}
