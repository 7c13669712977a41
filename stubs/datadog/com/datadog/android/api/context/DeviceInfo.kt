// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.api.context

/** Hardware and OS facts about the device. */
public data class DeviceInfo(
    val deviceName: String,
    val deviceBrand: String,
    val deviceModel: String,
    val deviceType: DeviceType,
    val deviceBuildId: String,
    val osName: String,
    val osMajorVersion: String,
    val osVersion: String,
    val architecture: String,
    val numberOfDisplays: Int?,
    val logicalCpuCount: Int?,
    val totalRam: Long?,
    val isLowRam: Boolean?,
)
