/*
 * Shows the parties claim auth redirect screen. The fragment connects its runtime helper to the
 * Oolong runtime, keeps the latest AuthProps in Compose state, and renders them through
 * PartiesAuthRedirectComposable. The claim id from the navigation arguments seeds the AuthModel.
 * On resume, a Finished or RedirectToLogin state navigates back and then to tickets.
 */
package com.galrotro.parties.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.GoBackNavDestination
import com.galrotro.contract.navigation.destination.MyTicketsNavDestination
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.fragment.attachToOolongRuntime
import com.galrotro.parties.presentation.unclaimed.AuthMessage
import com.galrotro.parties.presentation.unclaimed.AuthModel
import com.galrotro.parties.presentation.unclaimed.AuthProps
import com.galrotro.parties.presentation.unclaimed.RedirectState
import com.galrotro.parties.view.compose.PartiesAuthRedirectComposable
import javax.inject.Inject

class PartiesAuthRedirectFragment @Inject constructor(
  graph: FeatureDependencyGraphProvider<Dependencies>
) : Fragment() {

  /**
   * Comes from the feature graph: runtimeHelper feeds both attachToOolongRuntime and setContent,
   * and appNavigator is used only in onResume.
   */
  class Dependencies(val runtimeHelper: OolongRuntimeHelper<AuthMessage, AuthModel, AuthProps, Parcelable>, val appNavigator: Navigator)

  private val dependencies by featureDependencies(graph)
  /**
   * Stays null until mapViewModel first assigns it, and mapViewModel is the only writer.
   */
  private val props = mutableStateOf<AuthProps?>(null)

  private val navArgs by navArgs<PartiesAuthRedirectFragmentArgs>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    attachToOolongRuntime(
      oolongRuntimeHelper = dependencies.runtimeHelper,
      mapViewCommand = {
        null
      },
      mapViewMessage = {
        AuthModel(
          authenticatedUser = null,
          partiesClaimTicketId = navArgs.partiesClaimId,
          party = null,
          redirectState = RedirectState.Uninitialized,
          loginSignUpMessage = requireContext().getString(R.string.app_name),
        )
      },
      mapViewModel = { props.value = it },
    )
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = setContent(dependencies.runtimeHelper) {
    // Reading props.value inside the content makes it recompose on each new props, and nothing is
    // drawn while it is null.
    props.value?.let { PartiesAuthRedirectComposable(it) }
  }

  override fun onResume() {
    super.onResume()

    // Both states are handled the same way; with null props the safe calls give null, so no
    // navigation happens.
    if (props.value?.redirectState == RedirectState.Finished || props.value?.redirectState == RedirectState.RedirectToLogin) {
      // Goes back from this screen first, then navigates to the tickets destination.
      dependencies.appNavigator.navigate(destination = GoBackNavDestination)
      dependencies.appNavigator.navigate(destination = MyTicketsNavDestination())
    }
  }
}
