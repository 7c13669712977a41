/*
 * Shows the sign-in landing screen, with register and login buttons above a markdown terms and
 * privacy notice. newInstance packs the caller's options into the arguments Bundle.
 * createInitialState reads them once into the Parcelable State, and the button handlers later read
 * that State to forward the prefilled email and tracking origins to the signup or login screen.
 * loadFragment swaps that screen in through the parent fragment manager. The argument key strings
 * must match exactly across newInstance, createInitialState and onCreateCustomView, or a value
 * silently reads as null or false.
 */
package com.galrotro.android.ui.fragments.auth

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galrotro.android.R
import com.galrotro.android.constants.Constants
import com.galrotro.android.dagger.injectors.AuthFragmentInjector
import com.galrotro.android.ui.utilities.launchLink
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.android.ui.fragments.TopFragment
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.view.MarkdownTextViewLayout
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.utilities.setUpScreenViewTracker
import com.galrotro.java.tracker.TsmEnumUserAuthUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginSplashLoginChoice
import com.galrotro.java.tracker.TsmEnumUserLoginSplashUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin
import com.galrotro.java.tracker.TsmEnumUserRegisterUiOrigin
import com.galrotro.java.tracker.TsmUserLoginSplashSelect
import com.galrotro.java.tracker.TsmUserLoginSplashShow
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import kotlinx.parcelize.Parcelize

class AuthLandingFragment : TopFragment<AuthLandingFragment.State, AuthFragmentInjector>() {

  /**
   * Holds the prefilled email and the four tracking origins taken from the arguments. Being
   * Parcelable lets it be written into a Bundle.
   */
  @Parcelize
  data class State(
    val prefilledEmail: String?,
    val tsmEnumUserLoginUiOrigin: TsmEnumUserLoginUiOrigin?,
    val tsmEnumUserAuthUiOrigin: TsmEnumUserAuthUiOrigin?,
    val tsmEnumUserLoginSplashUiOrigin: TsmEnumUserLoginSplashUiOrigin?,
    val tsmEnumUserRegisterUiOrigin: TsmEnumUserRegisterUiOrigin?,
  ) : Parcelable

  override fun injectSelf(authFragmentInjector: AuthFragmentInjector) {
    authFragmentInjector.inject(this)
  }

  /**
   * requireArguments throws if no arguments were set, so the fragment must be built with an
   * arguments Bundle, as newInstance does. A key that is absent makes getString return null for
   * that field.
   */
  override fun createInitialState(): State {
    return State(
      prefilledEmail = requireArguments().getString("com.galrotro.android.extraKeys.AUTH_PREFILLED_EMAIL"),
      tsmEnumUserLoginUiOrigin = TsmEnumUserLoginUiOrigin.fromSerializedName(
        requireArguments().getString("com.galrotro.android.extraKeys.TSM_USER_LOGIN_UI_ORIGIN")
      ),
      tsmEnumUserAuthUiOrigin = TsmEnumUserAuthUiOrigin.fromSerializedName(
        requireArguments().getString("com.galrotro.android.extraKeys.TSM_USER_AUTH_UI_ORIGIN")
      ),
      tsmEnumUserLoginSplashUiOrigin = TsmEnumUserLoginSplashUiOrigin.fromSerializedName(
        requireArguments().getString("com.galrotro.android.extraKeys.TSM_USER_LOGIN_SPLASH_UI_ORIGIN")
      ),
      tsmEnumUserRegisterUiOrigin = TsmEnumUserRegisterUiOrigin.fromSerializedName(
        requireArguments().getString("com.galrotro.android.extraKeys.TSM_USER_REGISTER_UI_ORIGIN")
      )
    )
  }

