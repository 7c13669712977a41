/*
 * Hosts the two-factor verification Compose screen in a Fragment and turns the screen's outcomes
 * into navigation calls. Its dependencies come from a feature graph through a property delegate,
 * and every context it hands out is wrapped in the SDK theme. onCreateView reads the typed
 * navigation arguments, registers the news observer for this feature's channel, and renders the
 * screen with three callbacks. On success the screen is popped and the target named in the
 * arguments is opened. Cancel only pops, and a login request goes to the auth destination.
 */
package com.galrotro.twofactor.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.navigation.navArgs
import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.android.ui.SdkTheme
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.contract.navigation.destination.ChangeEmailNavDestination
import com.galrotro.contract.navigation.destination.ChangeNameAndProfileImageNavDestination
import com.galrotro.contract.navigation.destination.ChangePasswordDestination
import com.galrotro.contract.navigation.destination.ChangePhoneNavDestination
import com.galrotro.contract.navigation.destination.GoBackNavDestination
import com.galrotro.contract.navigation.destination.TwoFactorVerificationNavDestination.TargetDestination.ChangeEmailAddress
import com.galrotro.contract.navigation.destination.TwoFactorVerificationNavDestination.TargetDestination.ChangeName
import com.galrotro.contract.navigation.destination.TwoFactorVerificationNavDestination.TargetDestination.ChangePassword
import com.galrotro.contract.navigation.destination.TwoFactorVerificationNavDestination.TargetDestination.ChangePhoneNumber
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.news.view.NewsObserver
import com.galrotro.news.view.buildRememberedNewsObserverMap
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import com.galrotro.twofactor.presentation.TwoFactorVerificationNews
import javax.inject.Inject

public class TwoFactorVerificationFragment @Inject constructor(
  graph: FeatureDependencyGraphProvider<Dependencies>,
) : Fragment() {

  /**
   * Every use in onCreateView and in its callbacks reads the navigator, helpers and observer
   * through this delegate over the injected graph.
   */
  val dependencies: Dependencies by featureDependencies(graph)

  /**
   * Inflation and Compose both read the context through this override, so they get the SdkTheme
   * theme. It returns null when super does, and it builds a new wrapper on each call.
   */
  override fun getContext(): Context? {
    return super.getContext()?.let { context ->
      ContextThemeWrapper(context, SdkTheme.requireTheme())
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // navArgs builds the wrapper through TwoFactorVerificationFragmentArgs.fromBundle from the
    // fragment's arguments, so a missing or null "args" entry throws here.
    val args = navArgs<TwoFactorVerificationFragmentArgs>().value.args
    return setContent(
      providedEffectsHelper = dependencies.providedEffectsHelper,
      runtimeHelper = dependencies.runtimeHelper,
    ) {
      // The map routes news published on this feature's channel to the injected observer while the
      // screen is composed.
      NewsObserver.Provider(
        buildRememberedNewsObserverMap {
          // The news channel is keyed by the news type's fully qualified name
          mutableEntries.add(
            NewsChannelId(requireNotNull(TwoFactorVerificationNews::class.qualifiedName)) to
              dependencies.twoFactorVerificationNewsObserver,
          )
        },
      ) {
        // On success the GoBack is issued before the target, so the target opens in place of this
        // screen instead of on top of it.
        TwoFactorVerificationComposables.Screen(
          userTwoFactorInfo = args.preferredVerificationMethod,
          onVerificationSuccess = {
            dependencies.navigator.navigate(GoBackNavDestination)
            dependencies.navigator.navigate(
              when (val targetDestination = args.targetDestination) {
                is ChangePhoneNumber -> ChangePhoneNavDestination
                is ChangePassword -> ChangePasswordDestination
                is ChangeName -> {
                  ChangeNameAndProfileImageNavDestination
                }

                is ChangeEmailAddress -> {
                  // Of the four targets, only the email change carries data onward, copying the
                  // deeplink from the target into the destination's Args.
                  ChangeEmailNavDestination(
                    args = ChangeEmailNavDestination.Args(
                      deeplink = targetDestination.deeplink,
                    ),
                  )
                }
              },
            )
          },
          onVerificationCancel = {
            dependencies.navigator.navigate(GoBackNavDestination)
          },
          onRequestLogin = {
            dependencies.navigator.navigate(AuthNavDestination.authNavDestination(it, false))
          },
        )
      }
    }
  }

  /**
   * Filled from the feature graph. It keeps the navigator, the runtime and effects helpers, and
   * the news observer that this fragment needs.
   */
  public class Dependencies(
    public val runtimeHelper: OolongRuntimeHelper,
    public val navigator: Navigator,
    twoFactorVerificationNewsObserver: NewsObserver.Feature,
    public val providedEffectsHelper: ProvidedEffectsHelper,
  ) {
    /**
     * The Feature observer is stored as a plain NewsObserver, the type paired with the channel ID
     * in the observer map.
     */
    public val twoFactorVerificationNewsObserver: NewsObserver = twoFactorVerificationNewsObserver
  }
}
