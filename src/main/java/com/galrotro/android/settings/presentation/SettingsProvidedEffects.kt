/*
 * Declares the side effects the settings screen may request. Each factory returns a suspend lambda
 * that runs in a coroutine scope and receives a dispatch function for sending SettingsMessage
 * values back.
 */
package com.galrotro.android.settings.presentation

import android.net.Uri

import com.galrotro.oolong.core.effects.ProvidedEffects

import kotlinx.coroutines.CoroutineScope

interface SettingsProvidedEffects : ProvidedEffects {
    fun launchLink(uri: Uri): suspend CoroutineScope.((SettingsMessage) -> Unit) -> Any?
    fun authorizeUser(): suspend CoroutineScope.((SettingsMessage) -> Unit) -> Any?
    fun sendToGooglePlay(): suspend CoroutineScope.((SettingsMessage) -> Unit) -> Any?
    fun invokeExternalClickCallback(callback: SettingCardsClickCallbacks): suspend CoroutineScope.((SettingsMessage) -> Unit) -> Any?
}