  /**
   * The four animations are enter, exit, pop-enter and pop-exit, so going forward and pressing
   * back both fade.
   */
  fun loadFragment(fragment: Fragment) {
    val transaction = parentFragmentManager.beginTransaction()
    transaction.setCustomAnimations(
      com.galrotro.android.R.anim.abc_fade_in,
      com.galrotro.android.R.anim.abc_fade_out,
      com.galrotro.android.R.anim.abc_fade_in,
      com.galrotro.android.R.anim.abc_fade_out
    )
    // The container is looked up through the parent manager, so the new screen replaces this one
    // in the same container (the host activity's) rather than nesting inside it.
    transaction.replace(R.id.sg_fragment_container, fragment, null)
    // Each call adds a back-stack entry, so back returns to this landing screen instead of leaving
    // the flow.
    transaction.addToBackStack(null)
    transaction.commit()
  }

  override fun onCreate() {
    // The show event carries only the splash origin. The other origins are used when the user
    // picks a button.
    setUpScreenViewTracker {
      val analyticRegisterSplashShown = TsmUserLoginSplashShow()
      analyticRegisterSplashShown.ui_origin = fragmentState.tsmEnumUserLoginSplashUiOrigin
      analytics.track(analyticRegisterSplashShown)
    }
  }

  override fun onCreateCustomView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // The !! lookups below fail at once if the layout lacks any of these ids.
    val view = inflater.inflate(R.layout.fragment_auth_landing, container, false) as ViewGroup
    val markdownTextViewLayout = view.findViewById<MarkdownTextViewLayout>(R.id.tos)!!
    val registerButton = view.findViewById<GalroTroButton>(R.id.auth_register_button)!!
    val loginButton = view.findViewById<GalroTroButton>(R.id.auth_login_button)!!
    // Signup receives the auth, login and register origins through a fresh Bundle. The prefilled
    // email and splash origin are not forwarded.
    registerButton.setOnClickListener(View.OnClickListener {
      analytics.track(TsmUserLoginSplashSelect(TsmEnumUserLoginSplashLoginChoice.REGISTER_EMAIL))
      val tsmEnumUserAuthUiOrigin: TsmEnumUserAuthUiOrigin? = fragmentState.tsmEnumUserAuthUiOrigin
      val tsmEnumUserLoginUiOrigin: TsmEnumUserLoginUiOrigin? = fragmentState.tsmEnumUserLoginUiOrigin
      val args = Bundle()
      args.putString("com.galrotro.android.extraKeys.TSM_USER_AUTH_UI_ORIGIN", tsmEnumUserAuthUiOrigin?.serializedName)
      args.putString(
        "com.galrotro.android.extraKeys.TSM_USER_LOGIN_UI_ORIGIN",
        TsmEnumUserLoginUiOrigin.toSerializedName(tsmEnumUserLoginUiOrigin)
      )
      val tsmEnumUserRegisterUiOrigin: TsmEnumUserRegisterUiOrigin? =
        fragmentState.tsmEnumUserRegisterUiOrigin
      args.putString(
        "com.galrotro.android.extraKeys.TSM_USER_REGISTER_UI_ORIGIN",
        tsmEnumUserRegisterUiOrigin?.serializedName
      )
      val signupFragment: Fragment = AuthSignupFragment()
      signupFragment.arguments = args
      loadFragment(signupFragment)
    })
    // Login receives the prefilled email plus the auth and login origins. The register origin is
    // not passed.
    loginButton.setOnClickListener(View.OnClickListener {
      analytics.track(TsmUserLoginSplashSelect(TsmEnumUserLoginSplashLoginChoice.LOGIN_EMAIL))
      loadFragment(
        AuthLoginFragment.newInstance(
          fragmentState.prefilledEmail,
          fragmentState.tsmEnumUserAuthUiOrigin,
          fragmentState.tsmEnumUserLoginUiOrigin
        )
      )
    })
    // getBoolean returns false when the key is absent, so register stays visible unless loginOnly
    // was true. GONE also frees its layout space.
    if (requireArguments().getBoolean("com.galrotro.android.extraKeys.AUTH_LOGIN_ONLY")) {
      registerButton.visibility = View.GONE
    }
    val headline = view.findViewById<GalroTroTextView>(R.id.we_have_moved_headline)!!
    // The default string is used when the key is absent. newInstance only writes the key for a
    // non-empty message, so both null and "" show auth_login_message.
    headline.text = requireArguments().getString(
      "com.galrotro.android.extraKeys.AUTH_MESSAGE",
      getString(R.string.auth_login_message)
    )
    // Link taps go through the host activity. If the fragment has no activity, the safe call skips
    // the tap, and launch failures surface through FragmentUtils.showError.
    markdownTextViewLayout.setLinkLauncher { url ->
      activity?.launchLink(url) { errorCode ->
        FragmentUtils.showError(
          this,
          errorCode
        )
      }
    }
    markdownTextViewLayout.boldLinks = false
    // Both URLs take their locale from the same custom_host_alpha_2 resource, so the two links
    // always agree.
    val termsOfUse = Constants.Urls.withSetLocale(
      Constants.Urls.TERMS_OF_USE,
      view.context.getString(R.string.custom_host_alpha_2)
    )
    val privacyPolicy = Constants.Urls.withSetLocale(
      Constants.Urls.PRIVACY_POLICY,
      view.context.getString(R.string.custom_host_alpha_2)
    )
    // terms_markdown is filled positionally: the terms URL first and the privacy URL second.
    // Swapping them would swap the link targets.
    val termsMarkdown = String.format(
      getString(com.galrotro.android.R.string.terms_markdown),
      termsOfUse,
      privacyPolicy
    )
    markdownTextViewLayout.setMarkdown(termsMarkdown)
    return view
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, including a return via back from the login or signup screen.
    KeyboardUtils.hideKeyboard(view, true)
  }

  override fun onStart() {
    super.onStart()
    // Fires on every start, so returning to this screen records the screen view again.
    analytics.trackFragmentOnStartAsScreen("Auth Landing View", null)
  }

  companion object {
    /**
     * Omitted origins default to null. Writing a null string into the Bundle makes the matching
     * State field read back as whatever fromSerializedName gives for null.
     */
    fun newInstance(
      message: String?,
      loginOnly: Boolean,
      prefilledEmail: String? = null,
      tsmEnumUserAuthUiOrigin: TsmEnumUserAuthUiOrigin? = null,
      tsmEnumUserLoginUiOrigin: TsmEnumUserLoginUiOrigin? = null,
      tsmEnumUserLoginUserSplashUiOrigin: TsmEnumUserLoginSplashUiOrigin? = null,
      tsmEnumUserRegisterUiOrigin: TsmEnumUserRegisterUiOrigin? = null,
    ): AuthLandingFragment {
      val fragment = AuthLandingFragment()
      val args = Bundle()
      args.putBoolean("com.galrotro.android.extraKeys.AUTH_LOGIN_ONLY", loginOnly)
      args.putString("com.galrotro.android.extraKeys.AUTH_PREFILLED_EMAIL", prefilledEmail)
      args.putString("com.galrotro.android.extraKeys.TSM_USER_AUTH_UI_ORIGIN", tsmEnumUserAuthUiOrigin?.serializedName)
      args.putString(
        "com.galrotro.android.extraKeys.TSM_USER_LOGIN_UI_ORIGIN",
        TsmEnumUserLoginUiOrigin.toSerializedName(tsmEnumUserLoginUiOrigin)
      )
      args.putString(
        "com.galrotro.android.extraKeys.TSM_USER_LOGIN_SPLASH_UI_ORIGIN",
        tsmEnumUserLoginUserSplashUiOrigin?.serializedName
      )
      args.putString(
        "com.galrotro.android.extraKeys.TSM_USER_REGISTER_UI_ORIGIN",
        tsmEnumUserRegisterUiOrigin?.serializedName
      )
      // Skipping an empty message leaves the key absent, which lets onCreateCustomView fall back
      // to its default headline.
      if (message.isNotNullOrEmpty()) {
        args.putString("com.galrotro.android.extraKeys.AUTH_MESSAGE", message)
      }
      fragment.arguments = args
      return fragment
    }
  }
}
