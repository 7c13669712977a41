/*
 * Finishes a sign-in once a user result arrives. It forces a tracking sync, opens
 * ConnectedServicesActivity without animation unless connecting was deferred, and then ends the
 * activity with RESULT_OK. The user value itself is never read.
 */
package com.galrotro.android.ui.activities

import android.app.Activity
import android.content.Intent
import arrow.core.Option
import com.galrotro.android.ui.activities.AuthActivity.AuthActivityState
import com.galrotro.domain.common.model.user.AuthUser

internal class AuthActivityAuthUserHandler(
  private val activity: AuthActivity
) : (Option<AuthUser>) -> Unit {

  override fun invoke(user: Option<AuthUser>) {
    activity.trackingSyncController.forceSync()

    // open the connected services unless connecting was deferred
    val authState = activity.state as AuthActivityState
    if (authState.deferConnect.not()) {
      Intent(activity, ConnectedServicesActivity::class.java).apply {
        this.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        activity.startActivity(this)
      }
    }

    // finish sign in flow
    activity.setResult(Activity.RESULT_OK)
    activity.finish()
  }
}
