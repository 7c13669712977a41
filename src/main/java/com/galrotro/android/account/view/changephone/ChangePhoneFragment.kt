/*
 * Hosts the change-phone Compose screen inside a Fragment, with its context wrapped in the SDK
 * theme. It gets the feature scope and navigator from the injected graph. Its back callback always
 * navigates to the default settings destination.
 */
package com.galrotro.android.account.view.changephone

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

class ChangePhoneFragment(
    graph: FeatureDependencyGraphProvider<ChangePhoneFragment.Dependencies>
) : Fragment() {
    /**
     * Comes from the graph through the featureDependencies delegate. The view builder and the
     * onBack callback both read it.
     */
    internal val dependencies by featureDependencies<Dependencies>(graph)

    /**
     * Gives null while the fragment has no base context. Otherwise each call returns a new theme
     * wrapper.
     */
    override fun getContext(): Context? {
        return super.getContext()?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The screen runs in the provisioned feature scope. onBack leads to settings and not to
        // the previous screen.
        return setContent(
            featureScopeProvisioning = dependencies.featureScopeProvisioning,
            content = {
                ChangePhoneComposables.Screen(
                    onBack = {
                        dependencies.navigator.navigate(SettingsNavDestination.Default)
                    }
                )
            },
        )
    }

    /**
     * Holds the two objects the graph supplies: the scope for setContent and the navigator for
     * onBack.
     */
    class Dependencies(
        val featureScopeProvisioning: FeatureScopeProvisioning,
        val navigator: Navigator,
    )
}
