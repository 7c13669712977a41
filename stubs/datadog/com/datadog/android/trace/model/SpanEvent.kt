// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.trace.model

/** A finished span in its upload form. */
public data class SpanEvent(
    val traceId: String,
    val spanId: String,
    val parentId: String,
    val resource: String,
    val name: String,
    val service: String,
    val duration: Long,
    val start: Long,
    val error: Long,
    val metrics: Metrics,
    val meta: Meta,
) {
    public data class Metrics(val topLevel: Long?, val additionalProperties: Map<String, Number>)

    /**
     * No jsonValue here, unlike the SDK's enum, which pairs each type with its JSON name.
     */
    public enum class Type { MOBILE, TABLET, TV, DESKTOP, GAMING_CONSOLE, BOT, OTHER }

    public data class Device(
        val type: Type?,
        val name: String?,
        val model: String?,
        val brand: String?,
        val architecture: String?,
        val logicalCpuCount: Number?,
        val totalRam: Number?,
        val isLowRam: Boolean?,
    )

    public data class Os(val name: String, val version: String, val versionMajor: String)
    public data class SimCarrier(val id: String?, val name: String?)

    public data class Client(
        val simCarrier: SimCarrier?,
        val signalStrength: String?,
        val downlinkKbps: String?,
        val uplinkKbps: String?,
        val connectivity: String,
    )

    public data class Network(val client: Client)
    public data class Usr(val id: String?, val additionalProperties: MutableMap<String, Any?>)
    public data class Application(val id: String?)
    public data class Session(val id: String?)
    public data class View(val id: String?)
    public data class Dd(val source: String?, val application: Application?, val session: Session?, val view: View?)
    /**
     * Empty here, while the SDK's Span carries a fixed "client" kind.
     */
    public class Span
    public data class Tracer(val version: String)

    public data class Meta(
        val version: String,
        val dd: Dd,
        val span: Span,
        val tracer: Tracer,
        val usr: Usr,
        val account: Any?,
        val network: Network,
        val device: Device,
        val os: Os,
        val additionalProperties: Map<String, String>,
    )
}
