/*
 * Logs a failure to fetch Smart Lock credentials, then falls back to the landing fragment.
 */
package com.galrotro.android.ui.activities

internal class AuthActivitySmartLockCredentialsErrorHandler(
  private val activity: AuthActivity
) : (Throwable) -> Unit {

  override fun invoke(error: Throwable) {
    activity.logger.e("AuthActivity", "Error getting smart lock credentials", error)
    activity.showLandingFragment()
  }
}
