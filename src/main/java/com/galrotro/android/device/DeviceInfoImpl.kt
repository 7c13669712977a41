/*
 * Reads the device manufacturer, model and OS release from android.os.Build on every property
 * access.
 */
package com.galrotro.android.device

import android.os.Build
import com.galrotro.domain.common.constraint.DeviceInfo

class DeviceInfoImpl : DeviceInfo {
    override val manufacturer: String get() = Build.MANUFACTURER
    override val model: String get() = Build.MODEL
    override val osVersion: String get() = Build.VERSION.RELEASE
}
