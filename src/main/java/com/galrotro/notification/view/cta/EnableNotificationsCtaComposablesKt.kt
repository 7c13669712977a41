/*
 * Declares the internal composable for the enable-notifications call to action, taking click,
 * impression and device-settings callbacks.
 */
@file:JvmName("EnableNotificationsCtaComposablesKt")

package com.galrotro.notification.view.cta

import androidx.compose.runtime.Composable

@Composable
internal fun EnableNotificationsCta(
  onEnableNotificationsClicked: (() -> Unit),
  onCtaImpressed: (() -> Unit),
  goToDeviceNotificationSettings: (() -> Unit),
) {
  TODO()
}
