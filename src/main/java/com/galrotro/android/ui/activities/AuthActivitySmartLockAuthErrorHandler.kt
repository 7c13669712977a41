package com.galrotro.android.ui.activities

import com.galrotro.android.R

/**
 * When authentication with smart lock fails, show the "bad login" error.
 */
internal class AuthActivitySmartLockAuthErrorHandler(
  private val activity: AuthActivity
) : (Throwable) -> Unit {
  /**
   * Every failure, whatever its type, shows the same bad username or password message.
   */
  override fun invoke(error: Throwable) {
    activity.showError(R.string.error_bad_username_or_password)
  }
}
