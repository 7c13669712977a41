/*
 * Holds app, device, OS and session details as nullable strings. It is Parcelable, so Android
 * components can pass it in bundles or intents.
 */
package com.galrotro.api.model.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthIdentifierInfo(
    val appDeviceManufacturer: String?,
    val appDeviceModel: String?,
    val appDeviceUnique: String?,
    val appOs: String?,
    val appOsVersion: String?,
    val appVersion: String?,
    val sessionId: String?
) : Parcelable
