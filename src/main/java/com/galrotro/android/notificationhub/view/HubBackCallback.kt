package com.galrotro.android.notificationhub.view

import androidx.activity.OnBackPressedCallback

/**
 * [OnBackPressedCallback] for the notification hub that invokes [onBack] on back press.
 */
internal class HubBackCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {

  /**
   * Whether back handling has been handed off.
   */
  @JvmField
  internal var isHandedOff: Boolean = false

  @JvmField
  var onBack: (() -> Unit)? = null

  /**
   * With onBack null this does nothing, yet an enabled callback still consumes the press.
   */
  override fun handleOnBackPressed() {
    onBack?.invoke()
  }
}
