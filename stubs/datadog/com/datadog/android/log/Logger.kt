// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.log

/** A named logger with tags. It accepts log calls and sends nothing. */
public class Logger private constructor(
    public val name: String?,
    public val service: String?,
    public val remoteSampleRate: Float,
    public val remoteLogThreshold: Int,
) {
    private val tags = LinkedHashSet<String>()

    public fun addTag(tag: String) {
        synchronized(tags) { tags.add(tag) }
    }

    /** Accepts a log with its [priority] (an android.util.Log level); nothing is sent. */
    public fun internalLog(
        priority: Int,
        message: String,
        throwable: Throwable?,
        attributes: Map<String, Any?>,
        timestamp: Long? = null,
    ) {
    }

    public class Builder {
        private var name: String? = null
        private var service: String? = null
        private var networkInfoEnabled = false
        private var remoteSampleRate = 100f
        private var remoteLogThreshold = -1
        private var bundleWithTraceEnabled = true
        private var bundleWithRumEnabled = true

        public fun setName(name: String): Builder = apply { this.name = name }
        public fun setService(service: String): Builder = apply { this.service = service }
        public fun setNetworkInfoEnabled(enabled: Boolean): Builder = apply { networkInfoEnabled = enabled }
        public fun setRemoteSampleRate(sampleRate: Float): Builder = apply { remoteSampleRate = sampleRate }
        public fun setRemoteLogThreshold(minLogThreshold: Int): Builder = apply { remoteLogThreshold = minLogThreshold }
        public fun setBundleWithTraceEnabled(enabled: Boolean): Builder = apply { bundleWithTraceEnabled = enabled }
        public fun setBundleWithRumEnabled(enabled: Boolean): Builder = apply { bundleWithRumEnabled = enabled }
        public fun build(): Logger = Logger(name, service, remoteSampleRate, remoteLogThreshold)
    }
}
