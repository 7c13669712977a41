// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.telemetry.model

/** An error the SDK reports about itself. */
public data class TelemetryErrorEvent(
    val dd: Dd,
    val date: Long,
    val service: String,
    val source: Source,
    val version: String,
    val application: Application?,
    val session: Session?,
    val view: View?,
    val action: Action?,
    val effectiveSampleRate: Number?,
    val experimentalFeatures: List<String>?,
    val telemetry: Telemetry,
) {
    /**
     * Empty, unlike the SDK's Dd, which holds the format version.
     */
    public class Dd

    /**
     * Only ANDROID here, so fromJson throws for values such as "ios" that the SDK's Source
     * accepts.
     */
    public enum class Source(public val jsonValue: String) {
        ANDROID("android");

        public companion object {
            /** Throws NoSuchElementException for an unknown value. */
            @JvmStatic
            public fun fromJson(jsonString: String): Source = entries.first { it.jsonValue == jsonString }
        }
    }

    public data class Application(val id: String)
    public data class Session(val id: String)
    public data class View(val id: String)
    public data class Action(val id: String)
    public data class Error(val stack: String?, val kind: String?)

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
        val message: String,
        val error: Error?,
        val additionalProperties: MutableMap<String, Any?>,
    )
}
