// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.telemetry.model

/** Use of an SDK API, reported by the SDK about itself. */
public data class TelemetryUsageEvent(
    val dd: Dd,
    val date: Long,
    val source: Source,
    val version: String,
    val application: Application?,
    val session: Session?,
    val view: View?,
    val action: Action?,
    val effectiveSampleRate: Number?,
    val telemetry: Telemetry,
) {
    /**
     * Empty, unlike the SDK's Dd, which holds the format version.
     */
    public class Dd

    /**
     * Only ANDROID here, while the SDK's Source also lists other platforms.
     */
    public enum class Source(public val jsonValue: String) { ANDROID("android") }

    public enum class Type { LEGACY_OKHTTP }

    public sealed class Usage {
        public data class AddViewLoadingTime(val noView: Boolean) : Usage()
        public class Timeseries : Usage()
        public data class AndroidNetworkInstrumentation(val type: Type) : Usage()
    }

    public data class Application(val id: String)
    public data class Session(val id: String)
    public data class View(val id: String)
    public data class Action(val id: String)

    public data class Device(
        val architecture: String?,
        val brand: String?,
        val model: String?,
        val logicalCpuCount: Number?,
        val totalRam: Number?,
        val isLowRam: Boolean?,
    )

    public data class Os(val build: String?, val name: String?, val version: String?)

    public data class Telemetry(
        val device: Device?,
        val os: Os?,
        val usage: Usage,
        val additionalProperties: MutableMap<String, Any?>,
    )
}
