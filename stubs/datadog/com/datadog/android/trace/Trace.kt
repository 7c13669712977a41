// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.trace

import com.datadog.android.Datadog
import com.datadog.android.api.SdkCore

/** Settings of the tracing feature. */
public class TraceConfiguration private constructor() {
    public class Builder {
        public fun build(): TraceConfiguration = TraceConfiguration()
    }
}

/** Turns on the tracing feature; spans are never sent. */
public object Trace {
    @Volatile
    private var enabledOn: SdkCore? = null

    @JvmStatic
    @JvmOverloads
    public fun enable(traceConfiguration: TraceConfiguration, sdkCore: SdkCore = Datadog.getInstance()) {
        enabledOn = sdkCore
    }
}

/** Holds the app-wide tracer; none is ever registered here. */
public object GlobalDatadogTracer {
    @Volatile
    private var tracer: Any? = null

    public fun getOrNull(): Any? = tracer
}
