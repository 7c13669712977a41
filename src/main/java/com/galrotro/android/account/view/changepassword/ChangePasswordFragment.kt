/*
 * Hosts the change-password Compose screen inside a Fragment, with its context wrapped in the SDK
 * theme. It gets the feature scope and navigator from the injected graph. Its only callback,
 * navigating back, sends the user to the default settings destination.
 */
package com.galrotro.android.account.view.changepassword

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
import com.galrotro.contract.navigation.destination.SettingsNavDestination
import com.galrotro.di.compose.FeatureScopeProvisioning

class ChangePasswordFragment(
    graph: FeatureDependencyGraphProvider<ChangePasswordFragment.Dependencies>
) : Fragment() {

    /**
     * Comes from the graph through the featureDependencies delegate and is read when the view is
     * created.
     */
    internal val dependencies by featureDependencies<Dependencies>(graph)

    /**
     * Gives null when the fragment has no base context. Otherwise it wraps that context in the SDK
     * theme on every call.
     */
    override fun getContext(): Context? {
        return super.getContext()?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // navigateBack goes to SettingsNavDestination.Default and not to the previous back-stack
        // entry.
        return setContent(
            featureScopeProvisioning = dependencies.featureScopeProvisioning,
            content = {
                ChangePasswordComposables.Screen(
                    navigateBack = {
                        dependencies.navigator.navigate(SettingsNavDestination.Default)
                    }
                )
            }
        )
    }

    /**
     * Holds the Compose feature scope and the navigator the back callback uses.
     */
    class Dependencies(
        val featureScopeProvisioning: FeatureScopeProvisioning,
        val navigator: Navigator
    )
}
