package com.galrotro.android.ui.activities

import android.content.IntentSender
import com.google.android.gms.common.api.CommonStatusCodes
import com.galrotro.android.ui.activities.AuthActivity.AuthActivityState
import com.galrotro.android.utilities.smartlock.SgCredentialRequestResult
import com.galrotro.java.tracker.TsmUserLoginSmartlockShow

/**
 * When the smart lock task is complete, our view should be one of the following
 *
 * a) The landing container (default)
 * b) The smart lock logging in view
 * c) A google error (an intent to open its resolution)
 */
internal class AuthActivitySmartLockCredentialsResultHandler(
  private val activity: AuthActivity
) : (SgCredentialRequestResult) -> Unit {
  override fun invoke(requestResult: SgCredentialRequestResult) {
    val status = requestResult.status

    when {
      status.isSuccess -> {
        val credential = requestResult.getCredential()

        // A prefilled email that differs from the credential id blocks the automatic login. The
        // comparison is case-sensitive. With no prefilled email, the credential is always used.
        val existingEmail = (activity.state as AuthActivityState).prefilledEmail
        val hasPrefilledEmail = existingEmail.isNullOrEmpty().not()
        val localAndSmartChoreUsernameMatches = existingEmail.equals(credential.id, ignoreCase = false)

        if (hasPrefilledEmail && localAndSmartChoreUsernameMatches.not()) {
          // They have passed us a email address that does not match their credential
          // so just go to the landing view
          activity.showLandingFragment()
        } else {
          (activity.state as AuthActivityState).smartLockCredential = credential
          // The credential goes into state first because the success handler reads its id from
          // there.
          activity.loginWithSmartLock(credential, explicit = false)
        }
      }

      // The user must pick a credential. The picker's result returns through the activity's result
      // callback with request code 2.
      status.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED -> {
        activity.analytics.logEvent(
          "Account",
          "log in smart lock picker shown"
        )

        activity.analytics.track(
          TsmUserLoginSmartlockShow().apply {
            ui_origin = (activity.state as AuthActivityState).tsmEnumUserLoginSmartlockUiOrigin
          }
        )

        try {
          activity.startIntentSenderForResult(
            status.resolution?.intentSender!!,
            2,
            null,
            0,
            0,
            0,
            null
          )
        } catch (ignore: IntentSender.SendIntentException) {
          activity.showLandingFragment()
        }
      }

      else -> {
        // On any other error, just go to the landing view
        activity.showLandingFragment()
      }
    }
  }
}
