// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.log

import com.datadog.android.Datadog
import com.datadog.android.api.SdkCore

/** Settings of the logs feature. */
public class LogsConfiguration private constructor() {
    public class Builder {
        public fun build(): LogsConfiguration = LogsConfiguration()
    }
}

/** Turns on the logs feature; logs are accepted and never sent. */
public object Logs {
    @Volatile
    private var enabledOn: SdkCore? = null

    @JvmStatic
    @JvmOverloads
    public fun enable(logsConfiguration: LogsConfiguration, sdkCore: SdkCore = Datadog.getInstance()) {
        enabledOn = sdkCore
    }
}
