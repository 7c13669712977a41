/*
 * Emits whether the Facebook update prompt should show, combining the current auth user with a
 * last-prompt time read once per call.
 */
package com.galrotro.android.facebookaccountupdate

import com.galrotro.android.contract.AuthController
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Controls when and if we want to show the Facebook account update prompt
 *
 */
class FacebookAccountUpdateControllerImpl(
  private val authController: AuthController,
  private val prefs: FacebookAccountUpdatePreferences
) : FacebookAccountUpdateController {

  fun shouldShow(): Single<Boolean> {
    val lastPromptTimestamp = prefs.lastPromptTimestamp

    return authController.authUser().map { user ->
      val authUser = user.orNull()

      // DAYS.convert truncates, so 7.9 days gives 7 and fails. A stored -1 gives a large count and
      // passes.
      authUser != null && authUser.isFacebookLogin && TimeUnit.DAYS.convert(System.currentTimeMillis() - lastPromptTimestamp, TimeUnit.MILLISECONDS) > 7
    }
  }

}
