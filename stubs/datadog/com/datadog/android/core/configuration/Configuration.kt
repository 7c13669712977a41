// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.core.configuration

/** SDK-wide settings. */
public class Configuration private constructor(
    public val clientToken: String,
    public val env: String,
    public val variant: String,
    public val service: String?,
    public val crashReportsEnabled: Boolean,
) {
    public class Builder(
        private val clientToken: String,
        private val env: String,
        private val variant: String,
        private val service: String? = null,
    ) {
        private var crashReportsEnabled: Boolean = true

        public fun setCrashReportsEnabled(crashReportsEnabled: Boolean): Builder =
            apply { this.crashReportsEnabled = crashReportsEnabled }

        public fun build(): Configuration = Configuration(clientToken, env, variant, service, crashReportsEnabled)
    }
}
