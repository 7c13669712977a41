/*
 * Exposes a device's manufacturer, model and OS version as plain strings.
 */
package com.galrotro.domain.common.constraint

interface DeviceInfo {
	val manufacturer: String
	val model: String
	val osVersion: String
}
