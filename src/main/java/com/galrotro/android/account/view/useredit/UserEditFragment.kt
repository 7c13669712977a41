/*
 * Hosts the user-edit Compose screen in a fragment. Its dependencies come through a property
 * delegate over the given graph provider, and its context is wrapped in the SDK theme. The view is
 * built inside the feature scope with a callback that finishes the host activity.
 */
package com.galrotro.android.account.view.useredit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment

import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.android.ui.SdkTheme
import com.galrotro.contract.navigation.Navigator
import com.galrotro.di.compose.FeatureScopeProvisioning

class UserEditFragment(
  featurePluginProvider: FeatureDependencyGraphProvider<UserEditFragment.Dependencies>,
) : Fragment() {

  internal val dependencies by featureDependencies(
    provider = featurePluginProvider,
  )

  override fun getContext(): Context? {
    val parentContext = super.getContext()

    // A null base context, as when the fragment is not attached, stays null; otherwise each call
    // returns a new wrapper themed by SdkTheme.requireTheme().
    return parentContext?.let {
      ContextThemeWrapper(parentContext, SdkTheme.requireTheme())
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    return setContent(dependencies.featureScopeProvisioning) {
      // The screen's callback ends the whole host activity, and requireActivity throws if the
      // fragment is not attached when it runs.
      UserEditComposables.Screen { requireActivity().finish() }
    }
  }

  class Dependencies(
    val featureScopeProvisioning: FeatureScopeProvisioning,
    val navigator: Navigator,
  )
}
