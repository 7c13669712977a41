/*
 * Shows the Facebook account update prompt, tracks show, accept and dismiss analytics, and removes
 * itself once the signed-in user proves not to be a Facebook login. Tapping the button sets
 * updateStarted in the fragment state and starts FacebookAccountUpdateActivity. onDestroy reads
 * that flag, so a dismiss event is sent only when the user never accepted. Injection comes from
 * the fragment component of the DiscoveryActivityInstanceComponent shared component.
 */
package com.galrotro.android.facebookaccountupdate

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import com.galrotro.android.contract.AuthController
import com.galrotro.android.dagger.subcomponents.DiscoveryActivityInstanceComponent
import com.galrotro.android.dagger.subcomponents.FacebookAccountUpdatePromptFragmentComponent
import com.galrotro.android.facebookaccountupdate.analytics.FacebookAccountUpdateAnalyticsImpl
import com.galrotro.android.facebookaccountupdate.databinding.FragmentFacebookAccountUpdatePromptBinding
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.utilities.setUpScreenViewTracker
import com.galrotro.java.tracker.TsmEnumUserPromptPromptType
import com.galrotro.java.tracker.TsmUserPromptAccept
import com.galrotro.java.tracker.TsmUserPromptDismiss
import com.galrotro.java.tracker.TsmUserPromptShow
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

class FacebookAccountUpdatePromptFragment :
  BaseGalroTroFragment<FacebookAccountUpdatePromptFragment.State, FacebookAccountUpdatePromptFragmentComponent>() {

  @Inject lateinit var authController: AuthController

  @Inject lateinit var analytics: FacebookAccountUpdateAnalyticsImpl

  lateinit var binding: FragmentFacebookAccountUpdatePromptBinding

  override fun createInitialState(): State {
    return State()
  }

  /**
   * Returns null when there is no shared component; a shared component of another type makes the
   * cast throw.
   */
  override fun generateFragmentComponent(sharedComponent: Any?): FacebookAccountUpdatePromptFragmentComponent? {
    return (sharedComponent as DiscoveryActivityInstanceComponent?)
      ?.facebookAccountUpdatePromptFragmentComponent()
  }

  override fun injectSelf(component: FacebookAccountUpdatePromptFragmentComponent) {
    component.inject(this)
  }

  override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val fragmentFacebookAccountUpdatePromptBinding = FragmentFacebookAccountUpdatePromptBinding.inflate(inflater, container, false)

    return fragmentFacebookAccountUpdatePromptBinding.also {
      // Kept in the lateinit field so onViewCreated can wire the button; reading it before this
      // point throws.
      binding = it
    }.root
  }

  override fun onStart() {
    super.onStart()

    // AutoDispose disposes the subscription at the lifecycle event matching onStart, which is
    // onStop, so each start subscribes afresh without stacking subscriptions.
    authController
      .authUser()
      .map { user ->
        val authUser = user.orNull()

        // A null user, meaning signed out, does not hide the prompt; only a signed-in user without
        // a Facebook login does.
        authUser != null && !authUser.isFacebookLogin
      }
      .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
      .subscribe { shouldHide ->
        if (shouldHide) hideSelf()
      }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.includeFacebookAccountUpdatePromptContent.button.setOnClickListener {
      analytics.tracker.track(TsmUserPromptAccept(TsmEnumUserPromptPromptType.FACEBOOK_ACCOUNT_UPGRADE))

      // Set before leaving so that onDestroy skips the dismiss event for a user who accepted.
      fragmentState = (fragmentState as State).copy(updateStarted = true)

      startActivity(Intent(requireContext(), FacebookAccountUpdateActivity::class.java))
    }
  }

  override fun onCreate() {
    // trackScreenView is handed over as a callback, and setUpScreenViewTracker decides when the
    // show event fires.
    setUpScreenViewTracker(this::trackScreenView)
  }

  fun trackScreenView() {
    analytics.tracker.track(TsmUserPromptShow(TsmEnumUserPromptPromptType.FACEBOOK_ACCOUNT_UPGRADE))
  }

  override fun onDestroy() {
    super.onDestroy()

    // Accepting and dismissing are exclusive: a prompt that was never accepted counts as dismissed
    // when it is destroyed.
    if (!(fragmentState as State).updateStarted) {
      analytics.tracker.track(TsmUserPromptDismiss(TsmEnumUserPromptPromptType.FACEBOOK_ACCOUNT_UPGRADE))
    }
  }

  private fun hideSelf() {
    parentFragmentManager.commit {
      // Removing the fragment leads to its destruction, where the dismiss event is sent unless
      // accept was tapped.
      remove(this@FacebookAccountUpdatePromptFragment)
    }
  }

  @Parcelize
  data class State(
    val updateStarted: Boolean = false
  ) : Parcelable
}
