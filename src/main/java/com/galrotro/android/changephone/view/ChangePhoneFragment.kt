/*
 * Hosts a Compose change-phone screen inside a fragment that Dagger constructs with a dependency
 * graph provider. The provider is read into Dependencies, which supplies the scope provisioning
 * that setContent needs and the navigator that the back callback uses. getContext is overridden so
 * any code that asks the fragment for its context gets one wrapped in the SDK theme.
 */
package com.galrotro.android.changephone.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View

import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment

import com.galrotro.android.account.view.changephone.ChangePhoneComposables
import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.android.ui.SdkTheme
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.SettingsNavDestination
import com.galrotro.di.compose.FeatureScopeProvisioning

import javax.inject.Inject

public class ChangePhoneFragment @Inject constructor(
    graph: FeatureDependencyGraphProvider<Dependencies>,
) : Fragment() {

    /**
     * Holder filled from the feature graph; its two fields are read only inside onCreateView and
     * the back callback it installs.
     */
    public class Dependencies(
        public val featureScopeProvisioning: FeatureScopeProvisioning,
        public val navigator: Navigator,
    )

    /**
     * Obtained through the featureDependencies delegate built from graph, so both Dependencies
     * fields come from that provider.
     */
    private val dependencies by featureDependencies(graph)

    // Wraps the host context in the SDK theme, if the fragment is attached.
    override fun getContext(): Context? = super.getContext()?.let { context ->
        ContextThemeWrapper(context, SdkTheme.requireTheme())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return setContent(
            dependencies.featureScopeProvisioning,
        ) {
            // Hosts the change-phone screen now in the build; back leads to the settings screen.
            ChangePhoneComposables.Screen(
                onBack = { dependencies.navigator.navigate(SettingsNavDestination.Default) },
            )
        }
    }
}
