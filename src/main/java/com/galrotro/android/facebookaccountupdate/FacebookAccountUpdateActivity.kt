/*
 * Sends the user to a web page for updating Facebook account information and passes the completion
 * deep link back to the auth flow. parseIntent runs on every onStart and onNewIntent. Logged-in
 * users get an AuthenticatedRedirectorFragment in the fragment container, and everyone else gets a
 * plain browser intent. The launchedBrowser flag in the Parcelable State makes the redirect happen
 * once, so a later start without the completion link just finishes the activity.
 */
package com.galrotro.android.facebookaccountupdate

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.widget.Toast
import android.widget.Toast.LENGTH_LONG
import com.galrotro.android.R
import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.FacebookAccountUpdateComponent
import com.galrotro.android.getAuthIntent
import com.galrotro.android.ui.activities.BaseFragmentActivity
import kotlinx.android.parcel.Parcelize

class FacebookAccountUpdateActivity : BaseFragmentActivity<Parcelable, Any>() {

  override fun createInitialState(): Parcelable {
    return State()
  }

  override fun generateComponent(activityComponent: ActivityComponent): Any {
    return activityComponent.facebookAccountUpdateComponent()
  }

  override fun injectSelf(component: Any) = (component as FacebookAccountUpdateComponent).inject(this)

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    parseIntent(intent)
  }

  override fun onStart() {
    super.onStart()
    parseIntent(intent)
  }

  fun parseIntent(intent: Intent) {
    val state = state as State

    val data = intent.data
    // A link whose authority is facebook-account-update-complete ends the flow whatever
    // launchedBrowser holds: its data is forwarded unchanged to the auth intent and this activity
    // closes.
    if (data?.authority == "facebook-account-update-complete") {
      startActivity(getAuthIntent(this).also {
        it.data = intent.data
      })
      finish()
    } else if (!state.launchedBrowser) {
      when {
        authController.isLoggedIn -> {
          val tag = AuthenticatedRedirectorFragment::class.java.simpleName
          // Reuse the redirector if it is already attached, otherwise create it
          val fragment = supportFragmentManager.findFragmentByTag(tag) as? AuthenticatedRedirectorFragment
            ?: AuthenticatedRedirectorFragment.newInstance(
              AuthenticatedRedirectorFragment.Config(
                AuthenticatedRedirectorFragment.AuthenticatedRedirectAnalytics.Origin.FACEBOOK_ACCOUNT_UPGRADE,
                AuthenticatedRedirectorFragment.AuthenticatedRedirectAnalytics.Target.FacebookAccountUpgrade,
                facebookAccountUpdateUri,
                false,
                "single_use_token",
                R.anim.sg_fade_in,
                R.anim.sg_fade_out
              )
            )
          // After recreation or a repeat parse, findFragmentByTag returns the attached instance,
          // so the transaction runs only for a new fragment and the back stack never holds two
          // copies.
          if (!fragment.isAdded) {
            supportFragmentManager.beginTransaction()
              .replace(R.id.sg_fragment_container, fragment, tag)
              .addToBackStack(tag)
              .commit()
          }
        }

        else -> {
          val browserIntent = Intent(
            Intent.ACTION_VIEW,
            facebookAccountUpdateUri
          )
          // startActivity throws ActivityNotFoundException when no app can open the URL; in that
          // case the user sees a toast and the activity closes.
          runCatching {
            startActivity(browserIntent)
          }.recover {
            Toast
              .makeText(
                this@FacebookAccountUpdateActivity,
                R.string.unable_to_launch_browser,
                LENGTH_LONG
              )
              .show()
            finish()
          }
        }
      }

      // Set after either branch, so coming back here later, for example from the browser, takes
      // the final else and finishes.
      this.state = state.copy(launchedBrowser = true)
    } else {
      finish()
    }
  }

  override fun setContentView() = setContentView(R.layout.activity_facebook_account_update)

  @Parcelize
  data class State(
    val launchedBrowser: Boolean = false
  ) : Parcelable

  companion object {
    /**
     * Built once and used both as the redirector target and as the browser URL.
     */
    val facebookAccountUpdateUri =
      Uri.Builder().scheme("https").authority("galrotro.com").path("update-facebook-account-information").build()
  }
}
