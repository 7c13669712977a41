// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.api.context

/** A snapshot of what the SDK knows about the app, device and user. */
public data class DatadogContext(
    val version: String,
    val variant: String,
    val source: String,
    val sdkVersion: String,
    val time: TimeInfo,
    val processInfo: ProcessInfo,
    val networkInfo: NetworkInfo,
    val deviceInfo: DeviceInfo,
    val userInfo: UserInfo,
    val featuresContext: Map<String, Map<String, Any?>>,
)

/** Offset between device time and server time. */
public data class TimeInfo(
    val serverTimeOffsetNs: Long,
    val serverTimeOffsetMs: Long,
)

public data class ProcessInfo(val isMainProcess: Boolean)

public data class UserInfo(
    val id: String?,
    val name: String?,
    val email: String?,
    val additionalProperties: Map<String, Any?>,
)

public data class NetworkInfo(
    val connectivity: Connectivity,
    val carrierName: String?,
    val carrierId: Long?,
    val upKbps: Long?,
    val downKbps: Long?,
    val strength: Long?,
) {
    public enum class Connectivity { NETWORK_NOT_CONNECTED, NETWORK_WIFI, NETWORK_ETHERNET, NETWORK_MOBILE_OTHER, NETWORK_OTHER }
}

/** Kinds of device, in the order the app maps them by ordinal. */
public enum class DeviceType { MOBILE, TABLET, TV, DESKTOP, GAMING_CONSOLE, BOT, OTHER }
